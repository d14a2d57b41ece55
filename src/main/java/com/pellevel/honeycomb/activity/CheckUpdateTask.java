/*
 * Background update check for the settings screen. It asks HoneycombClient for the versions
 * available for platform ANDROID given the activity's versionName. It then either posts the
 * up-to-date dialog to the UI thread or opens UpdateDialogActivity with the whole list as an
 * extra.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.AppVersion;
import com.pellevel.honeycomb.update.UpdateDialogActivity;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

class CheckUpdateTask implements ResultCallback {
	final UserSettingsActivity activity;

	CheckUpdateTask(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			List<AppVersion> appVersions = client.getAppUpdates("ANDROID", activity.versionName);
			// No update is reported when the list is empty or when its first entry has status -1;
			// later entries are not examined.
			if (appVersions.size() == 0 ||
					appVersions.get(0).getStatus() == -1) {
				activity.runOnUiThread(new ShowNoUpdateRunnable(this));
			} else {
				Intent intent = new Intent();
				intent.putExtra("appversions", (Serializable)appVersions);
				intent.putExtra("isneedignore", false);
				intent.setClass(activity, UpdateDialogActivity.class);
				activity.startActivity(intent);
			}
		} catch (ApiException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// The finally block runs on success and on failure, so showProgressView always follows
			// the showLoadingView call at the start.
			activity.showProgressView();
		}
	}
}
