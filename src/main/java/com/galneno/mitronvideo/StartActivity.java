/*
 * Runs the home screen. It loads a native ad and, on a tap of the funnyvideo image, obtains
 * storage permission before opening Second_Activity. checkStoragePermission and
 * onRequestPermissionsResult work as a loop: a missing permission is requested under code 777, and
 * the result handler calls checkStoragePermission again, which opens Second_Activity once the
 * permission is granted. Back opens an exit dialog with three choices.
 */
package com.galneno.mitronvideo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.AdUnitIds;
import app.ui.DismissDialogListener;
import app.ui.ExitClickListener;
import app.ui.NativeAdBinder;
import app.ui.RateAppClickListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class StartActivity extends AppCompatActivity {
    public Context appContext = this;
    public LinearLayout adView;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public ImageView funnyVideoImage;

    /**
     * Two paths. Without the grant it asks under request code 777 and returns, and the answer
     * comes back through onRequestPermissionsResult. With the grant it opens Second_Activity
     * immediately.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 777);
            return;
        }
        Log.d("permit", "onCreate: permit");
        Intent intent = new Intent(getApplicationContext(), Second_Activity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_layout_exit, null);
        dialogBuilder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.txtexit);
        TextView textView2 = (TextView) inflate.findViewById(R.id.txtrate);
        TextView textView3 = (TextView) inflate.findViewById(R.id.txtcancel);
        // The dialog is built before the listeners are attached, so the rate and cancel listeners
        // receive this same dialog instance.
        AlertDialog exitDialog = dialogBuilder.create();
        textView.setOnClickListener(new ExitClickListener(this));
        textView2.setOnClickListener(new RateAppClickListener(this, exitDialog));
        textView3.setOnClickListener(new DismissDialogListener(this, exitDialog));
        exitDialog.create();
        exitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        // The ads SDK is initialised before the NativeAd is constructed.
        AudienceNetworkAds.initialize(this);
        // senaryToken is read at this moment, so the ad uses whatever value AdUnitIds holds then.
        nativeAd = new NativeAd(this, AdUnitIds.senaryToken);
        NativeAdBinder nativeAdBinder = new NativeAdBinder(this);
        // NativeAdBinder receives this activity and handles the ad's events.
        nativeAd.setAdListener(nativeAdBinder);
        nativeAd.loadAd();
        funnyVideoImage = (ImageView) findViewById(R.id.funnyvideo);
        funnyVideoImage.setOnClickListener(new PermissionRequestClickListener());
    }

    public class PermissionRequestClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            checkStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial of exactly this one permission under request code 777 shows the toast and
        // finishes. Every other result logs and calls checkStoragePermission again, which either
        // opens Second_Activity or asks again.
        if (requestCode == 777 && permissions.length == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] != 0) {
            Toast.makeText(this, "Please Allow The Permission", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Log.d("permit", "onRequestPermissionsResult: success");
        checkStoragePermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
