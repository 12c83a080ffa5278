package com.galneno.mitronvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.FileServer;

/**
 * The README's start command (not part of the test run): serves stubs/data, launches the
 * splash with the network up and storage mounted, and prints each screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Started before the splash is built and stopped in finally, so a failing screen leaves no
        // server running.
        FileServer server = Jobs.serve(Collections.emptyMap());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            Jobs.until(screen::isFinishing);
            Intent next;
            // Pops what each screen started during its own setup. The walk ends at the first
            // screen that has started nothing by then.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                // Throws if the started component is missing or is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
            }
        } finally {
            server.stop();
        }
    }
}
