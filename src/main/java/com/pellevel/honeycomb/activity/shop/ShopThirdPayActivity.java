/*
 * Hosts a JavaScript-enabled WebView that loads the "url" extra, which BuyWebViewClient supplies
 * for openPush links. The "完成" right button and the back key both clear the web history and
 * finish, so the page's own history is never walked back.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

public class ShopThirdPayActivity extends BaseActionBarActivity {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Right-button slot 1, given its text and this listener in onCreate.
            case R.id.actionbar_right_firstbtn:
                webView.clearHistory();
                finish();
                break;
            default:
                break;
        }
    }

    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightButtonText("完成", 1);
        setRightButtonListener(this, 1);

        Intent intent = this.getIntent();
        // Null when the extra is absent.
        String url = intent.getStringExtra("url");

        webView = (WebView)findViewById(R.id.shop_pay_webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new ShopThirdPayWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen instead of going back in the page, and returning true consumes
        // the key; other keys return false without reaching the base class.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            webView.clearHistory();
            finish();
            return true;
        }
        return false;
    }
}
