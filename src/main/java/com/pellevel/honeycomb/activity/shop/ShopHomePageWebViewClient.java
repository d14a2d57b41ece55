/*
 * Keeps link clicks inside this WebView. Each URL is loaded into the same view, between
 * showLoadingView and showProgressView, and returning true tells the WebView that the app handled
 * it.
 */
package com.pellevel.honeycomb.activity.shop;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShopHomePageWebViewClient extends WebViewClient {

    final ShopHomePageWebActivity activity;

    ShopHomePageWebViewClient(ShopHomePageWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.activity.showLoadingView();

        view.loadUrl(url);

        this.activity.showProgressView();

        return true;
    }
}
