/*
 * Tests the main screen end to end. open serves the data, sets the base address the splash would
 * have stored, lets the second screen's three-second wait pass and builds MainActivity from the
 * intent that screen started. The helpers find tab pages by the ViewPager fragment tag, draw
 * frames so drawer motion completes, catch a row in the middle of an animation, and wait until a
 * feed shows a given number of settled rows. The tests cover the toolbar, the tabs and their
 * pages, row taps, the drawer, back with and without a ready ad, feed parsing, pull-to-refresh,
 * offline dialogs, and the animations for inserted and removed rows.
 */
package com.galneno.mitronvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.model.MediaItem;
import app.feed.ui.LovingFragment;
import app.feed.ui.RunningFragment;
import app.ui.AdUnitIds;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private FileServer server;
    private final String primary = AdUnitIds.primaryToken;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        AdUnitIds.primaryToken = primary;
        b.d.b.a.a.d_2.fill = false;
        ShadowChoreographer.setPaused(false);
    }

    /** The served base address, which the splash reads from the database. */
    private static String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url) + "/";
    }

    /** Serves the data (running.json replaced unless null), then opens MainActivity as the second screen does. */
    private MainActivity open(String running) throws Exception {
        // Passing null keeps every served file as it is; a string replaces only running.json,
        // which the Trending feed loads.
        server = Jobs.serve(running == null ? Collections.emptyMap() : Collections.singletonMap("running.json", running));
        AdUnitIds.primaryToken = base();
        Second_Activity second = Robolectric.buildActivity(Second_Activity.class).setup().get();
        // Three seconds is the second screen's wait before it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
    }

    private static Fragment page(MainActivity main, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 0 finds the Trending page once it has been created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** Robolectric lays out but never draws; draws a second of frames so the drawer settles. */
    private static void frames(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // An offscreen bitmap the size of the window gives draw a target.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps make about one second at 60 frames a second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Steps frames until the row is part-way through an animation, faded and raised. */
    private static View midway(RecyclerView list, int index) {
        View row = null;
        // The loop runs at most 30 steps, about half a second, and stops at the first step where
        // the row exists with an alpha strictly between 0 and 1.
        for (int i = 0; i < 30 && (row == null || row.getAlpha() <= 0f || row.getAlpha() >= 1f); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            row = list.getChildAt(index);
        }
        // A negative translationY means the row is still above its final place.
        assertTrue(row.getAlpha() > 0f && row.getAlpha() < 1f && row.getTranslationY() < 0f);
        return row;
    }

    /** Waits for `rows` rows with their thumbnails and no animation left, each titled, in place. */
    private static void rows(RecyclerView list, int rows) throws InterruptedException {
        Jobs.until(() -> {
            // Each poll advances a full second, so thumbnails can load and animations can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The feed counts as loaded only when exactly this many rows are on screen, no item
            // animation is running and every thumbnail is set.
            boolean loaded = list.getChildCount() == rows && !list.getItemAnimator().isRunning();
            for (int i = 0; loaded && i < rows; i++) {
                loaded = ((ImageView) list.getChildAt(i).findViewById(R.id.ivVideoListItem)).getDrawable() != null;
            }
            return loaded;
        });
        for (int i = 0; i < rows; i++) {
            View row = list.getChildAt(i);
            // Titles follow the row's position rather than the data: the refresh test's lone clip2
            // row reads Video_0, although clip2 was Video_1 before.
            assertEquals("Video_" + i, ((TextView) row.findViewById(R.id.tvVideoListItem)).getText().toString());
            // Full alpha and a zero offset show that any item animation has ended.
            assertEquals(1f, row.getAlpha(), 0f);
            assertEquals(0f, row.getTranslationY(), 0f);
        }
    }

    @Test
    public void showsToolbarDrawerToggleAndTheTwoTabsWithTheirFeeds() throws Exception {
        MainActivity main = open(null);

        assertNotNull(main.getSupportActionBar());
        assertNotNull(main.toolbar.getNavigationIcon());
        // The tab order matches the adapter: "Trending" at position 0 gets RunningFragment, and
        // "Love & Sad" at position 1 gets LovingFragment.
        String[] titles = {"Trending", "Love & Sad"};
        assertEquals(2, main.tabLayout.getTabCount());
        for (int i = 0; i < 2; i++) {
            View tab = main.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tv_tab)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.tab_icon)).getDrawable());
        }
        assertTrue(page(main, 0) instanceof RunningFragment);
        assertTrue(page(main, 1) instanceof LovingFragment);
    }

    @Test
    public void eachFeedListsItsRowsAndATapPlaysTheRowsVideo() throws Exception {
        MainActivity main = open(null);
        RecyclerView running = ((RunningFragment) page(main, 0)).recyclerView;
        // The default data gives the Trending feed two rows and the Love & Sad feed one.
        rows(running, 2);
        rows(((LovingFragment) page(main, 1)).recyclerView, 1);

        running.getChildAt(1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The second row's url extra is the base address joined with clip2.mp4.
        assertEquals(base() + "clip2.mp4", play.getStringExtra("url"));
    }

    @Test
    public void backClosesTheDrawerOpenedByTheToggleThenFinishesWhenNoAdIsReady() throws Exception {
        MainActivity main = open(null);
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle is found by its content description, not by an id.
        main.toolbar.findViewsWithText(toggle, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.onBackPressed();
        // Drawing frames lets the close finish; this back only closed the drawer, so the screen
        // stays.
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // With no ad filled, the second back finishes straight away.
        assertTrue(main.isFinishing());
    }

    @Test
    public void backShowsAReadyInterstitialAndFinishesWhenItCloses() throws Exception {
        b.d.b.a.a.d_2.fill = true;
        MainActivity main = open(null);
        // The idle comes first so the ad work posted at startup runs before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        // Back leaves the screen open while the ad is up; the next idle closes the ad, and then
        // the screen finishes.
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheCreationsAndThePrivacyScreens() throws Exception {
        MainActivity main = open(null);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_creation, 0);
        assertEquals(CreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEntryMissingAKeyIsSkipped() throws Exception {
        // The first entry has no vid, so only the second one survives: one row, titled Video_0,
        // whose tap passes its vid "clip1.mp4" through unchanged as the url.
        MainActivity main = open("{\"data\":[{\"img\":\"" + base() + "thumb2.png\"},"
                + "{\"img\":\"" + base() + "thumb1.png\",\"vid\":\"clip1.mp4\"}]}");
        RecyclerView running = ((RunningFragment) page(main, 0)).recyclerView;
        rows(running, 1);
        running.getChildAt(0).performClick();
        assertEquals("clip1.mp4", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aRefreshClearsTheListAndReloadsTheFeed() throws Exception {
        MainActivity main = open(null);
        RunningFragment feed = (RunningFragment) page(main, 0);
        rows(feed.recyclerView, 2);
        // Writing into the server's root changes what the next fetch returns without restarting
        // the server.
        Files.write(new File(server.root, "running.json").toPath(),
                ("{\"data\":[{\"img\":\"" + base() + "thumb2.png\",\"vid\":\"clip2.mp4\"}]}").getBytes());

        // The pull gesture ends in a view animation, which Robolectric never draws: call its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.swipeRefresh)).onRefresh();
        rows(feed.recyclerView, 1);
        // The file now holds only clip2, so after the refresh the list has one row, not three, and
        // that row's item carries the clip2 video url.
        assertEquals("clip2.mp4", feed.items.get(0).videoUrl);
        // The spinner is turned off once the reload finishes.
        assertFalse(feed.swipeRefresh.isRefreshing());
    }

    @Test
    public void offlineEachFeedShowsTheNoConnectionDialogInstead() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = open(null);

        // Each feed shows its own dialog, so two are shown.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals("No Internet connection.", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds pass and the Trending list still holds nothing, so nothing was loaded.
        assertTrue(((RunningFragment) page(main, 0)).items.isEmpty());
    }

    @Test
    public void addedRowsAnimateInToTheirPlaceAndRemovedRowsAnimateOut() throws Exception {
        MainActivity main = open(null);
        RunningFragment feed = (RunningFragment) page(main, 0);
        rows(feed.recyclerView, 2);
        // The choreographer is paused here and unpaused in stop; midway and rows then step the
        // animations through looper time.
        ShadowChoreographer.setPaused(true);

        feed.items.add(new MediaItem(base() + "thumb1.png", "clip1.mp4"));
        // Inserting at index 2 adds a third row, which midway then catches faded and raised above
        // its place.
        feed.adapter.notifyItemInserted(2);
        View added = midway(feed.recyclerView, 2);
        // Once settled, the new row reads Video_2 at full alpha.
        rows(feed.recyclerView, 3);

        feed.items.remove(2);
        feed.adapter.notifyItemRemoved(2);
        // Partway through the removal, the old row is still attached while it fades out.
        assertNotNull(midway(feed.recyclerView, 2).getParent());
        rows(feed.recyclerView, 2);
        // Once the list has settled, the removed view has been detached from it.
        assertNull(added.getParent());
    }
}
