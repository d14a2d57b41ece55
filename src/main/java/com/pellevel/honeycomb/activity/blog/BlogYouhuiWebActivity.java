package com.pellevel.honeycomb.activity.blog;

import android.os.Bundle;
import android.webkit.WebView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

/**
 * Shows a promotion's web page, the "youhuiurl" extra, in a web view that keeps taps on the page.
 */
public class BlogYouhuiWebActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("优惠详情", null);
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.setWebViewClient(new YouhuiWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("youhuiurl"));
	}
}
