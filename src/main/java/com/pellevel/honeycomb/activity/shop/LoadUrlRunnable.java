/*
 * Loads a prepared URL, such as the javascript: call built by AjaxFinishedCallback, into the
 * activity's WebView; it is posted through runOnUiThread.
 */
package com.pellevel.honeycomb.activity.shop;

final class LoadUrlRunnable implements Runnable {
	final AjaxFinishedCallback callback;
	private final String url;

	LoadUrlRunnable(AjaxFinishedCallback ajaxFinishedCallback, String url) {
		callback = ajaxFinishedCallback;
		this.url = url;
	}

	@Override
	public void run() {
		callback.webViewClient.activity.webView.loadUrl(url);
	}
}
