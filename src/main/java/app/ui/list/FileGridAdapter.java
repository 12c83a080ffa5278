/*
 * RecyclerView adapter that lists saved media files. Each row shows the item's videoUrl as its
 * title and a Glide thumbnail decoded from its imageUrl. Its play, share and delete buttons go to
 * listeners that each hold this adapter and the bound item. Those listeners read the adapter's
 * public context and items fields, so these are shared state, and the delete listener removes
 * entries from items directly. Rows use VideoViewHolder, which also supplies slide-and-fade add
 * and remove animations.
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

import app.feed.model.MediaFile;

import com.bumptech.glide.Glide;

import com.galneno.mitronvideo.R;

import app.ui.animation.ItemAnimationListener;

import java.util.List;

public class FileGridAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor stores the caller's list itself, so both sides see the same entries, and the
     * caller must notify the adapter after changing them.
     */
    public List<MediaFile> items;
    public LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        MediaFile item = items.get(position);

        holder.titleView.setText(item.videoUrl);
        // Load the thumbnail from the item's path
        // The thumbnail is decoded from the same file path that the row's delete and share actions
        // use.
        String imagePath = item.imageUrl;
        Glide.with(context).load(imagePath).centerCrop().into(holder.thumbnailView);

        // New listeners are created on every bind, so a recycled holder's buttons point at the
        // item it now shows.
        holder.playButton.setOnClickListener(new PlayVideoClickListener(this, item));

        holder.shareButton.setOnClickListener(new ShareClickListener(this, item));

        // position is fixed at bind time; DeleteClickListener removes the item itself.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = this.inflater.inflate(R.layout.item_album_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements ItemAnimationListener {
        public TextView titleView;
        public ImageView thumbnailView;
        public ImageView shareButton;
        public ImageView playButton;
        public ImageView deleteButton;

        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            View rootView = this.itemView;
            // Places the row 30% of its height above its slot and fully transparent; for a 200 px
            // row that is -60 px, from which playAdd slides it back to 0.
            ViewCompat.setTranslationY(rootView, -rootView.getHeight() * 0.3F);
            rootView.setAlpha(0.0f);
        }

        /**
         * Nothing to set up here, since playRemove animates from the row's current position and
         * alpha.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void playAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener) {
            View rootView = this.itemView;
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(rootView);
            animate.translationY(0.0f);
            animate.alpha(1.0f);
            // Both animations run for 300 ms.
            animate.setDuration(300L);
            // The caller's listener receives this animation's start and end events.
            animate.setListener(animatorListener);
            animate.start();
        }

        @Override
        public void playRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener) {
            View rootView = this.itemView;
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(rootView);
            // Mirrors playAdd by moving the row up 30% of its height while fading it to alpha 0.
            animate.translationY(-rootView.getHeight() * 0.3F);
            animate.alpha(0.0f);
            animate.setDuration(300L);
            animate.setListener(animatorListener);
            animate.start();
        }

        public VideoViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txttitle);
            thumbnailView = (ImageView) view.findViewById(R.id.imageView1);
            shareButton = (ImageView) view.findViewById(R.id.btnShare);
            playButton = (ImageView) view.findViewById(R.id.btnPlay);
            deleteButton = (ImageView) view.findViewById(R.id.btnDelete);
        }
    }

    public FileGridAdapter(Context context, List<MediaFile> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched from the given context once and reused by every
        // onCreateViewHolder call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
