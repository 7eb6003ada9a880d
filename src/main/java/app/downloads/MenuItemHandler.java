/*
 * Handles the popup menu choices for one downloaded file, reaching the context and the file list
 * through the adapter it was built with. Delete asks for confirmation in a dialog and rescans the
 * folder only when the file was actually removed. Share builds a FileProvider content URI for a
 * file of the same name in the app's public downloads folder and sends it, with a share message
 * and app link, through a chooser.
 */
package app.downloads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.youFree.videoDownloaderFree.R;

import java.io.File;

public class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    public final DownloadsAdapter adapter;
    /**
     * Fixed when the menu is created, so a later reload does not change which file this handler
     * acts on.
     */
    public final File file;

    public MenuItemHandler(DownloadsAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_delete:
                // The case returns true at once; the deletion itself happens later, in the Yes
                // callback.
                new AlertDialog.Builder(adapter.context)
                    .setMessage("Are you sure you want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // delete returns false on failure; the list is then left untouched and
                            // no message is shown.
                            if (file.delete()) {
                                adapter.reloadFiles();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
                return true;
            case R.id.download_share:
                // The path is rebuilt from the downloads folder and the file's name, so it is the
                // same file only when file lives directly in that folder.
                File sharedFile = new File(Environment.getExternalStoragePublicDirectory(
                    adapter.context.getResources().getString(R.string.app_name)
                ), file.getName());
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this provider authority.
                Uri uri = FileProvider.getUriForFile(adapter.context, "com.youFree.videoDownloaderFree.fileprovider", sharedFile);
                String shareText = adapter.context.getResources().getString(R.string.msg_share) + "\n"
                    + adapter.context.getResources().getString(R.string.app_link);
                if (uri != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Grants the receiving app read access to the content URI.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A wildcard type lets the chooser offer any app that accepts a stream.
                    sendIntent.setType("*/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    try {
                        // ActivityNotFoundException is caught and shown as a short toast instead.
                        adapter.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(adapter.context.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
        }
        return onMenuItemClick(item);
    }
}
