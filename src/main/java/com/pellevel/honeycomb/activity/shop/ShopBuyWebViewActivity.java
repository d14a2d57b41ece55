/*
 * Opens the address from the "url" extra in a WebView with zoom, built-in zoom controls and
 * JavaScript turned on, using BuyWebViewClient and ShopWebChromeClient. Returning from request
 * code 0 runs the page's fgmlOnload function.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

import java.util.HashMap;

public class ShopBuyWebViewActivity extends BaseActionBarActivity {

    WebView webView;
    HashMap params;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for any result code under request 0, including a cancel.
        if (requestCode == 0)
            webView.loadUrl("javascript:fgmlOnload()");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new BuyWebViewClient(this));
        webView.setWebChromeClient(new ShopWebChromeClient(this));
        webView.loadUrl(url);
    }
}
