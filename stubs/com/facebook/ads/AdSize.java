// Stand-in for Facebook Audience Network's AdSize, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Banner size; only the height in dp is kept.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
