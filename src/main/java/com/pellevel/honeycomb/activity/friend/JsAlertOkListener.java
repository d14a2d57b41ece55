/*
 * OK-button handler for the alert dialog SnsChromeClient shows; it confirms the stored JsResult so
 * the page's blocked alert call can return.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener
{
	final SnsChromeClient chromeClient;
	private final JsResult result;

	JsAlertOkListener(SnsChromeClient client, JsResult result)
	{
		this.chromeClient = client;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		result.confirm();
	}
}
