/*
 * Click handler that closes the dialog it was built with, whatever view was clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galneno.mitronvideo.StartActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final StartActivity activity;

    public DismissDialogListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
