/*
 * Runs the splash against the local server. The splash stores a base address and a banner token in
 * AdUnitIds, then either opens the start screen or offers an install dialog built from
 * future.json. With no network, it instead shows a dialog whose OK closes it.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.ui.AdUnitIds;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private FileServer server;

    @After
    public void stop() {
        // The offline test starts no server, so this can be null.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void readsTheBaseAddressAndOpensTheStartScreenWhenNoAdFills() throws Exception {
        server = Jobs.serve(Collections.emptyMap());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Jobs.until keeps idling because the splash finishes only after its fetches return.
        Jobs.until(splash::isFinishing);

        assertEquals(splash.getString(R.string.firebase_database_url) + "/", AdUnitIds.primaryToken);
        assertEquals("banner-1", AdUnitIds.secondaryToken);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offersTheInstallDialogWhenTheFutureConfigSaysSo() throws Exception {
        server = Jobs.serve(Collections.singletonMap("future.json",
                "{\"next\":[{\"text\":\"1\",\"title\":\"Try our new app\",\"package\":\"com.example.next\"}]}"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Jobs.until(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The entry's title becomes the dialog's message.
        assertEquals("Try our new app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.until(splash::isFinishing);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    @Test
    public void offlineShowsTheNoConnectionDialogWhoseOkClosesTheSplash() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog is already showing when setup returns, and no server
        // is started.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have no internet connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.until(splash::isFinishing);
    }
}
