package app.ui;

import android.view.View;

import com.galneno.mitronvideo.StartActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final a.b.k.i dialog;
    public final StartActivity activity;

    public DismissDialogListener(StartActivity activity, a.b.k.i dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes only the dialog; the activity stays open.
        dialog.dismiss();
    }
}
