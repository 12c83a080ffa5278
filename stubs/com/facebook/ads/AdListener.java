// Stand-in for Facebook Audience Network's AdListener, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Load and interaction callbacks, delivered on the main looper.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
