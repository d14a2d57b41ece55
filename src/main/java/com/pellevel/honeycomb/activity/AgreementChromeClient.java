package com.pellevel.honeycomb.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pellevel.honeycomb.utils.DialogUtils;

/**
 * Chrome client of the agreement page in RegisterXieyiActivity: a toast while the page loads.
 */
class AgreementChromeClient extends WebChromeClient
{
	final RegisterXieyiActivity activity;

	AgreementChromeClient(RegisterXieyiActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress)
	{
		if (progress < 100) {
			DialogUtils.showToast(activity, "正在加载...");
		}
		else {
			DialogUtils.showToast(activity, "");
		}
	}
}
