/*
 * Keeps the tab strip in step with swipes on the shop detail pager: when a page is selected, the
 * tab view at the same index goes to the activity's loadTop.
 */
package com.pellevel.honeycomb.activity.shop;

import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;
import android.support.v4.view.ViewPager;

class ShopDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShopDetailPagerActivity activity;
    boolean pageFlag;

    ShopDetailPageChangeListener(final ShopDetailPagerActivity activity) {
        this.activity = activity;

        this.pageFlag = false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs and pages share indexes, so TABS needs one child per page; selecting page 2 passes
        // the third tab view.
        this.activity.loadTop(((LinearLayout) this.activity.findViewById(R.id.TABS)).getChildAt(position));
    }
}
