/*
 * Keeps a static reference to the running Application and a slot for the listener that a back
 * press uses to close settings.
 */
package com.youFree.videoDownloaderFree;

import android.app.Application;

import com.youFree.videoDownloaderFree.activity.MainActivity;

public class VDApp extends Application {

    public static VDApp instance;
    public MainActivity.SettingsListener settingsListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
