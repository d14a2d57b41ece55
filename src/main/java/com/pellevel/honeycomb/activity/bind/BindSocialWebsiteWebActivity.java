/*
 * Hosts the OAuth page for account binding. onCreate queues SinaOauthUrlLoader, whose loadUrl call
 * posts LoadWebUrlRunnable to set up webView with OAuthWebViewClient. When that client reaches the
 * callback URL it calls bindAccount, which queues BindAccountTask.
 */
package com.pellevel.honeycomb.activity.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.HashMap;
import java.util.Map;

public class BindSocialWebsiteWebActivity extends BaseActionBarActivity {

	WebView webView;

	/**
	 * The cancel button (right button 1) returns RESULT_CANCELED with the "bind" extra also set to
	 * RESULT_CANCELED.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.actionbar_right_firstbtn:
			intent = new Intent();
			intent.putExtra("bind", Activity.RESULT_CANCELED);
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoadingView();
		setActionBarTitles("绑定社交网站", null);
		setRightButtonText("取消", 1);
		setRightButtonListener(this, 1);
		TaskQueue.getInstance().enqueue(false, new SinaOauthUrlLoader(this));
	}

	/**
	 * Back also returns RESULT_CANCELED, but with "bind" set to RESULT_FIRST_USER, which lets the
	 * caller tell it apart from the cancel button; returning true skips the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("bind", Activity.RESULT_FIRST_USER);
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("SetJavaScriptEnabled")
	final void loadUrl(String url) {
		runOnUiThread(new LoadWebUrlRunnable(this, url));
	}

	/**
	 * Reads the text after the first '?' as '&'-separated key=value pairs;
	 * "a/cb.json?code=abc&state=1" gives code→abc and state→1. With no '?' the query stays empty
	 * and an empty map is returned.
	 */
	final Map parseQuery(String url) {
		Map result = new HashMap();
		String inputQuery = "";
		int length = url.length();
		for (int i = 0; i < length; i++) {
			char c = url.charAt(i);
			if (c == '?') {
				inputQuery = url
						.substring(i + 1, length);
				break;
			}
		}
		int queryLength = inputQuery.length();
		String key = "";
		int lastEndIx = 0;
		for (int i = 0; i < queryLength; i++) {
			char c = inputQuery.charAt(i);
			if (c == '=') {
				key = inputQuery.substring(lastEndIx, i);
				lastEndIx = i + 1;
			}
			if (c == '&' || i == queryLength - 1) {
				String value = i == queryLength - 1 ? inputQuery.substring(
						lastEndIx, queryLength) : inputQuery.substring(
						lastEndIx, i);
				result.put(key, value);
				lastEndIx = i + 1;
			}
		}
		return result;
	}

	/**
	 * Scans from the end, so "h/x/cb.json" with '/' gives "cb.json"; returns "" when s never
	 * occurs.
	 */
	public final String substringAfterLast(String last, char s) {
		String result = "";
		int length = last.length();
		for (int i = length - 1; i >= 0; i--) {
			char c = last.charAt(i);
			if (c == s) {
				result = last.substring(i + 1, length);
				break;
			}
		}
		return result;
	}

	/**
	 * Returns "" rather than the whole string when the separator is absent.
	 */
	final String substringBefore(String query, char separator) {
		String result = "";
		int length = query.length();

		for (int i = 0; i < length; i++) {
			char c = query.charAt(i);
			if (c == separator) {
				result = query.substring(0, i);
				break;
			}
		}
		return result;
	}

	/**
	 * The first argument is the full URL whose query is parsed, and the second is that URL without
	 * its query.
	 */
	final void bindAccount(String callbackUrl, String path) {
		showLoadingView();
		TaskQueue.getInstance().enqueue(false,
				new BindAccountTask(this, callbackUrl, path));
	}
}
