/*
 * Turns raw scroll callbacks into a pair of neighbouring page indexes plus a fractional offset
 * between them, and reports pages the scroll has moved past. Subclasses supply the page count and
 * receive both callbacks. startIndex and endIndex remember the last reported pair and hold -1
 * until the first report.
 */
package app.pager;

import kotlin.ranges.IntRange;

public abstract class PageScroller {

    public int startIndex = -1;
    public int endIndex = -1;

    public abstract void onPageChanged(int position);

    public abstract void onOffsetChanged(int start, int end, float offset);

    public abstract int getCount();


    public final void onPageScrolled(int position, float offset) {
        // Example: position 2 with offset 0.25 gives index 2.25.
        float index = position + offset, offsetIndex = index;
        float maxIndex = getCount() - 1;
        // Keep the last page inside the range so it still has a following index
        if (index == maxIndex) {
            // With five pages maxIndex is 4; index 4.0 becomes 3.9999, giving start 3, end 4 and
            // an offset just below 1.
            offsetIndex = maxIndex - 0.0001f;
        }
        int start = (int) offsetIndex, end = start + 1;
        // With a single page maxIndex is 0 and end 1 exceeds it, so nothing is reported.
        if (end > maxIndex || start == -1) {
            return;
        }
        // offsetIndex % 1 keeps the fractional part, 0.25 in the example above.
        onOffsetChanged(start, end, offsetIndex % 1);
        if (startIndex != -1) {
            if (start > startIndex) {
                // IntRange is inclusive: moving from pair (1,2) to (3,4) reports pages 1 and 2.
                for (int i : new IntRange(startIndex, start - 1)) {
                    onPageChanged(i);
                }
            }
            if (end < endIndex) {
                onPageChanged(endIndex);
                for (int i : new IntRange(end + 1, endIndex)) {
                    onPageChanged(i);
                }
            }
        }
        startIndex = start;
        endIndex = end;
    }
}
