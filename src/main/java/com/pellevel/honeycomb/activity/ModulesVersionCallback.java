/*
 * Checks for a newer app version. It reads the installed versionName, calls checkAppVersion with
 * "ANDROID", stores the update count on the modules screen, and posts VersionUpdateRunnable to
 * show the result on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.AppVersionListResponse;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ModulesVersionCallback implements ResultCallback {

	final ModulesListActivity owner;

	ModulesVersionCallback(ModulesListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		AppVersionListResponse vresponse;
		try {
			HoneycombClient client = HoneycombClient.getInstance();
			PackageManager pm = owner.getPackageManager();
			PackageInfo info = null;
			try {
				info = pm.getPackageInfo(owner.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			vresponse = client.checkAppVersion("ANDROID", info.versionName);
			// Written on the thread running this callback, then read by VersionUpdateRunnable on
			// the UI thread.
			owner.updateCount = vresponse.getUpdateCount();
			owner.runOnUiThread(new VersionUpdateRunnable(this));
		} catch (ApiException e) {
			e.printStackTrace();
			// On an ApiException, updateCount is left unchanged and nothing is posted to the UI.
			CrashReporter.reportCrash(e, owner.getApplicationContext());

		} catch (IOException e) {
			// Only ApiException is sent to CrashReporter.
			e.printStackTrace();

		}

	}

}
