/*
 * Robolectric tests of the start screen's storage-permission tap and its exit dialog. JUnit makes
 * a new test object for each test, so each test gets a freshly set-up StartActivity. The tests
 * read what the activity started, toasted or showed through Robolectric shadows. The tap() helper
 * must run before a test feeds a permission result back, and back() opens the exit dialog whose
 * buttons are then clicked.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The same array is granted in the shadow and passed back as the permissions of the result, so
     * the two agree.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() drives the activity through create, start and resume before any test touches its
     * views.
     */
    private final StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();

    /** A tap without the permission asks for it. */
    private void tap() {
        start.findViewById(R.id.funnyvideo).performClick();
        // 777 is the request code the activity uses, and the tests reuse it when they deliver the
        // result by hand.
        assertEquals(777, shadowOf(start).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity; taking it here leaves
        // the next started intent to be whatever the activity opens afterwards.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void tapAsksForStorageAndOpensTheSecondScreenOnceGranted() {
        // No ad fills: the native slot stays empty.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.native_ad_container)).getChildCount());
        tap();
        // Granting in the application shadow makes a later permission check by the activity
        // succeed.
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric does not answer permission requests itself, so the result is delivered
        // directly.
        start.onRequestPermissionsResult(777, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Second_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedPermissionAsksToAllowItAndCloses() {
        tap();
        start.onRequestPermissionsResult(777, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow The Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        // Null means nothing was started after the permission request that tap() already consumed.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private AlertDialog back() {
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogCancelDismissesRateOpensTheStorePageExitCloses() {
        AlertDialog dialog = back();
        dialog.findViewById(R.id.txtcancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        // Each button gets a fresh dialog, because the previous click dismissed the last one.
        dialog = back();
        dialog.findViewById(R.id.txtrate).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        // With activity checking off, which is the default, the market intent starts even though
        // nothing handles it.
        assertEquals("market://details?id=com.galneno.mitronvideo", shadowOf(start).getNextStartedActivity().getDataString());

        back().findViewById(R.id.txtexit).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateWithNoStoreAppOpensTheStoreWebPage() {
        // With checking on, starting an intent that nothing resolves throws; only the web intent
        // below is given a handler.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // This must equal the intent the activity builds for the registered resolve info to match
        // it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galneno.mitronvideo"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        back().findViewById(R.id.txtrate).performClick();
        assertEquals(web.getDataString(), shadowOf(start).getNextStartedActivity().getDataString());
    }
}
