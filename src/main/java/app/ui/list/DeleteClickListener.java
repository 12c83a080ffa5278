package app.ui.list;

import android.view.View;

import app.feed.model.MediaFile;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final FileGridAdapter adapter;
    public final MediaFile item;
    public final int position;

    @Override
    public void onClick(View v) {
        // The row leaves the list whatever delete() returns.
        new File(item.imageUrl).delete();
        // Removes by the position captured when the row was bound.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }

    public DeleteClickListener(FileGridAdapter adapter, MediaFile item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
