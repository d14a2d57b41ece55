/*
 * WebViewClient for BlogYouhuiWebActivity whose shouldOverrideUrlLoading returns true for every
 * URL. Link navigations are therefore not loaded in the WebView, and page-start events are
 * ignored.
 */
package com.pellevel.honeycomb.activity.blog;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class YouhuiWebViewClient extends WebViewClient
 {
	final BlogYouhuiWebActivity activity;
	YouhuiWebViewClient(BlogYouhuiWebActivity activity)
	{
		this.activity = activity;
	}
	public boolean shouldOverrideUrlLoading(WebView view, String url){
         return true;
     }
     @Override
     public void onPageStarted(WebView view, String url, Bitmap favicon) {
     }
 }
