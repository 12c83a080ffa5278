/*
 * Home screen with a navigation drawer, two tabs in a ViewPager and interstitial ads shown on
 * leaving. The banners are a fallback pair: the Facebook AdView loads first, and its onError sends
 * adRequest to bannerAdView.b. On a back press the activity shows whichever interstitial is ready,
 * helper first, and finishes directly only when neither is ready. The two interstitials reload
 * each other: a Facebook dismissal sends interstitialRequest to interstitialHelper.b, and the
 * helper's a() and b(int) callbacks call facebookInterstitial.loadAd. Drawer items open
 * PrivacyActivity or CreationActivity.
 */
package com.galneno.mitronvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.AdUnitIds;
import app.ui.PageChangeListener;
import app.feed.model.TabItem;
import app.core.main.pager.TabPagerAdapter;
import b.d.b.a.a.b_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.e;
import b.d.b.a.a.g;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    public TabPagerAdapter pagerAdapter;
    /**
     * Static; onDestroy clears it so the destroyed activity's pager is no longer reachable through
     * the class.
     */
    public static ViewPager viewPager;
    public g bannerAdView;
    public AdView facebookBannerAd;
    public LinearLayout bannerContainer;
    public b.d.b.a.a.j interstitialHelper;
    public InterstitialAd facebookInterstitial;
    /**
     * Reset to 0 on each back press that does not close the drawer; the ad callbacks check for 0
     * before calling onBackPressed and finish.
     */
    public int backPressCount = 0;
    public ArrayList<TabItem> tabItems = new ArrayList<TabItem>();
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    @Override
    public void onBackPressed() {
        // An open drawer takes priority: that back press only closes it and shows no ad.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            backPressCount = 0;
            // The helper is checked before Facebook, so when both are ready the helper's f() runs
            // and the Facebook ad stays loaded.
            if (interstitialHelper.a()) {
                //Show admob interstitial
                if (interstitialHelper.a())
                    interstitialHelper.f();
            } else if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();

            }else{
                // Reached only when neither interstitial is ready; BackPressHandler.handle runs
                // before finish closes the activity.
                BackPressHandler.handle();
                finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.bannerContainer = (LinearLayout) findViewById(R.id.admobbanner_container);
        this.bannerAdView = new g(this);
        bannerAdView.setAdSize(e.f);
        bannerAdView.setAdUnitId(AdUnitIds.secondaryToken);

        this.bannerContainer.addView(this.bannerAdView);

        // Declared final for the anonymous banner listener, which sends it to bannerAdView only if
        // the Facebook banner fails.
        final d_2 adRequest = new d_2.a_2().a();
        facebookBannerAd = new AdView(this, AdUnitIds.quaternaryToken, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(facebookBannerAd);
        //load the ad
        facebookBannerAd.loadAd();

        facebookBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerAdView.b(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Initialize interstitial helper
        interstitialHelper = new b.d.b.a.a.j(this);
        this.interstitialHelper.d(AdUnitIds.tertiaryToken);

        // Request interstitial ad
        final d_2 interstitialRequest = new d_2.a_2().a();
        // The helper receives the first interstitial request at startup; the Facebook interstitial
        // is created next but not loaded here.
        interstitialHelper.b(interstitialRequest);

        // Initialize facebook
        facebookInterstitial = new InterstitialAd(this, AdUnitIds.quinaryToken);

        // a() calls onBackPressed and finish when backPressCount is 0, then starts a Facebook
        // load; b(int) only starts that load. In this class these are the only places
        // facebookInterstitial.loadAd is called.
        this.interstitialHelper.c(new b_2() {
            @Override
            public void a() {
                if (backPressCount == 0) {
                    onBackPressed();
                    finish();
                }
                facebookInterstitial.loadAd();

            }

            @Override
            public void b(int i) {
                facebookInterstitial.loadAd();
            }

            @Override
            public void e() {

            }
        });

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // After a Facebook interstitial closes, the same exit path as a() runs, and then the
            // helper is sent the next request.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (backPressCount == 0) {
                    onBackPressed();
                    finish();
                }
                interstitialHelper.b(interstitialRequest);

            }

            // A failed Facebook load is only logged; nothing here requests another ad from either
            // source.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("FacebookFailed","onError: ");
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });



        viewPager = findViewById(R.id.view_pager);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        tabLayout = findViewById(R.id.tab_layout);

        // Set ActionBar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The tabs are built from this list: ids 1 and 2, each with a title and a drawable icon,
        // and the adapter and the tab loop below follow its order.
        TabItem tabItem = new TabItem();
        tabItem.id = "1";
        tabItem.title = "Trending";
        tabItem.icon = R.drawable.tre;
        tabItems.add(tabItem);

        tabItem = new TabItem();
        tabItem.id = "2";
        tabItem.title = "Love & Sad";
        tabItem.icon = R.drawable.fav;
        tabItems.add(tabItem);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems, MainActivity.this);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 is more than the one neighbour either of the two pages has, so both pages
        // stay created while the user switches.
        viewPager.setOffscreenPageLimit(2);

        // Notify observers that the pages changed
        pagerAdapter.notifyDataSetChanged();
        // setupWithViewPager creates one tab per adapter page, which the loop below relies on.
        tabLayout.setupWithViewPager(viewPager);


        for (int i = 0; i < tabItems.size(); i++) {
            // getTabAt(i) is dereferenced, so the adapter must report at least tabItems.size()
            // pages, and custom_layout must contain tv_tab and tab_icon.
            tabLayout.getTabAt(i).setCustomView(R.layout.custom_layout);
            TextView tab = ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab));
            // Concatenating with an empty string turns a null title into the text "null".
            tab.setText("" + tabItems.get(i).title);

            Drawable unwrappedDrawable = ContextCompat.getDrawable(this, tabItems.get(i).icon);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            ImageView imageView = ((ImageView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_icon));
            imageView.setImageDrawable(wrappedDrawable);

        }
        ViewPager pager = viewPager;
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);


        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Registered as a drawer listener so the toolbar icon follows open and close events.
        drawerLayout.addDrawerListener(mDrawerToggle);

        // Sync the toggle indicator with the drawer state
        mDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }
    @Override
    public void onDestroy() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.a();
        }
        viewPager = null;
        super.onDestroy();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than nav_privacy opens CreationActivity; returning true marks the tapped
        // item as selected.
        Class<?> screen = item.getItemId() == R.id.nav_privacy ? PrivacyActivity.class : CreationActivity.class;
        startActivity(new Intent(this, screen));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * As on the other screens, c() runs before super.onPause, while in onResume d() runs after
     * super.onResume.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.c();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.d();
        }
    }

}
