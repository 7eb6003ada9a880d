/*
 * Checks the settings screen that opens over home: switch values persist in shared preferences,
 * and the back button and the back key both restore home. Rate and share start the expected
 * intents, and history opens its activity. Each test starts with settings already open, and clicks
 * idle the main looper so fragment transactions and posted work finish before asserting.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import com.youFree.videoDownloaderFree.R;
import com.youFree.videoDownloaderFree.VDApp;
import com.youFree.videoDownloaderFree.activity.HistoryActivity;
import com.youFree.videoDownloaderFree.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Expected both as the rate fallback and as the last line of the share text.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.youFree.videoDownloaderFree";
    MainActivity activity;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens settings before every test, after setup has taken the activity through resume.
        click(R.id.btn_settings);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the committed fragment transactions, so views added or removed by a click
        // exist or vanish before the next lookup.
        ShadowLooper.idleMainLooper();
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void switchesAreStoredBackClosesAndRateAndShareStart() {
        assertEquals(View.GONE, activity.homeFragment.homeView.getVisibility());
        click(R.id.vibrateSwitch);
        // The default passed here is true, so false can only come from the click having stored the
        // flipped value.
        assertFalse(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("vibrateON", true));
        click(R.id.btn_settings_back);
        // The settings view is gone after its back button, so the fragment was removed, not just
        // hidden.
        assertNull(activity.findViewById(R.id.vibrateSwitch));
        assertEquals(View.VISIBLE, activity.homeFragment.homeView.getVisibility());

        click(R.id.btn_settings);
        // Reopening builds a new fragment, so the switches read their state back from preferences:
        // vibrate stays off and sound keeps its on default.
        assertFalse(((Switch) activity.findViewById(R.id.vibrateSwitch)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.soundSwitch)).isChecked());
        click(R.id.rateApp);
        assertEquals("market://details?id=com.youFree.videoDownloaderFree", nextStarted().getDataString());
        click(R.id.shareApp);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_msg) + "\n" + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        // The back key goes through the listener on VDApp, which is cleared afterwards; the second
        // press then finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(VDApp.instance.settingsListener);
        assertEquals(View.VISIBLE, activity.homeFragment.homeView.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateFallsBackToTheStoreLinkWithoutAStoreApp() {
        // With activity checking on, starting an intent that nothing resolves fails. Only a
        // browser is registered for the web link, so the market intent cannot start and rate must
        // fall back to the web link.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK)), browser);
        click(R.id.rateApp);
        assertEquals(STORE_LINK, nextStarted().getDataString());
    }

    @Test
    public void historyOpensAndUnfinishedItemsSayNothingYet() {
        click(R.id.history);
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.moreApp);
        click(R.id.privacyPolicy);
        // More apps and privacy policy each show one toast, two in total.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Nothing yet", ShadowToast.getTextOfLatestToast());
    }
}
