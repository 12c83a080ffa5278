// Stand-in for Facebook Audience Network's AdIconView, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Icon slot of a native ad, declared in layout XML; it draws nothing.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
