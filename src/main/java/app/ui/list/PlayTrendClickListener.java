/*
 * Click handler for a trend row. It records the item's videoUrl as the adapter's selectedUrl and
 * opens VideoViewActivity with that URL in the "url" extra.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.feed.model.MediaItem;

import com.galneno.mitronvideo.VideoViewActivity;

public class PlayTrendClickListener implements View.OnClickListener {
    public final TrendAdapter adapter;
    public final MediaItem item;

    @Override
    public void onClick(View v) {
        adapter.selectedUrl = item.videoUrl;
        Intent intent = new Intent(adapter.context, VideoViewActivity.class);
        // The new-task flag is set because the adapter's context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", item.videoUrl);
        adapter.context.startActivity(intent);
    }

    public PlayTrendClickListener(TrendAdapter adapter, MediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
