// Stand-in for Facebook Audience Network's AdError, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Why a load failed. The stand-in only ever reports NO_FILL.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
