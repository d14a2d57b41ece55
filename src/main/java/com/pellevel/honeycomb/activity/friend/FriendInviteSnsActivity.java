/*
 * Shows a social-site binding page in a WebView and passes the current user id as the user_id
 * query parameter. JavaScript, window.open and zoom are enabled and password saving is off;
 * SnsWebViewClient keeps links in the same WebView, and SnsChromeClient turns JavaScript alerts
 * into native dialogs.
 */
package com.pellevel.honeycomb.activity.friend;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

import java.text.MessageFormat;

public class FriendInviteSnsActivity extends BaseActionBarActivity
{
	private WebView webView;

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarTitles("绑定社交网站", null);

		String baseUrl = "http://sns.example:8080/HoneycombPlatform/msn/{0}.jsp?";
		String queryString;
		// MessageFormat replaces the {0} placeholder with logoShow to choose the page; the query
		// string is then appended after the trailing question mark.
		baseUrl = MessageFormat.format(baseUrl, "logoShow");
		queryString = "user_id="
				+ UserDataManager.getInstance().getUserId();

		// 获取WebView
		webView = (WebView) findViewById(R.id.sns_web);
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		// 支持内置缩放控件
		webView.getSettings().setBuiltInZoomControls(true);
		// 支持JS
		webView.getSettings().setJavaScriptEnabled(true);
		// 开启window.open方法
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 明示密码不保存
		webView.getSettings().setSavePassword(false);
		webView.setWebViewClient(new SnsWebViewClient(this));
		webView.setWebChromeClient(new SnsChromeClient(this));
		// 访问URL
		webView.loadUrl(baseUrl + queryString);
	}
}
