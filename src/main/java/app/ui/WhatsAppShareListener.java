/*
 * Scan-complete callback that shares the scanned video, with a store link for this app, only to
 * the WhatsApp package. The title given at construction fills the subject and title extras.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galneno.mitronvideo.VideoViewActivity;

public class WhatsAppShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoViewActivity activity;
    public final String shareTitle;

    public WhatsAppShareListener(VideoViewActivity activity, String shareTitle) {
        this.activity = activity;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage restricts resolution to that one package, so only its activities can receive
        // the share.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Funny Videos: Indian App Social Media App In PlayStore: " + "\n" +
                "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(shareIntent, "Open With");
        // The new-task flag is required because the chooser is started from the application
        // context rather than from an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(chooser);
    }
}
