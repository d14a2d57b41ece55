/*
 * Fetches the OAuth permits from SinaService and passes the first permit's URL to the activity's
 * loadUrl. A null or empty list falls back to an empty string.
 */
package com.pellevel.honeycomb.activity.bind;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.SinaOauth;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class SinaOauthUrlLoader implements ResultCallback {
	final BindSocialWebsiteWebActivity activity;

	SinaOauthUrlLoader(BindSocialWebsiteWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		SinaService service = SinaService.getInstance();
		try {
			List<SinaOauth> sinaOauthList = service.getSinaOAuth().getPermits();
			String url = sinaOauthList != null && sinaOauthList.size() > 0 ?
					sinaOauthList.get(0).getOauthUrl() : "";
			activity.loadUrl(url);
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, activity);
		} catch (IOException e) {
			CrashReporter.reportCrash(e, activity);
		} finally {
			activity.showProgressView();
		}
	}
}
