package com.youFree.videoDownloaderFree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.youFree.videoDownloaderFree.VDApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromManifestShowingHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), VDApp.instance);
        assertTrue(activity.homeFragment.isAdded());
        assertEquals(View.VISIBLE, activity.homeFragment.homeView.getVisibility());
    }
}
