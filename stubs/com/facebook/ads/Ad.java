// Stand-in for Facebook Audience Network's Ad, written for this project; no ad server is reached.
package com.facebook.ads;

/**
 * Marker for an ad object; listeners receive the ad that reports.
 */
public interface Ad {
}
