/*
 * Fetches JSON from the URL stored in the web-view activity's params map and passes it to the
 * page's ajaxFinished JavaScript function. It does this by posting a javascript: URL back to the
 * UI thread through LoadUrlRunnable. If the fetch, the API or the JSON parsing fails, the error
 * goes to CrashReporter and nothing is sent to the page.
 */
package com.pellevel.honeycomb.activity.shop;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.JsonHttpClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

final class AjaxFinishedCallback implements ResultCallback {
	final BuyWebViewClient webViewClient;

	AjaxFinishedCallback(BuyWebViewClient buyWebViewClient) {
		webViewClient = buyWebViewClient;
	}

	@Override
	public void onResult(Object param) {
		try {
			JSONObject json = JsonHttpClient.getInstance().getJson((String) webViewClient.activity.params.get("url"));
			// A null response is sent as the text null, so JSON.parse gives null in the page.
			String url = "javascript:ajaxFinished(JSON.parse(" + toJsStringLiteral(json == null ? "null" : json.toString()) + "))";
			webViewClient.activity.runOnUiThread(new LoadUrlRunnable(this, url));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, webViewClient.activity.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, webViewClient.activity.getApplicationContext());
			e.printStackTrace();
		} catch (JSONException e) {
			CrashReporter.reportCrash(e, webViewClient.activity.getApplicationContext());
			e.printStackTrace();
		}
	}

	private static String toJsStringLiteral(String value) {
		return JSONObject.quote(value)
				.replace("%", "\\u0025")
				.replace(String.valueOf((char) 0x2028), "\\u2028")
				.replace(String.valueOf((char) 0x2029), "\\u2029");
	}
}
