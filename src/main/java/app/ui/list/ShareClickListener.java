/*
 * Share button handler that asks the media scanner to index the item's imageUrl file. Once the
 * scan completes, MediaScanShareListener shares it, using the item's videoUrl as the share title.
 */
package app.ui.list;

import android.media.MediaScannerConnection;
import android.view.View;

import app.feed.model.MediaFile;

public class ShareClickListener implements View.OnClickListener {
    public final FileGridAdapter adapter;
    public final MediaFile item;

    @Override
    public void onClick(View v) {
        FileGridAdapter adapter = this.adapter;
        MediaFile item = this.item;
        String path = item.videoUrl;
        String additionalPath = item.imageUrl;
        // mimeTypes is null, so the scanner works out the type from the file's extension.
        MediaScannerConnection.scanFile(adapter.context, new String[]
                {additionalPath}, null, new MediaScanShareListener(adapter, path));
    }

    public ShareClickListener(FileGridAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }
}
