// Stand-in for Facebook Audience Network's InterstitialAdListener, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Adds the show and close callbacks of an interstitial.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
