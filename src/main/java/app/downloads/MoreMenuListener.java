/*
 * Opens a popup menu anchored at the clicked view for the downloaded file at a fixed row position,
 * handing the chosen action to a MenuItemHandler built with the same adapter and that file.
 */
package app.downloads;

import android.view.View;
import android.widget.PopupMenu;

import com.youFree.videoDownloaderFree.R;

import java.io.File;

public class MoreMenuListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public MoreMenuListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The file is looked up at click time from the adapter's current list; a position past its
        // end throws IndexOutOfBoundsException.
        File file = adapter.files.get(position);
        PopupMenu menu = new PopupMenu(adapter.context.getApplicationContext(), v);
        menu.getMenuInflater().inflate(R.menu.download_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new MenuItemHandler(adapter, file));
        menu.show();
    }
}
