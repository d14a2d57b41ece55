/*
 * Watches WebView navigation for the OAuth callback. Both hooks take the last path segment of the
 * URL without its query; sinaOAuthCallBack.json triggers bindAccount, and anything else loads
 * between loading and progress views. Certificate errors cancel the load.
 */
package com.pellevel.honeycomb.activity.bind;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OAuthWebViewClient extends WebViewClient {
	final LoadWebUrlRunnable owner;

	OAuthWebViewClient(LoadWebUrlRunnable owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("webView测试", "shouldOverrideUrlLoading执行");
		String callbackUrl = owner.activity.substringBefore(url, '?');
		String path = owner.activity.substringAfterLast(callbackUrl, '/');
		if ("sinaOAuthCallBack.json".equals(path)) {
			owner.activity.bindAccount(url, callbackUrl);
		} else {
			owner.activity.showLoadingView();
			view.loadUrl(url);
			owner.activity.showProgressView();
		}
		// Returning true keeps the WebView from loading the URL on its own, which is why the else
		// branch loads it explicitly.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("webView测试", "shouldOverrideUrlLoading执行");
		String callbackUrl = owner.activity.substringBefore(url, '?');
		String path = owner.activity.substringAfterLast(callbackUrl, '/');
		if ("sinaOAuthCallBack.json".equals(path)) {
			owner.activity.bindAccount(url, callbackUrl);
		} else {
			//loading
			owner.activity.showLoadingView();
			super.onPageStarted(view, url, favicon);
			owner.activity.showProgressView();
		}

	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
								   SslError error) {

		// 证书无效时不继续加载
		handler.cancel();

	}
}
