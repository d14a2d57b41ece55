/*
 * Watches scroll callbacks from the guide pager. After enough settled callbacks on the last page,
 * it calls enterApp once. It reads and writes swipeCount and swipeEnabled directly on the
 * activity, which is why those fields are package-visible.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final NewFeaturesGuideActivity guideActivity;

    GuidePageChangeListener(NewFeaturesGuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        synchronized (this) {
            if (guideActivity.swipeEnabled) {
                // count repeated swipes past the last page; enough of them leave the guide
                if (position == NewFeaturesGuideActivity.GUIDE_IMAGES.length - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                    guideActivity.swipeCount++;
                } else {
                    guideActivity.swipeCount = 0;
                }
                // With four guide images, the last page is position 3. Six consecutive settled
                // callbacks there raise the count from 0 to 6, the first value above 5. Any other
                // callback in between resets the count to 0. Clearing swipeEnabled keeps later
                // callbacks from calling enterApp a second time.
                if (guideActivity.swipeCount > 5) {
                    guideActivity.swipeEnabled = false;
                    guideActivity.swipeCount = 0;
                    guideActivity.enterApp();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int page) {
        // Coming back to the first page starts the count over.
        if (page == 0) guideActivity.swipeCount = 0;
    }
}
