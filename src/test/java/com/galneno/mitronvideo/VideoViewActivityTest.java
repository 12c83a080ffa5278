/*
 * Robolectric tests of the video screen: playback of the served clip, saving it under external
 * storage, sharing the saved file and the album and back buttons. Before each test, serve() marks
 * storage as mounted and starts a local file server through Jobs.serve, and stop() ends it
 * afterwards. The Scanner shadow stands in for the media scanner. Jobs.until is used to wait for
 * asynchronous results such as feed rows, toasts and started chooser intents. Helpers open the
 * screen with a URL, tap download and wait for a toast prefix, build the expected save path, and
 * unwrap a share chooser.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ui.RunningFragment;
import app.ui.AdUnitIds;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoViewActivityTest.Scanner.class)
public class VideoViewActivityTest {
    /** The media scanner reports each scanned file back on the main looper, as a file uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // The callback is posted rather than called inline so it arrives later on the main
            // thread. Only paths[0] is reported, so each call is expected to carry one path, and
            // types are ignored.
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0]))));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private FileServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Started fresh for each test; stop() shuts it down even after a failed test.
        server = Jobs.serve(Collections.emptyMap());
        // The trailing slash lets tests append a file name, e.g. base + "clip1.mp4".
        base = app.getString(R.string.firebase_database_url) + "/";
    }

    @After
    public void stop() {
        server.stop();
        // primaryToken is static, so the value one test sets would leak into later tests unless it
        // is put back here.
        AdUnitIds.primaryToken = "hthtrsd";
    }

    private VideoViewActivity open(String url) {
        // The URL goes in the "url" extra; it is the only input these tests give the screen.
        return Robolectric.buildActivity(VideoViewActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    private void download(VideoViewActivity video, String toast) throws Exception {
        video.findViewById(R.id.imgDownloadAction).performClick();
        // String.valueOf turns a missing toast into "null", so the prefix check is safe before any
        // toast appears.
        Jobs.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
    }

    private File saved(String name) {
        // For example, saved("Video_clip2.mp4") gives FunMitvid/Video_clip2.mp4 under the external
        // storage directory.
        return new File(Environment.getExternalStorageDirectory(), "FunMitvid/" + name);
    }

    /** Taps a share button and returns what the chooser it opens offers. */
    private Intent shared(VideoViewActivity video, int button) throws Exception {
        video.findViewById(button).performClick();
        // Peeking waits without consuming the intent, so the next line can still take it.
        Jobs.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The chooser carries the real share intent in EXTRA_INTENT.
        return shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aFeedRowOpensTheVideoScreenWhichPlaysSavesTheServedFileAndLeadsToTheAlbum() throws Exception {
        // Points AdUnitIds.primaryToken at the served base for this test only.
        AdUnitIds.primaryToken = base;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment is expected to be the RunningFragment that holds the feed list.
        RecyclerView rows = ((RunningFragment) main.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        // Rows arrive asynchronously, so the first click waits for at least one.
        Jobs.until(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Reusing the intent that MainActivity started gives the video screen the same extras a
        // real launch would.
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.vd_show));
        assertEquals(base + "clip1.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertFalse(video.getSupportActionBar().isShowing());
        video.findViewById(R.id.imgDownloadAction).performClick();
        // The progress dialog is checked straight after the tap, before the download ends.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The first toast marks the end of the download, after which the progress dialog is
        // expected to be gone.
        Jobs.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(progress.isShowing());
        File file = saved("Video_clip1.mp4");
        assertEquals("Downloaded at: " + file, ShadowToast.getTextOfLatestToast());
        // The saved bytes must match stubs/data/clip1.mp4, the file the server returns for
        // clip1.mp4.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/clip1.mp4").toPath()), Files.readAllBytes(file.toPath()));

        video.findViewById(R.id.showmyalbum).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        video.findViewById(R.id.Iv_back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void sharingWaitsForOneDownloadThenOffersTheSavedFile() throws Exception {
        VideoViewActivity video = open(base + "clip2.mp4");
        video.findViewById(R.id.Iv_share).performClick();
        assertEquals("Please Download First", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove the WhatsApp button toasts too, not
        // just the earlier share button.
        ShadowToast.reset();
        video.findViewById(R.id.imgShareWhatsandroid).performClick();
        assertEquals("Please Download First", ShadowToast.getTextOfLatestToast());
        download(video, "Downloaded at: ");
        // A second download of the same clip reports that it is already there instead of saving
        // again.
        download(video, "File Already Downloaded");

        Intent share = shared(video, R.id.Iv_share);
        assertEquals(Uri.fromFile(saved("Video_clip2.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // No package lets the chooser offer every app, while the WhatsApp button targets
        // com.whatsapp.
        assertNull(share.getPackage());
        share = shared(video, R.id.imgShareWhatsandroid);
        assertEquals(Uri.fromFile(saved("Video_clip2.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("com.whatsapp", share.getPackage());
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNothingToShare() throws Exception {
        // missing.mp4 is not served, so the download fails and no file should appear.
        VideoViewActivity video = open(base + "missing.mp4");
        download(video, "Something went wrong");
        assertFalse(saved("Video_missing.mp4").exists());
        video.findViewById(R.id.Iv_share).performClick();
        assertEquals("Please Download First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadThatCouldNotBeSavedSharesNothingAndCanBeTriedAgain() throws Exception {
        File inTheWay = saved("Video_clip2.mp4");
        // mkdirs creates a directory at the exact save path, so writing the file there fails.
        inTheWay.mkdirs();
        VideoViewActivity video = open(base + "clip2.mp4");
        download(video, "Something went wrong");
        video.findViewById(R.id.Iv_share).performClick();
        assertEquals("Please Download First", ShadowToast.getTextOfLatestToast());
        // Deleting the empty directory clears the path, so the retry on the same screen succeeds.
        inTheWay.delete();
        download(video, "Downloaded at: ");
    }
}
