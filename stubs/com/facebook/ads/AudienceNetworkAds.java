// Stand-in for Facebook Audience Network's AudienceNetworkAds, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;

/**
 * SDK entry point. Holds the switch that decides whether this SDK's loads fill.
 */
public class AudienceNetworkAds {
    /**
     * False (the default): every load answers "no fill". Only a test sets it to true, so that
     * loads answer onAdLoaded instead.
     */
    public static boolean fill = false;

    /**
     * Nothing to set up in the stand-in.
     */
    public static void initialize(Context context) {
    }
}
