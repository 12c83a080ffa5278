/*
 * Click handler that closes the dialog and then sends the user to the store listing for this app's
 * own package.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galneno.mitronvideo.StartActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final StartActivity activity;

    public RateAppClickListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before any intent starts, so it closes whether or not a store
        // page opens.
        dialog.dismiss();
        // The market: URI targets this app's own package. With no app to handle it, the store's web
        // page opens instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent is started outside any try, so if nothing handles it either, its
            // ActivityNotFoundException propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
