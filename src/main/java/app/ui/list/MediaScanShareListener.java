/*
 * Scan-complete callback for a saved-file row's share button. It sends the scanned file's content
 * URI and a store link for this app through a chooser, using the context held by the adapter. The
 * title given at construction fills the subject and title extras; ShareClickListener takes that
 * title from the item's videoUrl.
 */
package app.ui.list;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FileGridAdapter adapter;
    public final String shareTitle;

    @Override
    public void onScanCompleted(String s, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Funny Videos: Indian App for Tok In PlayStore: \n" + "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(shareIntent, "Open With");
        // The new-task flag lets the chooser start from the adapter's context, which need not be
        // an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(chooser);
    }

    public MediaScanShareListener(FileGridAdapter adapter, String shareTitle) {
        this.adapter = adapter;
        this.shareTitle = shareTitle;
    }
}
