// Stand-in for Facebook Audience Network's AdView, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

/**
 * Banner view; it draws nothing. Load results are posted to the main looper, so a listener set
 * right after loadAd() still hears them; AudienceNetworkAds.fill decides the result.
 */
public class AdView extends LinearLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public AdListener listener;
    public boolean destroyed;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Unlike the real SDK, no ad request is made; the fill switch alone decides the
                // result.
                if (AudienceNetworkAds.fill) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
