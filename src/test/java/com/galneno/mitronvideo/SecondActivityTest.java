/*
 * Times the second screen from the moment it is created. open reaches that screen the way the
 * start screen does and records the uptime at that moment, and idleUntil advances the looper to a
 * given offset from it. Without an ad, the main screen starts at the 3000 ms mark; with a filled
 * ad, that waits until the ad closes; and back stops the hand-off.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private long created;

    @After
    public void reset() {
        b.d.b.a.a.d_2.fill = false;
    }

    /** As the start screen opens it, storage granted. */
    private Second_Activity open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        start.findViewById(R.id.funnyvideo).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        created = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(Second_Activity.class, intent).setup().get();
    }

    private void idleUntil(long millisAfterCreate) {
        // Idles only the remaining time: if created is 1000 and setup left the clock at 1000,
        // idleUntil(2999) idles 2999 ms and a later idleUntil(3000) idles just 1 ms more.
        looper.idleFor(Duration.ofMillis(created + millisAfterCreate - SystemClock.uptimeMillis()));
    }

    private void assertOpensMain(Second_Activity second) {
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
        // A second start would show up here, so main is launched exactly once.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void withNoAdOpensTheMainScreenAfterThreeSeconds() {
        Second_Activity second = open();
        // One millisecond before the deadline nothing has started; at exactly 3000 ms, main opens.
        idleUntil(2999);
        assertNull(shadowOf(second).getNextStartedActivity());
        idleUntil(3000);
        assertOpensMain(second);
    }

    @Test
    public void aReadyAdIsShownAndItsClosingOpensTheMainScreen() {
        b.d.b.a.a.d_2.fill = true;
        Second_Activity second = open();
        idleUntil(2999);
        // Runs one task at a time, up to 100, and stops as soon as a() turns false, before
        // anything further runs.
        for (int i = 0; i < 100 && second.adMobInterstitial.a(); i++) {
            looper.runOneTask();
        }
        // Shown (used up) but not closed yet: still here.
        assertFalse(second.adMobInterstitial.a());
        assertFalse(second.isFinishing());
        looper.idle();
        assertOpensMain(second);
    }

    @Test
    public void backLeaves() {
        Second_Activity second = open();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        idleUntil(3000);
        // Even after the 3000 ms mark, the finished screen starts nothing.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
