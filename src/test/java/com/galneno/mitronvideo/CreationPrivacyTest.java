/*
 * Covers the creations screen, which lists saved videos from the FunMitvid folder on external
 * storage, and the privacy screen, both reached through main's drawer. save copies a data file
 * into that folder before the screen opens. row waits until the list has bound every item and then
 * finds one row by its title. The tests then press a row's play, share and delete buttons and
 * check the intents and the files. The Scanner shadow from VideoViewActivityTest is installed for
 * every test here.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoViewActivityTest.Scanner.class)
public class CreationPrivacyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a screen through the main screen's drawer item. */
    private <T extends android.app.Activity> T fromDrawer(Class<T> screen, int item) {
        // A fresh main screen is built each time, and its started intent is handed to the target
        // screen as a real drawer tap would launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private File save(String name) throws Exception {
        // mkdirs comes first because Files.copy does not create missing folders; without
        // REPLACE_EXISTING, Files.copy also throws if the file is already there.
        File file = new File(Environment.getExternalStorageDirectory(), "FunMitvid/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/data/" + name).toPath(), file.toPath());
        return file;
    }

    private View row(CreationActivity creations, String name) throws Exception {
        RecyclerView list = creations.recyclerView;
        // Waiting until there are as many child views as adapter items means every row is bound
        // before the search, so a missing name ends in the AssertionError below.
        Jobs.until(() -> list.getChildCount() == list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txttitle)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theDrawerOpensCreationsWhichListsSavedFilesInTwoColumnsAndPlaysOne() throws Exception {
        // Storage is marked as mounted here; the no-storage test leaves this out to reach the
        // other branch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File clip = save("clip1.mp4");
        CreationActivity creations = fromDrawer(CreationActivity.class, R.id.nav_creation);

        assertEquals(2, ((GridLayoutManager) creations.recyclerView.getLayoutManager()).getSpanCount());
        View row = row(creations, "clip1.mp4");
        // Play is pressed only once the thumbnail has loaded, so the row is fully bound.
        Jobs.until(() -> ((ImageView) row.findViewById(R.id.imageView1)).getDrawable() != null);
        row.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the file's absolute path as its "url" extra.
        assertEquals(clip.getAbsolutePath(), play.getStringExtra("url"));
        creations.findViewById(R.id.backpress).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void shareOffersTheScannedFileAndDeleteRemovesFileAndRow() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File clip = save("clip1.mp4");
        save("clip2.mp4");
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();

        row(creations, "clip1.mp4").findViewById(R.id.btnShare).performClick();
        // The chooser start is not recorded at click time, so the test polls the looper until it
        // appears.
        Jobs.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Open With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent, whose stream is the file Uri of the saved clip.
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        row(creations, "clip1.mp4").findViewById(R.id.btnDelete).performClick();
        assertFalse(clip.exists());
        // Deleting clip1 leaves one of the two items, and row then confirms that clip2 is still
        // shown.
        assertEquals(1, creations.recyclerView.getAdapter().getItemCount());
        row(creations, "clip2.mp4");
    }

    @Test
    public void withoutMountedStorageCreationsSaysSoAndListsNothing() throws Exception {
        // No storage state is set, so the screen takes its no-SD-card branch even though a file
        // was saved.
        save("clip1.mp4");
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, creations.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theDrawerOpensThePrivacyPolicyWithJavaScriptAndTheAdDialogClosesWithoutFill() throws Exception {
        PrivacyActivity privacy = fromDrawer(PrivacyActivity.class, R.id.nav_privacy);
        WebView web = privacy.findViewById(R.id.webview);
        assertEquals("https://privacy-policy.example/home", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Neither fill switch is set, so the wait dialog has to close through the no-fill path.
        Jobs.until(() -> !privacy.progressDialog.isShowing());
    }
}
