/*
 * Screen that lists every entry of the FunMitvid folder on external storage in a two-column grid,
 * with ads around it. The banners are a fallback pair: the Facebook ads SDK AdView loads first,
 * and only its onError sends adRequest to bannerAdView through b. Interstitials follow the same
 * order: the Facebook InterstitialAd loads at once, and its onError hands interstitialRequest to
 * interstitialHelper.b. A non-cancelable progress dialog stays up until a Facebook load succeeds
 * or the helper's b(int) or e() callback runs. The lifecycle overrides forward destroy, pause and
 * resume to the ad objects.
 */
package com.galneno.mitronvideo;


import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdUnitIds;
import app.ui.list.FileGridAdapter;
import app.feed.model.MediaFile;
import b.d.b.a.a.b_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.e;
import b.d.b.a.a.g;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreationActivity extends AppCompatActivity {

    public g bannerAdView;
    public InterstitialAd interstitialAd;
    public AdView facebookBannerAd;
    public b.d.b.a.a.j interstitialHelper;
    public ProgressDialog progressDialog;
    public LinearLayout bannerContainer;
    /**
     * folder stays null when external storage is not mounted; files stays null when folder is
     * missing or is not a directory.
     */
    public File folder;
    public File[] files;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public FileGridAdapter adapter;
    /**
     * One MediaFile per folder entry, in listFiles order, which File does not guarantee to be
     * sorted.
     */
    public List<MediaFile> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_activity);

        // bannerAdView is built in code, given size e.f and AdUnitIds.secondaryToken, and added to
        // admobbanner_container; no request is sent to it here.
        this.bannerContainer = (LinearLayout) findViewById(R.id.admobbanner_container);
        this.bannerAdView = new g(this);
        bannerAdView.setAdSize(e.f);
        bannerAdView.setAdUnitId(AdUnitIds.secondaryToken);

        this.bannerContainer.addView(this.bannerAdView);

        // Declared final so the anonymous banner listener can capture it; it is sent only from
        // that listener's onError.
        final d_2 adRequest = new d_2.a_2().a();
        facebookBannerAd = new AdView(this, AdUnitIds.quaternaryToken, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(facebookBannerAd);
        //load the ad
        facebookBannerAd.loadAd();

        // Only onError acts: a failed Facebook banner triggers bannerAdView.b(adRequest), while
        // load, click and impression events are ignored.
        facebookBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerAdView.b(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Non-cancelable, so the back key cannot close it; only the dismiss calls in the callbacks
        // below remove it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Ads.. Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        interstitialHelper = new b.d.b.a.a.j(this);
        this.interstitialHelper.d(AdUnitIds.tertiaryToken);

        // Not sent here; the Facebook interstitial's onError below is what passes it to
        // interstitialHelper.b.
        final d_2 interstitialRequest = new d_2.a_2().a();
        interstitialAd =  new InterstitialAd(this, AdUnitIds.quinaryToken);
        interstitialAd.loadAd();

        // a() does nothing; b(int) only dismisses the dialog; e() dismisses it and then calls f()
        // when a() returns true.
        this.interstitialHelper.c(new b_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(int i) {
                progressDialog.dismiss();
            }

            @Override
            public void e() {
                progressDialog.dismiss();
                if (interstitialHelper.a())
                    interstitialHelper.f();
            }
        });

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("FacebookFailed","onError: ");
                interstitialHelper.b(interstitialRequest);

            }

            // A successful Facebook load dismisses the dialog and shows the interstitial at once,
            // so the helper receives no request in that case.
            @Override
            public void onAdLoaded(Ad ad) {
                progressDialog.dismiss();
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        recyclerView = (RecyclerView) this.findViewById(R.id.rv_list);
        backButton = findViewById(R.id.backpress);


        backButton.setOnClickListener(new BackPressListener(CreationActivity.this));

        // When storage is not mounted, folder stays null, the scan below is skipped and the grid
        // opens empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            folder = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "FunMitvid");
            // The mkdirs result is not checked; the isDirectory test below decides whether the
            // folder is scanned.
            folder.mkdirs();
        }
        items = new ArrayList<>();
        if (folder != null && folder.isDirectory()) {
            // listFiles returns null on an I/O error; the grid is then left empty.
            files = folder.listFiles();
            if (files == null) {
                files = new File[0];
            }
            // Every entry becomes an item, subdirectories included, because listFiles is
            // unfiltered; three entries give three MediaFile items, each holding an absolute path
            // and a name.
            for (int j = 0; j < files.length; j++) {
                MediaFile mediaFile = new MediaFile(files[j].getAbsolutePath(), files[j].getName());

                items.add(mediaFile);
            }
        }
        d.a.a.a.e itemAnimator = new d.a.a.a.e(new OvershootInterpolator(1f));
        recyclerView.setItemAnimator(itemAnimator);
        // Two columns: five items fill three rows, the last holding one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter is built after the scan, so it starts with the full list.
        adapter = new FileGridAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sends clicks on the back image to the stored activity's onBackPressed, which gives the same
     * result as the system back key.
     */
    public class BackPressListener implements View.OnClickListener {
        public final CreationActivity activity;

        public BackPressListener(CreationActivity mainActivity) {
            activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
    /**
     * The null checks cover an onCreate that stopped before these fields were assigned; each ad
     * object is released before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.a();
        }
        super.onDestroy();
    }
    /**
     * bannerAdView.c() runs before super.onPause, while in onResume d() runs after super.onResume.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.c();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.d();
        }
    }

}
