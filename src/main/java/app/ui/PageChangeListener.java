/*
 * Page change listener for MainActivity's ViewPager. All three callbacks have empty bodies, so
 * paging triggers no action here.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.galneno.mitronvideo.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity hostActivity;

    public PageChangeListener(MainActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
