/*
 * Dialog button handler that confirms the pending JavaScript result, so the page's script
 * continues once the alert shown by ShopWebChromeClient is dismissed.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmClickListener implements DialogInterface.OnClickListener {
	final ShopWebChromeClient chromeClient;
	private final JsResult result;

	JsConfirmClickListener(ShopWebChromeClient shopWebChromeClient, JsResult result) {
		chromeClient = shopWebChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
