/*
 * Serves ShopDetailPagerActivity's prebuilt page views to a ViewPager. The views live in the
 * activity's pageViews list. instantiateItem attaches one to the pager and returns the view itself
 * as the page key, isViewFromObject matches by identity, and destroyItem detaches the view again.
 * The constructor fills the first three pages up front.
 */
package com.pellevel.honeycomb.activity.shop;

import android.os.Parcelable;
import android.view.View;

import android.support.v4.view.ViewPager;

class ShopDetailPagerAdapter2 extends android.support.v4.view.PagerAdapter {

    final ShopDetailPagerActivity activity;

    /**
     * pageViews must already hold at least three views when the adapter is built, or get(2) throws
     * IndexOutOfBoundsException.
     */
    public ShopDetailPagerAdapter2(final ShopDetailPagerActivity activity) {
        this.activity = activity;

        // 加载前三个页面的内容
        this.activity.loadTabContent(0, (View) this.activity.pageViews.get(0));
        this.activity.loadTabContent(1, (View) this.activity.pageViews.get(1));
        this.activity.loadTabContent(2, (View) this.activity.pageViews.get(2));
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.activity.pageViews.size();
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager treats every
        // page as gone and rebuilds it from pageViews.
        return -2;
    }

    /**
     * The view is inserted at child index 0 of the pager, and returning that same view lets
     * isViewFromObject match it by reference.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.activity.pageViews.get(
                position), 0);

        return this.activity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, so restoreState has nothing to read back.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
