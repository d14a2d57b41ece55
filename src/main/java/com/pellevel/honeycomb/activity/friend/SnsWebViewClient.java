/*
 * WebView client that loads every requested URL in the same WebView and returns true, so links
 * never hand off to an external browser.
 */
package com.pellevel.honeycomb.activity.friend;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SnsWebViewClient extends WebViewClient
{
	final FriendInviteSnsActivity activity;

	SnsWebViewClient(FriendInviteSnsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
