/*
 * Fetches the home page advertisements and stores their count on the activity as bannerCount. When
 * there is at least one, it posts ShopHomePageBannerRenderer to the UI thread with the list and
 * the scroll view. With no ads nothing is built. API and I/O errors go only to CrashReporter.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;

import java.io.IOException;
import java.util.List;

class ShopHomePageLoadTask implements com.pellevel.honeycomb.utils.ResultCallback {

    final ShopHomePageActivity activity;
    private final MyScrollView scrollView;

    ShopHomePageLoadTask(ShopHomePageActivity activity, MyScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(Object result) {
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // 查询广告信息
            final List cities = client.getAdvertisements().getAdvertisements();

            // Set before the renderer is posted, because the renderer reads bannerCount for the
            // side buffer and the indicator check.
            this.activity.bannerCount = cities.size();

            if (this.activity.bannerCount != 0) {
                this.activity
                        .runOnUiThread(new ShopHomePageBannerRenderer(this, cities, this.scrollView));
            }
        } catch (ApiException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e, this.activity);
        } catch (IOException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e, this.activity);
        }
    }
}
