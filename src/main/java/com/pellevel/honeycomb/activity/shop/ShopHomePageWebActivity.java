/*
 * Shows a web page from the "url" extra in a WebView with wide viewport, overview mode, zoom and
 * JavaScript enabled, and page events go to ShopHomePageWebViewClient. Back walks the WebView
 * history and closes the screen when there is none left, while the right "close" button closes it
 * at once.
 */
package com.pellevel.honeycomb.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

/**
 * WebView加载页
 */
@SuppressLint("SetJavaScriptEnabled") 
public class ShopHomePageWebActivity extends BaseActionBarActivity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoadingView();
		
		setRightButtonText("关闭", 1);
		setRightButtonListener(this, 1);
		
		Intent intent = getIntent();
		String url	= intent.getStringExtra("url");
		webView = (WebView)findViewById(R.id.shophomepageweb_wv_url);
		WebSettings webSettings = webView.getSettings();
		
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		
		webView.getSettings().setSupportZoom(true);          //支持缩放
		webView.getSettings().setBuiltInZoomControls(true); // 设置可以支持缩放 
		
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new ShopHomePageWebViewClient(this));
		webView.loadUrl(url);
		showProgressView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(webView != null) {
				if(webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			}
			// Back is always consumed here, even while webView is null, so the base handler never
			// receives it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// The close button set up in onCreate finishes at once, skipping any web history.
		case R.id.actionbar_right_firstbtn:
			finish();
			break;
		}
	}
}
