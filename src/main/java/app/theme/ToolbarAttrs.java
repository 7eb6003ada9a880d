/*
 * Holds two constant integer tables: a one-entry array for toolbars and a two-entry array for
 * dialogs.
 */
package app.theme;

public final class ToolbarAttrs {
    public static final int[] toolbarAttrs = {
        2130969630
    };
    public static final int[] dialogAttrs = {
        2130969628,
        2130969629
    };
}
