/*
 * Runs after the media scanner has indexed a video. It shares the scanned file's content URI,
 * along with a store link for this app, through a chooser. The title given at construction fills
 * both the subject and title extras.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galneno.mitronvideo.VideoViewActivity;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoViewActivity activity;
    public final String shareTitle;

    public ShareScanListener(VideoViewActivity activity, String shareTitle) {
        this.activity = activity;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Both the share intent and the chooser carry FLAG_ACTIVITY_NEW_TASK because the chooser
        // is started from the application context, not from an activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Funny Videos: Indian App Social Media In PlayStore: " + "\n" +
                "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(shareIntent, "Open With");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(chooser);
    }
}
