/*
 * Shows a fixed policy page in a WebView, with the same ad setup as CreationActivity. The Facebook
 * banner loads first, and only its onError sends adRequest to bannerAdView. A non-cancelable
 * progress dialog stays up until the Facebook interstitial loads and is shown, or until the
 * helper's b(int) or e() callback dismisses it. The helper receives interstitialRequest only after
 * the Facebook interstitial fails. The lifecycle overrides forward destroy, pause and resume to
 * the ad objects.
 */
package com.galneno.mitronvideo;


import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdUnitIds;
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

public class PrivacyActivity extends AppCompatActivity {

    public g bannerAdView;
    public InterstitialAd facebookInterstitial;
    public AdView facebookBannerAd;
    public b.d.b.a.a.j interstitialHelper;
    public ProgressDialog progressDialog;
    public LinearLayout bannerContainer;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        this.bannerContainer = (LinearLayout) findViewById(R.id.admobbanner_container);
        this.bannerAdView = new g(this);
        bannerAdView.setAdSize(e.f);
        bannerAdView.setAdUnitId(AdUnitIds.secondaryToken);

        this.bannerContainer.addView(this.bannerAdView);

        // Declared final so the banner listener can capture it; it is sent only from onError.
        final d_2 adRequest = new d_2.a_2().a();
        facebookBannerAd = new AdView(this, AdUnitIds.quaternaryToken, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(facebookBannerAd);
        //load the ad
        facebookBannerAd.loadAd();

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
        // Cannot be cancelled with the back key; only the dismiss calls in the callbacks below
        // close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Ads.. Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();


        interstitialHelper = new b.d.b.a.a.j(this);
        this.interstitialHelper.d(AdUnitIds.tertiaryToken);

        // Not sent here; the Facebook onError below passes it to interstitialHelper.b.
        final d_2 interstitialRequest = new d_2.a_2().a();
        facebookInterstitial =  new InterstitialAd(this, AdUnitIds.quinaryToken);
        facebookInterstitial.loadAd();
        // a() does nothing; b(int) only dismisses the dialog; e() dismisses it and calls f() only
        // when a() is true.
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

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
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

            // Success dismisses the dialog and shows the Facebook interstitial at once, leaving
            // the helper without a request.
            @Override
            public void onAdLoaded(Ad ad) {
                progressDialog.dismiss();
                facebookInterstitial.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        webView = (WebView)findViewById(R.id.webview);
        // JavaScript is enabled before loadUrl so that scripts on the loaded page run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("https://privacy-policy.example/home");

    }
    /**
     * Releases the three ad objects; the null checks cover an onCreate that stopped before
     * assigning them.
     */
    @Override
    public void onDestroy() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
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
     * c() runs before super.onPause, while in onResume d() runs after super.onResume.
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
