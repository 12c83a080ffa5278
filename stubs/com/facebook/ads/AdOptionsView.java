// Stand-in for Facebook Audience Network's AdOptionsView, written for this project; no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The ad-choices icon of a native ad; it draws nothing and takes an icon's small fixed size.
 */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
