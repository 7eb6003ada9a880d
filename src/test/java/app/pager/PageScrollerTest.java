/*
 * Drives a PageScroller whose callbacks record strings, to pin down which offset and page-change
 * calls each scroll position produces, and in what order.
 */
package app.pager;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PageScrollerTest {

    final List<String> calls = new ArrayList<>();
    int count = 4;
    final PageScroller scroller = new PageScroller() {
        @Override
        public void onPageChanged(int position) {
            calls.add("page " + position);
        }

        @Override
        public void onOffsetChanged(int start, int end, float offset) {
            calls.add(start + "-" + end + " " + Math.round(offset * 100));
        }

        @Override
        public int getCount() {
            return count;
        }
    };

    @Test
    public void jumpsResetEachPagePassedOver() {
        scroller.onPageScrolled(0, 0f);
        scroller.onPageScrolled(2, 0.5f);
        // Jumping from 0 to 2.5 reports the new pair first, then calls onPageChanged for pages 0
        // and 1, which were passed over.
        assertEquals(Arrays.asList("0-1 0", "2-3 50", "page 0", "page 1"), calls);
        calls.clear();
        scroller.onPageScrolled(0, 0.25f);
        // Going back to 0.25 calls onPageChanged for pages 3, 2 and then 3 again, in that order.
        assertEquals(Arrays.asList("0-1 25", "page 3", "page 2", "page 3"), calls);
    }

    @Test
    public void lastPageStaysInRangeAndOutsideIndexesCallNothing() {
        scroller.onPageScrolled(3, 0f);
        // Position 3 of 4 has no page after it, so the pair is held at 2-3 with full offset.
        assertEquals(Arrays.asList("2-3 100"), calls);
        calls.clear();
        scroller.onPageScrolled(-1, 0f);
        count = 1;
        scroller.onPageScrolled(0, 0f);
        // Neither index -1 nor a one-page pager produces any call.
        assertEquals(Arrays.asList(), calls);
    }
}
