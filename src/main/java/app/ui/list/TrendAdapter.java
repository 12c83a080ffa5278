package app.ui.list;

import a.h.k.n;
import a.h.k.s;
import a.h.k.t;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.MediaItem;

import b.b.a.h;
import b.b.a.i;
import b.b.a.m.w.c.l;

import com.galneno.mitronvideo.R;

import app.ui.animation.ItemAnimationListener;

import java.util.List;

/**
 * Lists MediaItem entries; tapping anywhere on a row plays that item's videoUrl.
 */
public class TrendAdapter extends RecyclerView.Adapter {

    public List<MediaItem> items;
    public LayoutInflater inflater;
    public Context context;
    public String selectedUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrendViewHolder trendViewHolder = (TrendViewHolder) viewHolder;

        MediaItem mediaItem = items.get(position);
        // Titles come from position, not the item. For example, the fourth row reads Video_3, so
        // titles shift if rows move.
        trendViewHolder.titleView.setText("Video_" + position);
        // Load the thumbnail from the item's image path
        i requestManager = b.b.a.b_2.d(context);
        // The thumbnail loads from imageUrl, while playback uses videoUrl.
        String imagePath = mediaItem.imageUrl;
        h requestBuilder = new h
                (requestManager.c, requestManager, Drawable.class, requestManager.d);
        requestBuilder.H = imagePath;
        requestBuilder.K = true;
        ((h) requestBuilder.n(l.c, new b.b.a.m.w.c.i())).u(trendViewHolder.thumbnailView);
        // The whole row is the tap target, and the listener is replaced on each bind so recycled
        // rows act on their current item.
        trendViewHolder.itemView.setOnClickListener(new PlayTrendClickListener(this, mediaItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row view itself.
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
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class TrendViewHolder extends RecyclerView.ViewHolder implements ItemAnimationListener {
        public TextView titleView;
        public ImageView thumbnailView;

        @Override
        public void onAddStarting(RecyclerView.ViewHolder holder) {
            View rootView = this.itemView;
            // The row starts offset by -0.3 × its height and fully transparent. For example, a 150
            // px row starts at -45.
            n.m0(rootView, -rootView.getHeight() * 0.3F);
            rootView.setAlpha(0.0f);
        }

        @Override
        public void onAddFinished(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void onRemoveStarting(RecyclerView.ViewHolder holder, t animatorListener) {
            View rootView = this.itemView;
            s animate = n.a(rootView);
            animate.k(0.0f);
            animate.a(1.0f);
            // Each remove animation step lasts 300 ms.
            animate.c(300L);
            View view = animate.a.get();
            // get() can return null. The listener is attached only when a view is present, but the
            // animation starts either way.
            if (view != null) {
                animate.f(view, animatorListener);
            }
            animate.i();
        }

        @Override
        public void onRemoveFinished(RecyclerView.ViewHolder holder, t animatorListener) {
            View rootView = this.itemView;
            s animate = n.a(rootView);
            // Moves to -0.3 × height while fading to 0, mirroring the add start position.
            animate.k(-rootView.getHeight() * 0.3F);
            animate.a(0.0f);
            animate.c(300L);
            View view = animate.a.get();
            if (view != null) {
                animate.f(view, animatorListener);
            }
            animate.i();
        }

        public TrendViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvVideoListItem);
            thumbnailView = (ImageView) view.findViewById(R.id.ivVideoListItem);
        }
    }
}
