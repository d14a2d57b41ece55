/*
 * Configures webView on the UI thread with zoom, JavaScript and automatic window opening enabled
 * and the cache turned off, attaches OAuthWebViewClient, then loads the URL.
 */
package com.pellevel.honeycomb.activity.bind;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;

class LoadWebUrlRunnable implements Runnable {
	final BindSocialWebsiteWebActivity activity;
	private final String url;

	LoadWebUrlRunnable(BindSocialWebsiteWebActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		activity.webView = (WebView) activity.findViewById(R.id.webView);
		activity.webView.getSettings().setSupportZoom(true);
		activity.webView.getSettings().setBuiltInZoomControls(true);
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The client is attached before loadUrl so the first navigation already goes through the
		// callback check.
		activity.webView.setWebViewClient(new OAuthWebViewClient(this));
		activity.webView.loadUrl(url);
	}
}
