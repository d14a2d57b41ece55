/*
 * Chrome client for FriendInviteSnsActivity that turns each page alert into a non-cancelable
 * native dialog with the page's message and one ok button; returning true tells the WebView the
 * alert is handled, and JsAlertOkListener confirms the result.
 */
package com.pellevel.honeycomb.activity.friend;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SnsChromeClient extends WebChromeClient
{
	final FriendInviteSnsActivity activity;

	SnsChromeClient(FriendInviteSnsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle("111").setMessage(message)
				.setPositiveButton("ok", new JsAlertOkListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
}
