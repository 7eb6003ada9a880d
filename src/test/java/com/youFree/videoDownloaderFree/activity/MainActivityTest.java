package com.youFree.videoDownloaderFree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.downloads.GuideAdapter;

import com.scwang.wave.MultiWaveHeader;
import com.youFree.videoDownloaderFree.R;
import com.youFree.videoDownloaderFree.VDApp;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Checks the main screen end to end under Robolectric. It covers the application and home fragment
 * after setup, the clear button following the search text, the wave header's fade, and the guide
 * pager with its dots and page layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsFromManifestShowingHome() {
        // Robolectric builds the application named in the manifest, so its onCreate has set the
        // static instance.
        assertSame(RuntimeEnvironment.getApplication(), VDApp.instance);
        assertTrue(activity.homeFragment.isAdded());
        assertEquals(View.VISIBLE, activity.homeFragment.homeView.getVisibility());
    }

    @Test
    public void searchClearButtonFollowsTheText() {
        EditText search = activity.findViewById(R.id.searchText);
        search.setText("cats");
        assertEquals(View.VISIBLE, activity.searchClearButton.getVisibility());
        search.setText("   ");
        // Whitespace-only text counts as empty and hides the clear button.
        assertEquals(View.GONE, activity.searchClearButton.getVisibility());
        search.setText("cats");
        activity.searchClearButton.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, activity.searchClearButton.getVisibility());
    }

    @Test
    public void waveHeaderAnimatesInThenClearsItsAnimator() {
        // Stops before resume so the animator can be seen started before the looper runs it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MultiWaveHeader header = controller.get().findViewById(R.id.waveHeader);
        assertTrue(header.animator.isStarted());
        controller.resume();
        // Running two seconds of the main looper lets the fade end. The header is then opaque, and
        // its animator field has been cleared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(header.animator);
        assertEquals(1f, header.getAlpha(), 0f);
    }

    @Test
    public void guideShowsItemsAndDotsFollowThePager() {
        ViewPager2 pager = activity.findViewById(R.id.guidePager);
        ViewGroup dots = activity.findViewById(R.id.dots);
        assertEquals(4, dots.getChildCount());
        // Jumps without smooth scrolling, so only the target dot should end at full opacity.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 4; i++) {
            // Names the dot in the failure message, so a wrong alpha points to its index.
            assertEquals("dot " + i, i == 2, dots.getChildAt(i).getAlpha() == 1f);
        }
        GuideAdapter.GuideViewHolder page = guidePage(pager, 2);
        assertEquals("3", page.infoNumber.getText().toString());
        // A page with text hides the last-page layout.
        assertEquals(View.GONE, page.lastLayout.getVisibility());
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        page = guidePage(pager, 3);
        // The fourth item, whose text is empty, shows the last layout and hides the number and
        // image parts.
        assertEquals(View.VISIBLE, page.lastLayout.getVisibility());
        assertEquals(View.GONE, page.topLayout.getVisibility());
        assertEquals(View.GONE, page.infoImage.getVisibility());
    }

    GuideAdapter.GuideViewHolder guidePage(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView, which maps adapter positions to
        // view holders.
        return (GuideAdapter.GuideViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }
}
