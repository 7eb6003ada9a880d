/*
 * Lists the files of a downloads folder in a RecyclerView, one row per file showing its name and a
 * thumbnail loaded by Glide. Binding attaches two click listeners to each row that carry this
 * adapter and the row position: one opens the file, and the other shows a popup menu whose delete
 * action calls reloadFiles. reloadFiles rescans the public external folder named after the app and
 * replaces the list. The listeners read files and context straight from this adapter's public
 * fields.
 */
package app.downloads;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youFree.videoDownloaderFree.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter {

    /**
     * Replaced wholesale by reloadFiles; listeners index into it by position, so it must match
     * what the RecyclerView was last told.
     */
    public List<File> files;
    public Context context;

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView thumbnail;
        public ImageView menuButton;

        public DownloadViewHolder(View downloadView) {
            super(downloadView);
            nameText = downloadView.findViewById(R.id.downloadCompletedName);
            thumbnail = downloadView.findViewById(R.id.downloadThumnail);
            menuButton = downloadView.findViewById(R.id.download_menu);
        }

    }

    public DownloadsAdapter(List<File> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View downloadView = LayoutInflater.from(context).inflate(R.layout.downloads_completed_item, parent, false);
        return  new DownloadViewHolder(downloadView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        downloadViewHolder.nameText.setText(files.get(position).getName());
        // Glide decodes the file on disk into the thumbnail view, tied to the adapter's context.
        Glide.with(context).load(files.get(position).getAbsoluteFile()).into(downloadViewHolder.thumbnail);
        // The position is fixed when the row is bound; reloadFiles calls notifyDataSetChanged so
        // rows are rebound with positions that match the new list.
        downloadViewHolder.thumbnail.setOnClickListener(new OpenFileListener(this, position));

        downloadViewHolder.menuButton.setOnClickListener(new MoreMenuListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void reloadFiles() {
        File folder = Environment.getExternalStoragePublicDirectory(
            context.getResources().getString(R.string.app_name)
        );
        // listFiles returns null when the folder is missing or unreadable; the list and display
        // are then left as they were. An empty folder gives an empty array, which clears the list.
        File[] listed = folder.listFiles();
        if (listed != null) {
            files = new ArrayList<>(Arrays.asList(listed));
            notifyDataSetChanged();
        }
    }
}
