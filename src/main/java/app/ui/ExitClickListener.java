package app.ui;

import android.view.View;

import com.galneno.mitronvideo.StartActivity;

/**
 * The exit choice of the start screen's back dialog: closes the screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ExitClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() closes only this screen; screens beneath it stay.
        activity.finish();
    }
}
