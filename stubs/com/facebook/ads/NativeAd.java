// Stand-in for Facebook Audience Network's NativeAd, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad whose parts the app lays out itself. Load results are posted to the main looper;
 * AudienceNetworkAds.fill decides between onAdLoaded and onError. A filled ad gives short
 * placeholder texts, an unfilled one gives null.
 */
public class NativeAd implements Ad {
    public final String placementId;
    public NativeAdListener listener;
    public boolean loaded;
    /** Views registered for clicks, cleared by unregisterView(). */
    public final List<View> clickableViews = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = AudienceNetworkAds.fill;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onMediaDownloaded(NativeAd.this);
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdvertiserName() {
        // Fixed placeholder texts, unlike the real SDK, which returns the loaded ad's own assets.
        return loaded ? "Advertiser" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad text" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Sponsored content" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    /**
     * A tap on any of clickableViews reports onAdClicked.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
        unregisterView();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(onClick);
            this.clickableViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
