/*
 * Settings screen shown inside the main activity. It registers itself as the app-wide settings
 * listener, binds three switches to boolean entries in the private "settings" preferences, and
 * sends taps on back, rate, share and two placeholder rows through one onClick. The view is
 * inflated once and kept, so listeners and switch states are set up only on the first
 * onCreateView. closeSettings tells the home fragment that settings closed and then removes this
 * fragment.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.downloader.core.common.BaseFragment;

import com.youFree.videoDownloaderFree.R;
import com.youFree.videoDownloaderFree.VDApp;
import com.youFree.videoDownloaderFree.activity.HistoryActivity;
import com.youFree.videoDownloaderFree.activity.MainActivity;

import java.util.Objects;

public class SettingsFragment extends BaseFragment implements MainActivity.SettingsListener, View.OnClickListener{

    /**
     * While non-null, later onCreateView calls return it unchanged, without rereading preferences.
     */
    public View settingsView;

    @Override
    public void closeSettings() {
        // The home fragment is told first; commit only schedules the removal, so this fragment
        // stays attached until the transaction runs.
        getMainActivity().homeFragment.onSettingsClosed();
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (settingsView == null) {
            settingsView = inflater.inflate(R.layout.settings, container, false);
            // Throws NullPointerException here if getMainActivity returns null, before the
            // listener is registered.
            Objects.requireNonNull(getMainActivity());
            // Stored on the application object, so this fragment stays referenced from there after
            // removal until the field is set again.
            VDApp.instance.settingsListener = this;

            final SharedPreferences prefs = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

            ImageView backBtn = settingsView.findViewById(R.id.btn_settings_back);
            backBtn.setOnClickListener(this);
            Switch vibrateSwitch = settingsView.findViewById(R.id.vibrateSwitch);
            // A missing key reads as true, so vibration starts on; each key name comes from a
            // string resource.
            vibrateSwitch.setChecked(prefs.getBoolean(getString(R.string.vibrateON), true));
            vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // commit writes the preference to disk synchronously on every toggle.
                    prefs.edit().putBoolean(getString(R.string.vibrateON), isChecked).commit();
                }
            });
            Switch soundSwitch = settingsView.findViewById(R.id.soundSwitch);
            soundSwitch.setChecked(prefs.getBoolean(getString(R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.soundON), isChecked).commit();
                }
            });
            Switch adBlockerSwitch = settingsView.findViewById(R.id.adBlockerSwitch);
            // Ad blocking also defaults to on when the key is missing.
            adBlockerSwitch.setChecked(prefs.getBoolean(getString(R.string.adBlockON), true));
            adBlockerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.adBlockON), isChecked).commit();
                }
            });
            settingsView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMainActivity(), HistoryActivity.class);
                    startActivity(intent);
                }
            });

            TextView rateApp = settingsView.findViewById(R.id.rateApp);
            rateApp.setOnClickListener(this);
            TextView shareApp = settingsView.findViewById(R.id.shareApp);
            shareApp.setOnClickListener(this);
            TextView moreApp = settingsView.findViewById(R.id.moreApp);
            moreApp.setOnClickListener(this);
            TextView privacy = settingsView.findViewById(R.id.privacyPolicy);
            privacy.setOnClickListener(this);
        }
        return settingsView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settings_back:
                // Back defers to the activity's back handling rather than calling closeSettings
                // directly.
                requireActivity().onBackPressed();
                break;
            case R.id.rateApp:
                try {
                    startActivity(buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                break;
            case R.id.shareApp:
                String shareMsg = getString(R.string.share_msg);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg + "\nhttps://play.google.com/store/apps/details?id=com.youFree.videoDownloaderFree");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.moreApp:
                // Both this row and privacy policy only show a placeholder toast.
                Toast.makeText(requireContext(), "Nothing yet", Toast.LENGTH_SHORT).show();
                break;
            case R.id.privacyPolicy:
                Toast.makeText(requireContext(), "Nothing yet", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final Intent buildStoreIntent(String baseUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, requireActivity().getPackageName())));
        // NO_HISTORY drops the store page from the back stack once left; MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }
}
