/*
 * Opens the downloaded file at a fixed row position in another app as a video, passing a
 * FileProvider content URI with a read grant so the viewer can read it without file access of its
 * own.
 */
package app.downloads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public OpenFileListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = adapter.context;
        // Resolved at click time from the adapter's current list, not from the list at bind time.
        File file = adapter.files.get(position);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.youFree.videoDownloaderFree.fileprovider", file), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.context.startActivity(intent);
    }
}
