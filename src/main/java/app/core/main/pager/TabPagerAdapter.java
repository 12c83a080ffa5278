/*
 * Supplies one fragment per tab entry to a ViewPager. getCount and getPageTitle read the shared
 * tabs list directly, and getItem picks the fragment class from the entry's title, so the order of
 * the list fixes the order of the pages.
 */
package app.core.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.feed.model.TabItem;
import app.feed.ui.LovingFragment;
import app.feed.ui.RunningFragment;

import com.galneno.mitronvideo.MainActivity;

import java.util.ArrayList;

/**
 * One page a tab: the "Love & Sad" tab lists LovingFragment, the "Trending" tab RunningFragment.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<TabItem> tabs;
    public final MainActivity activity;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<TabItem> tabs, MainActivity activity) {
        super(fragmentManager);
        this.tabs = tabs;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The literal-first equals is false for a null title, so only an exact "Love & Sad" match
        // gets LovingFragment; "Trending" or any other title falls through to RunningFragment.
        if ("Love & Sad".equals(tabs.get(position).title)) {
            return new LovingFragment();
        }
        return new RunningFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
