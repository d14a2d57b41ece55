/*
 * Stops the scroll view from taking touches while a finger is on the banner. On touch start it
 * asks the scroll view not to intercept, and on touch end it allows interception again.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.library.utils.pager.FlowEventListener;

class ShopHomePageBannerTouchListener implements FlowEventListener {

    final ShopHomePageBannerRenderer owner;
    private final MyScrollView scrollView;

    ShopHomePageBannerTouchListener(ShopHomePageBannerRenderer outerInstance, MyScrollView scrollView) {
        owner = outerInstance;
        this.scrollView = scrollView;
    }

    @Override
    public void onTouchStart() {
        this.scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onTouchEnd() {
        this.scrollView.requestDisallowInterceptTouchEvent(false);
    }
}
