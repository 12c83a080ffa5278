/*
 * Drives the ad flow across screens with the two static fill switches. With both switches off,
 * banners are still requested, each screen's wait dialog closes and back finishes main at once.
 * With both on, the splash leads to a start screen that shows a filled native ad, and main's back
 * finishes only after a further looper pass. A local FileServer serves the data the screens fetch,
 * and reset puts the switches, the token and the server back so that each test starts from the
 * same state.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

import app.ui.AdUnitIds;
import b.d.b.a.a.d_2;
import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String primaryToken = AdUnitIds.primaryToken;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private FileServer server;

    @After
    public void reset() {
        AudienceNetworkAds.fill = false;
        d_2.fill = false;
        AdUnitIds.primaryToken = primaryToken;
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Takes the intent the previous screen started, checks that it targets the expected class and
     * builds that screen from it; the idle afterwards runs work the new screen posted during
     * setup, so the assertions see its settled state.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        looper.idle();
        return activity;
    }

    /** The main screen the second screen opens after its wait (and its ad, if any). */
    private MainActivity main(Second_Activity second) {
        // Four seconds of looper time covers the second screen's three-second wait, which
        // SecondActivityTest pins down.
        looper.idleFor(Duration.ofSeconds(4));
        return next(second, MainActivity.class);
    }

    private <T extends Activity> T fromDrawer(MainActivity main, int item, Class<T> screen) {
        // Runs the drawer item's action directly, as a tap on it would, without opening the drawer
        // first.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        return next(main, screen);
    }

    @Test
    public void noFillBannersFallBackWaitDialogsCloseBackFinishesMain() throws Exception {
        server = Jobs.serve(Collections.emptyMap());
        // This is the same base address SplashActivityTest sees the splash store; it is set by
        // hand because this test starts at the second screen and skips the splash.
        AdUnitIds.primaryToken = app.getString(R.string.firebase_database_url) + "/";
        MainActivity main = main(Robolectric.buildActivity(Second_Activity.class, new Intent(app, Second_Activity.class)).setup().get());
        assertNotNull(main.bannerAdView.request);

        CreationActivity creation = fromDrawer(main, R.id.nav_creation, CreationActivity.class);
        assertFalse(creation.progressDialog.isShowing());
        assertNotNull(creation.bannerAdView.request);
        PrivacyActivity privacy = fromDrawer(main, R.id.nav_privacy, PrivacyActivity.class);
        assertFalse(privacy.progressDialog.isShowing());
        assertNotNull(privacy.bannerAdView.request);

        // With nothing filled, back finishes main straight away.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fillShowsEachScreensAdAndGoesOnWhenItCloses() throws Exception {
        AudienceNetworkAds.fill = true;
        d_2.fill = true;
        server = Jobs.serve(Collections.emptyMap());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only after its network work, so Jobs.until keeps idling the looper
        // until then.
        Jobs.until(splash::isFinishing);

        StartActivity start = next(splash, StartActivity.class);
        assertEquals("Advertiser", ((TextView) start.adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, start.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // A further idle lets the layout pass run before the view heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_call_to_action}) {
            assertTrue(start.adView.findViewById(id).getHeight() > 0);
        }

        // Storage is granted before the tap, as SecondActivityTest also does, so the button goes
        // on to the second screen.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        start.findViewById(R.id.funnyvideo).performClick();
        MainActivity main = main(next(start, Second_Activity.class));
        // With fill on, main makes no banner request.
        assertNull(main.bannerAdView.request);

        CreationActivity creation = fromDrawer(main, R.id.nav_creation, CreationActivity.class);
        assertFalse(creation.progressDialog.isShowing());
        assertFalse(creation.interstitialAd.isAdLoaded());
        // Only the fallback interstitial fills now.
        AudienceNetworkAds.fill = false;
        PrivacyActivity privacy = fromDrawer(main, R.id.nav_privacy, PrivacyActivity.class);
        assertFalse(privacy.progressDialog.isShowing());
        assertFalse(privacy.interstitialHelper.a());

        main.onBackPressed();
        // Back leaves main open at first, and finishing follows only once the looper runs again;
        // MainActivityTest checks the same path for a ready interstitial.
        assertFalse(main.interstitialHelper.a());
        assertFalse(main.isFinishing());
        looper.idle();
        assertTrue(main.isFinishing());
    }
}
