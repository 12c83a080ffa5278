/*
 * Drives the splash screen's interstitial ad. The ad is shown as soon as it loads, and both
 * dismissing it and an ad error open StartActivity and finish the splash activity, so the user
 * moves on either way. The displayed, click and impression callbacks have empty bodies.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galneno.mitronvideo.SplashActivity;
import com.galneno.mitronvideo.StartActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final SplashActivity activity;

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The intent uses the application context, but it is started from the activity, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), StartActivity.class));
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("FacebookFailed", "onError: ");
        activity.startActivity(new Intent(activity.getApplicationContext(), StartActivity.class));
        activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    public InterstitialAdHandler(SplashActivity activity) {
        this.activity = activity;
    }
}
