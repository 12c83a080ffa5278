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
        // The row leaves the list only once its file is gone.
        File file = new File(item.imageUrl);
        if (!file.delete() && file.exists()) {
            return;
        }
        // Removes the bound item itself; the position captured at bind time may be stale.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
    }

    public DeleteClickListener(FileGridAdapter adapter, MediaFile item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
