/*
 * Completes account binding once the OAuth callback URL is reached. onResult gives SinaService the
 * query parameters of the full URL plus the URL with its query stripped. Success posts
 * BindSuccessRunnable.
 */
package com.pellevel.honeycomb.activity.bind;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class BindAccountTask implements ResultCallback {
	final BindSocialWebsiteWebActivity activity;
	private final String url;
	private final String code;

	BindAccountTask(BindSocialWebsiteWebActivity activity, String url, String code) {
		this.activity = activity;
		this.url = url;
		this.code = code;
	}

	@Override
	public void onResult(Object result) {
		SinaService service = SinaService.getInstance();
		try {
			service.handleOAuthCallback(activity.parseQuery(url), code);
			activity.runOnUiThread(new BindSuccessRunnable(this));
		} catch (ApiException e) {
			// Error code 4103 posts BoundByOtherRunnable and keeps the activity open. Any other
			// ApiException, and any IOException, is reported and finishes the activity.
			// showProgressView in finally runs on every path.
			switch (e.getCode()) {
			case 4103:
				activity.runOnUiThread(new BoundByOtherRunnable(this));
				break;
			default:
				CrashReporter.reportCrash(e, activity);
				activity.finish();
				break;
			}
		} catch (IOException e) {
			CrashReporter.reportCrash(e, activity);
			activity.finish();
		} finally {
			activity.showProgressView();
		}
	}
}
