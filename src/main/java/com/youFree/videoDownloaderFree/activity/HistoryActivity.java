/*
 * Shows downloaded files in a list built in code. The adapter starts with an empty list, and
 * reloadFiles fills it after the view is set, so a missing or unlistable folder just leaves the
 * list empty, as its tests expect.
 */
package com.youFree.videoDownloaderFree.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.DownloadsAdapter;

import java.io.File;
import java.util.ArrayList;

public class HistoryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView downloadsList = new RecyclerView(this);
        downloadsList.setLayoutManager(new LinearLayoutManager(this));
        DownloadsAdapter adapter = new DownloadsAdapter(new ArrayList<File>(), this);
        downloadsList.setAdapter(adapter);
        setContentView(downloadsList);
        adapter.reloadFiles();
    }
}
