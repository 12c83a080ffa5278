/*
 * Dialog button handler that dismisses the dialog and then finishes the splash activity it was
 * built with.
 */
package app.ui;

import android.content.DialogInterface;

import com.galneno.mitronvideo.SplashActivity;

public class DismissFinishListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public DismissFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
