// Stand-in for Facebook Audience Network's NativeAdLayout, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that layouts declare by class name to hold a native ad.
 */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
