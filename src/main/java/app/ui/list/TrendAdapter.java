/*
 * RecyclerView adapter for trend videos. Each row is titled "Video_" plus its position, shows a
 * Glide thumbnail from the item's imageUrl, and opens the video when the whole row is tapped. The
 * click listener writes the tapped item's videoUrl back into selectedUrl, so that field is state
 * shared with PlayTrendClickListener. TrendViewHolder gives rows the same slide-and-fade add and
 * remove animations as the saved-file list.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.MediaItem;

import com.bumptech.glide.Glide;

import com.galneno.mitronvideo.R;

import app.ui.animation.ItemAnimationListener;

import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter {

    public List<MediaItem> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Last video URL opened from this list; it stays null until a row is tapped.
     */
    public String selectedUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrendViewHolder trendViewHolder = (TrendViewHolder) viewHolder;

        MediaItem mediaItem = items.get(position);
        // The title comes from the adapter position, not the item. The entry at index 3 shows
        // "Video_3", and titles shift when items are inserted or removed before it.
        trendViewHolder.titleView.setText("Video_" + position);
        // Load the thumbnail from the item's image path
        // The thumbnail loads from imageUrl, while playback uses videoUrl.
        String imagePath = mediaItem.imageUrl;
        Glide.with(context).load(imagePath).centerCrop().into(trendViewHolder.thumbnailView);
        // A new listener on each bind keeps a recycled row tied to the item it currently shows.
        trendViewHolder.itemView.setOnClickListener(new PlayTrendClickListener(this, mediaItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself.
        itemView = this.inflater.inflate(R.layout.trendvideo_list_item, parent, false);
        return new TrendViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TrendAdapter(Context context, List<MediaItem> itemArrayList) {
        this.items = itemArrayList;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class TrendViewHolder extends RecyclerView.ViewHolder implements ItemAnimationListener {
        public TextView titleView;
        public ImageView thumbnailView;

        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            View rootView = this.itemView;
            // The row starts 30% of its height above its slot and invisible; for a 100 px row that
            // is -30 px.
            ViewCompat.setTranslationY(rootView, -rootView.getHeight() * 0.3F);
            rootView.setAlpha(0.0f);
        }

        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void playAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener) {
            View rootView = this.itemView;
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(rootView);
            animate.translationY(0.0f);
            animate.alpha(1.0f);
            // Each animation lasts 300 ms.
            animate.setDuration(300L);
            animate.setListener(animatorListener);
            animate.start();
        }

        @Override
        public void playRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener) {
            View rootView = this.itemView;
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(rootView);
            // Reverses playAdd by sliding the row up 30% of its height and fading it out over 300
            // ms.
            animate.translationY(-rootView.getHeight() * 0.3F);
            animate.alpha(0.0f);
            animate.setDuration(300L);
            animate.setListener(animatorListener);
            animate.start();
        }

        public TrendViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvVideoListItem);
            thumbnailView = (ImageView) view.findViewById(R.id.ivVideoListItem);
        }
    }
}
