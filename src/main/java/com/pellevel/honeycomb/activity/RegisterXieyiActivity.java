/*
 * Shows the registration agreement page in a WebView with zooming enabled and JavaScript turned
 * off. Links clicked inside the page are loaded into the same view by the WebViewClient rather
 * than handed to another app.
 */
package com.pellevel.honeycomb.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellevel.honeycomb.R;

import java.util.HashMap;

public class RegisterXieyiActivity extends BaseActivity
{

	private WebView agreementView;
	HashMap extraHeaders;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarTitles("注册协议", null);
		agreementView = (WebView) findViewById(R.id.registerXieyi);
		agreementView.setInitialScale(100);
		agreementView.getSettings().setSupportZoom(true);
		agreementView.getSettings().setBuiltInZoomControls(true);// 设置支持缩放插件
		agreementView.getSettings().setJavaScriptEnabled(false);// 不执行Javascript
		agreementView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置代理客户端使得这些活动包含在内部
		agreementView.setWebViewClient(new WebViewClient()
		{
			// Returning true after loadUrl tells the WebView the navigation was handled here, so
			// every followed link stays in this view.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});

		agreementView.setWebChromeClient(new AgreementChromeClient(this));

		agreementView.loadUrl("http://agreement.example:8080/HoneycombWeb/registerContract.html");
	}
}
