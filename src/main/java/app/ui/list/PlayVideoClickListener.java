/*
 * Play button handler for a saved-file row. It opens VideoViewActivity with the item's imageUrl as
 * the "url" extra and its videoUrl as the "name" extra.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.feed.model.MediaFile;

import com.galneno.mitronvideo.VideoViewActivity;

public class PlayVideoClickListener implements View.OnClickListener {
    public final FileGridAdapter adapter;
    public final MediaFile item;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file path sits in imageUrl, the same field the thumbnail and delete use, while
        // videoUrl is the text shown as the row title.
        intent.putExtra("url", item.imageUrl);
        intent.putExtra("name", item.videoUrl);
        adapter.context.startActivity(intent);
    }

    public PlayVideoClickListener(FileGridAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }
}
