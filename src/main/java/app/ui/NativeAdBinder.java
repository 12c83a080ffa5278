/*
 * Fills StartActivity's native ad view once its ad has loaded. It first checks that the callback
 * is for the activity's current ad. It then inflates the ad layout into the activity's container,
 * places the ad-options view, copies the ad's text into the layout's views and registers the view
 * for interaction. The inflated view and container are written back into the activity's adView and
 * nativeAdLayout fields, and the later lookups read them from there. The other callbacks have
 * empty bodies.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galneno.mitronvideo.R;
import com.galneno.mitronvideo.StartActivity;

import java.util.ArrayList;

public class NativeAdBinder implements NativeAdListener {
    public final StartActivity activity;

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Returns early when the activity holds no ad, or when the callback is for an ad that is
        // not the one the activity holds now, such as one replaced before its load finished.
        if (nativeAd == null || ad != nativeAd) {
            return;
        }
        // Clears any earlier view binding before registerViewForInteraction binds the view again
        // below.
        nativeAd.unregisterView();
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false so layout params come from the container while the view is added
        // explicitly on the next line.
        LinearLayout adView = activity.adView =
                (LinearLayout) inflater.inflate(R.layout.native_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(adView);

        // Ad choices icon
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        // Clearing first keeps a single options view in the container if this runs more than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView iconView = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView socialContextView = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        TextView bodyView = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabelView = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button callToActionButton = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        socialContextView.setText(nativeAd.getAdSocialContext());
        // INVISIBLE still reserves the button's space in the layout, unlike GONE.
        callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToActionButton.setText(nativeAd.getAdCallToAction());
        sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        nativeAd.registerViewForInteraction(activity.adView, mediaView, iconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    public NativeAdBinder(StartActivity activity) {
        this.activity = activity;
    }
}
