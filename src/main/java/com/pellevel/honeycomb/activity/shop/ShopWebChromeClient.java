/*
 * Chrome client for the buy web view. A JavaScript alert becomes a non-cancelable dialog whose ok
 * button confirms the result, and a page that reaches full progress gets its onload hook called
 * through PageLoadedRunnable.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ShopWebChromeClient extends WebChromeClient {
	final ShopBuyWebViewActivity activity;

	ShopWebChromeClient(ShopBuyWebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity).setTitle("111")
				.setMessage(message)
				.setPositiveButton("ok", new JsConfirmClickListener(this, result));
		// Because the dialog cannot be cancelled, ok is the only way out, and it always confirms
		// the JsResult so the script can resume.
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();

		// Returning true tells the WebView that this method has handled the alert.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only a progress of 100 posts the hook; every value is still passed on to super.
		if (newProgress == 100) {
			activity.runOnUiThread(new PageLoadedRunnable(this));
		}
		super.onProgressChanged(view, newProgress);
	}
}
