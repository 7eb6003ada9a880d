/*
 * Holds three constant integer tables named for indicators, pagers and tabs; several values occur
 * in more than one table.
 */
package app.pager;

public final class PagerAttrs {
    public static final int[] indicatorAttrs = {
        2130968904, 2130968905, 2130968906, 2130968907, 2130968910, 2130969341, 2130969377
    };
    public static final int[] pagerAttrs = {
        2130968885, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130969451
    };
    public static final int[] tabAttrs = {
        2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909
    };
}
