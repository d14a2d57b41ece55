/*
 * Calls the page's fgmlOnload JavaScript function in the activity's WebView; ShopWebChromeClient
 * posts this once load progress reaches 100.
 */
package com.pellevel.honeycomb.activity.shop;

final class PageLoadedRunnable implements Runnable {
    final ShopWebChromeClient chromeClient;

    PageLoadedRunnable(ShopWebChromeClient shopWebChromeClient) {
        chromeClient = shopWebChromeClient;
    }

    @Override
    public void run() {
        chromeClient.activity.webView.loadUrl("javascript:fgmlOnload()");
    }
}
