/*
 * Builds the home page advertisement banner on the UI thread once the list has been fetched. It
 * measures the placeholder image, hides it, gives the ViewFlow that height, links touch handling
 * to the scroll view and installs a BannerAdapter over the list. With more than one banner it also
 * sets up the circle indicator and starts auto-flipping. A single banner stays still and has no
 * indicator.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BannerAdapter;
import com.pellevel.library.utils.pager.CircleFlowIndicator;
import com.pellevel.library.utils.pager.ViewFlow;

import java.util.List;

class ShopHomePageBannerRenderer implements Runnable {

    final ShopHomePageLoadTask owner;
    private final List cities;
    private final MyScrollView scrollView;

    ShopHomePageBannerRenderer(ShopHomePageLoadTask outerInstance, List cities,
            MyScrollView scrollView) {
        owner = outerInstance;
        this.cities = cities;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        final ImageView placeHolder = (ImageView) this.owner.activity
                .findViewById(R.id.SHOP_BANNER_PLACE_HOLDER);

        // 获得高度
        int height = placeHolder.getHeight();

        // 隐藏占位图片
        placeHolder.setVisibility(View.GONE);

        // 展示广告
        this.owner.activity.viewFlow = (ViewFlow) this.owner.activity
                .findViewById(R.id.SHOP_BANNER_FLOW);

        // 设置高度
        ViewGroup.LayoutParams params = this.owner.activity.viewFlow
                .getLayoutParams();

        // The height is read before the placeholder goes GONE, so the banner takes exactly the
        // space the placeholder had.
        params.height = height;

        this.owner.activity.viewFlow.setLayoutParams(params);

        this.owner.activity.viewFlow.setEvent(new ShopHomePageBannerTouchListener(this,
                this.scrollView));

        // 设置适配器
        this.owner.activity.bannerAdapter = new BannerAdapter(this.owner.activity, this.cities);
        this.owner.activity.viewFlow.setAdapter(this.owner.activity.bannerAdapter);
        // The side buffer equals bannerCount, which ShopHomePageLoadTask set from the number of
        // fetched ads.
        this.owner.activity.viewFlow.setmSideBuffer(this.owner.activity.bannerCount);

        if (this.owner.activity.bannerCount > 1) {
            this.owner.activity.flowIndicator = (CircleFlowIndicator) this.owner.activity
                    .findViewById(R.id.SHOP_BANNER_FLOW_INDICATOR);

            // The indicator draws dots of radius 6 with an opaque white fill and a white stroke at
            // alpha 0x44.
            this.owner.activity.flowIndicator.setRadius(6.f);
            this.owner.activity.flowIndicator.setFillColor(0xFFFFFFFF);
            this.owner.activity.flowIndicator.setStrokeColor(0x44FFFFFF);

            this.owner.activity.viewFlow.setFlowIndicator(this.owner.activity.flowIndicator);

            // 定时切换广告
            this.owner.activity.viewFlow.setTimeSpan(4000L);
            // The starting position is always a multiple of the count: 3 banners start at 3000.
            // The setTimeSpan(4000L) call above sets the flip interval to 4000 ms.
            this.owner.activity.viewFlow
                    .setSelection(this.owner.activity.bannerCount * 1000);

            this.owner.activity.viewFlow.startAutoFlow();
        }
    }
}
