/*
 * Puts empty video files in a public external folder, opens HistoryActivity and drives its list.
 * Tapping a thumbnail opens a file, the item menu shares or deletes it, and delete asks for
 * confirmation. It also covers a missing folder and a path that cannot be listed. Helpers reach
 * the RecyclerView, popup menus and dialogs through Robolectric shadows and idle the main looper
 * after each action.
 */
package com.youFree.videoDownloaderFree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.DownloadsAdapter;

import com.youFree.videoDownloaderFree.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    File folder;
    HistoryActivity activity;
    RecyclerView list;
    DownloadsAdapter adapter;

    @Before
    public void storage() {
        folder = Environment.getExternalStoragePublicDirectory("Video Downloader Free");
        // Points external storage at the folder's parent, so the paths the app builds agree with
        // the folder the test fills.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
    }

    void open() {
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The activity sets its RecyclerView directly as the content view, so it is the content
        // frame's first child.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        adapter = (DownloadsAdapter) list.getAdapter();
    }

    void putVideos() throws Exception {
        folder.mkdirs();
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            // Empty files are enough, since only their names and existence are checked.
            new FileOutputStream(new File(folder, name)).close();
        }
        open();
    }

    void answer(int button) {
        // Clicks a button on the latest dialog, then idles so the listener's work finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    void menu(int position, int item) {
        list.getChildAt(position).findViewById(R.id.download_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the chosen item, skipping the popup UI.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    String contentUri(File file) {
        // Builds the FileProvider URI the app is expected to produce, under the external root,
        // with the folder's spaces percent-encoded.
        return "content://com.youFree.videoDownloaderFree.fileprovider/external/Video%20Downloader%20Free/" + file.getName();
    }

    @Test
    public void listsOpensSharesAndDeletesDownloads() throws Exception {
        putVideos();
        assertEquals(2, adapter.getItemCount());
        File first = adapter.files.get(0);
        list.getChildAt(0).findViewById(R.id.downloadThumnail).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(contentUri(first), open.getDataString());
        assertEquals("video/*", open.getType());
        // The viewer needs the read grant to open a content URI it does not own.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        menu(0, R.id.download_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps a send intent whose stream is the same content URI as the view intent.
        assertEquals(contentUri(first), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(activity.getString(R.string.msg_share) + "\n" + activity.getString(R.string.app_link),
            send.getStringExtra(Intent.EXTRA_TEXT));

        menu(0, R.id.download_delete);
        assertEquals("Are you sure you want to delete?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, adapter.getItemCount());
        // Confirming removes the file from disk and from the adapter, taking the count from 2 to
        // 1.
        assertFalse(first.exists());
    }

    @Test
    public void noKeepsTheFile() throws Exception {
        putVideos();
        menu(0, R.id.download_delete);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer dismisses the dialog and touches neither the file nor the list.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(adapter.files.get(0).exists());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void missingOrEmptyFolderShowsAnEmptyList() {
        // Removes the folder so the activity opens with nothing to list.
        assertTrue(folder.delete());
        open();
        assertEquals(0, adapter.getItemCount());
    }

    @Implements(Environment.class)
    public static class UnlistableFolder {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) throws Exception {
            File file = File.createTempFile("video", type);
            file.deleteOnExit();
            return file;
        }
    }

    @Test
    @Config(shadows = UnlistableFolder.class)
    public void unlistableFolderShowsAnEmptyList() {
        open();
        assertEquals(0, adapter.getItemCount());
    }
}
