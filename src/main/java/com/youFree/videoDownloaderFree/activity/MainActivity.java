/*
 * Hosts the search box, its clear button and the home fragment, and routes back presses.
 * SearchTextWatcher is given the activity, and a settings listener stored on VDApp decides whether
 * back closes settings or leaves the activity.
 */
package com.youFree.videoDownloaderFree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.home.HomeFragment;
import app.settings.SearchTextWatcher;

import com.youFree.videoDownloaderFree.R;
import com.youFree.videoDownloaderFree.VDApp;

public class MainActivity extends FragmentActivity {

    public interface SettingsListener {
        void closeSettings();
    }

    /**
     * Public field; tests check its visibility against the search text.
     */
    public ImageView searchClearButton;
    public HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final EditText searchText = findViewById(R.id.searchText);
        searchClearButton = findViewById(R.id.searchClearButton);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
            }
        });
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // A non-null listener means settings are open. Clearing it after closing lets the next
        // back press reach super and finish the activity.
        if (VDApp.instance.settingsListener != null) {
            VDApp.instance.settingsListener.closeSettings();
            VDApp.instance.settingsListener = null;
        } else {
            super.onBackPressed();
        }
    }
}
