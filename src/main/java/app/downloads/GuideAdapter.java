/*
 * Shows guide steps in a RecyclerView from a list of GuideItem values, each row with a number, a
 * text and an image loaded by Glide. One row layout holds both a step section and a closing
 * section, and binding switches their visibility by position, so a recycled holder can serve
 * either role. The count comes from the list size, so the closing row appears only when the list
 * has at least four entries.
 */
package app.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.downloader.core.common.GuideItem;

import com.bumptech.glide.Glide;
import com.youFree.videoDownloaderFree.R;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GuideItem> guides;


    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        public TextView infoNumber;
        public TextView infoText;
        public ImageView infoImage;
        public LinearLayout topLayout;
        public LinearLayout lastLayout;

        public GuideViewHolder(View guideView) {
            super(guideView);
            infoNumber = guideView.findViewById(R.id.info_number);
            infoText = guideView.findViewById(R.id.info_text);
            infoImage = guideView.findViewById(R.id.info_image);
            lastLayout = guideView.findViewById(R.id.last);
            topLayout = guideView.findViewById(R.id.top);
        }
    }

    public GuideAdapter(Context context, List<GuideItem> guides) {
        this.context = context;
        this.guides = guides;
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View guideView = LayoutInflater.from(context).inflate(R.layout.guide_item, parent, false);
        return  new GuideViewHolder(guideView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideViewHolder = (GuideViewHolder)holder;
        // The item at position 3 shows only the closing layout
        if(position != 3) {
            // All three visibilities are set in both branches because holders are recycled; a
            // holder last bound at position 3 would otherwise keep its step views hidden.
            guideViewHolder.topLayout.setVisibility(View.VISIBLE);
            guideViewHolder.infoImage.setVisibility(View.VISIBLE);
            guideViewHolder.lastLayout.setVisibility(View.GONE);

            // Glide.with(view) ties the load to that view; for position 3 the item's image, number
            // and text are never read.
            Glide.with(guideViewHolder.infoImage).load(guides.get(position).image)
                    .into(guideViewHolder.infoImage);
            guideViewHolder.infoNumber.setText(guides.get(position).number);
            guideViewHolder.infoText.setText(guides.get(position).text);
        } else {
            // The number and text from an earlier binding stay set but sit inside the hidden top
            // layout.
            guideViewHolder.topLayout.setVisibility(View.GONE);
            guideViewHolder.infoImage.setVisibility(View.GONE);
            guideViewHolder.lastLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // With five items, positions 0, 1, 2 and 4 show steps and position 3 shows the closing
        // section.
        return guides.size();
    }

}
