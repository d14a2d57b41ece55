/*
 * WebViewClient for ShopThirdPayActivity: loads http and https links in the activity's WebView,
 * cancels pages with SSL errors, and on a load error blanks the page and shows a dialog with the
 * error text.
 */
package com.pellevel.honeycomb.activity.shop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShopThirdPayWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	// Other schemes are dropped; returning true keeps the WebView from handling any URL
    	// itself.
    	if(url.startsWith("http")){
    		activity.webView.loadUrl(url);
    	}
        return true;
    }

    @SuppressLint({ "NewApi" })
	@Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    	handler.cancel();
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Replacing the content with an empty page hides the WebView's built-in error page.
		view.loadData("", "text/html", "utf-8");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(description);
		builder.setTitle("提示");
		builder.setPositiveButton("确定",new ThirdPayErrorDialogListener(this));
		builder.create();
		builder.show();
		super.onReceivedError(view, errorCode, description, failingUrl);
    }

    ShopThirdPayWebViewClient(ShopThirdPayActivity activity) {
        this.activity = activity;
    }

    final ShopThirdPayActivity activity;
}
