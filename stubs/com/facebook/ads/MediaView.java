// Stand-in for Facebook Audience Network's MediaView, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Media slot of a native ad, declared in layout XML; it draws nothing.
 */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
