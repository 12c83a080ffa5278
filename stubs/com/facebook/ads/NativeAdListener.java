// Stand-in for Facebook Audience Network's NativeAdListener, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Adds the media-ready callback of a native ad.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
