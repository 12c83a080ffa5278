/*
 * Shows a waiting screen that gets two interstitial ads ready, waits splashDelayMillis (3000 ms by
 * default), then shows whichever ad is ready, or goes straight to MainActivity if neither is. The
 * listeners hand loading back and forth: callback a() and error callback b() on adMobInterstitial
 * start loading fbInterstitial, and dismissing fbInterstitial loads adMobInterstitial again with
 * the same request. pendingMainLaunch is shared state: both listeners open MainActivity only while
 * it is 0, and this file only ever writes 0 to it.
 */
package com.galneno.mitronvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdUnitIds;

import b.d.b.a.a.d_2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Second_Activity extends AppCompatActivity {

    /**
     * Created in onCreate with AdUnitIds.tertiaryToken. DelayedAdCheck calls f() on it only when
     * a() returns true.
     */
    public b.d.b.a.a.j adMobInterstitial;
    public InterstitialAd fbInterstitial;

    /**
     * Gate for the listeners' jump to MainActivity: they launch it only while this is 0.
     */
    public int pendingMainLaunch = 0;

    /**
     * Read once, when onCreate posts DelayedAdCheck, so a later change does not move the check
     * already posted.
     */
    public int splashDelayMillis = 3000;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Finishing here makes the posted DelayedAdCheck return early, so pressing back during the
        // wait does not also open MainActivity.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.second_activity);

        adMobInterstitial = new b.d.b.a.a.j(this);
        // The token is read when this screen is created. A value that AdUnitIds gets later reaches
        // only screens created after it.
        adMobInterstitial.d(AdUnitIds.tertiaryToken);

        // This one request is passed to b() here and again after each fbInterstitial dismissal,
        // below.
        d_2 adRequest = new d_2.a_2().a();
        adMobInterstitial.b(adRequest);

        // Not loaded here. loadAd runs only from adMobInterstitial's callbacks a() and b().
        fbInterstitial = new InterstitialAd(this, AdUnitIds.quinaryToken);

        adMobInterstitial.c(new b.d.b.a.a.b_2() {
            @Override
            public void a() {
                // Opens MainActivity, then still preloads fbInterstitial for later use.
                if (Second_Activity.this.pendingMainLaunch == 0) {
                    Intent intent = new Intent(Second_Activity.this.getApplicationContext(), MainActivity.class);
                    Second_Activity.this.startActivity(intent);
                    Second_Activity.this.finish();
                }
                Second_Activity.this.fbInterstitial.loadAd();
            }

            @Override
            public void b(int errorCode) {
                // Any error code falls back to loading fbInterstitial.
                Second_Activity.this.fbInterstitial.loadAd();
            }

            @Override
            public void e() {
            }
        });
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (Second_Activity.this.pendingMainLaunch == 0) {
                    Intent intent = new Intent(Second_Activity.this.getApplicationContext(), MainActivity.class);
                    Second_Activity.this.startActivity(intent);
                    Second_Activity.this.finish();
                }
                // After the ad is dismissed, adMobInterstitial is loaded again with the same
                // request object.
                Second_Activity.this.adMobInterstitial.b(adRequest);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logged. If nothing has loaded when DelayedAdCheck runs, it goes straight to
                // MainActivity.
                Log.d("FacebookFailed", "onError: ");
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });

        // Runs DelayedAdCheck once, after splashDelayMillis, on the thread that called onCreate.
        new Handler().postDelayed(new DelayedAdCheck(), (long) splashDelayMillis);
    }

    /**
     * Checks in a fixed order: adMobInterstitial first, then fbInterstitial, and only when neither
     * is ready does it open MainActivity directly. It resets pendingMainLaunch to 0 so that an ad
     * dismissed later can still open MainActivity.
     */
    public class DelayedAdCheck implements Runnable {
        @Override
        public void run() {
            // Back within the wait has already left this screen.
            if (Second_Activity.this.isFinishing()) {
                return;
            }
            Second_Activity.this.pendingMainLaunch = 0;
            if (Second_Activity.this.adMobInterstitial.a()) {
                b.d.b.a.a.j interstitial2 = Second_Activity.this.adMobInterstitial;
                if (interstitial2.a()) {
                    interstitial2.f();
                }
            } else if (Second_Activity.this.fbInterstitial.isAdLoaded()) {
                // Nothing else happens here. The dismissal listener above opens MainActivity after
                // the ad closes.
                Second_Activity.this.fbInterstitial.show();
            } else {
                Intent intent = new Intent(Second_Activity.this, MainActivity.class);
                Second_Activity.this.startActivity(intent);
                Second_Activity.this.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases fbInterstitial when this screen is destroyed, if it was created.
        InterstitialAd interstitial = fbInterstitial;
        if (interstitial != null) {
            interstitial.destroy();
        }
        super.onDestroy();
    }
}
