/*
 * Runs on a TaskQueue worker thread. It reads this app's installed versionName and asks
 * HoneycombClient for updates on the ANDROID platform. A non-empty result is handed to
 * UpdateService.broadcastVersionsDelayed, which stops the service after broadcasting. An empty
 * result stops the service at once, and so does an API or I/O failure. API errors are also sent to
 * CrashReporter.
 */
package com.pellevel.honeycomb.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.AppVersion;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class VersionCheckCallback implements ResultCallback {
	
	final UpdateService service;
	
	VersionCheckCallback(UpdateService service){
		this.service = service;
	}
	
	@Override
	public void onResult(Object argument) {
		try{
			HoneycombClient client = HoneycombClient.getInstance();
			//本地版本检测
			PackageManager manager = service.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				// Flag 0 asks for basic package data only; versionName is what getAppUpdates
				// receives.
				packageInfo = manager.getPackageInfo(service.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			//获取版本信息
			List appVersions = client.getAppUpdates("ANDROID", packageInfo.versionName);
			
			//得到正在进行的版本升级
			if(appVersions.size() != 0){
				// The service is not stopped here; VersionListBroadcaster does that after its
				// delayed broadcast.
				service.broadcastVersionsDelayed(appVersions);
				
				switch(((AppVersion)appVersions.get(0)).getStatus()){
				default:
					break;
				}
			}else{
				// No pending update, so the service has nothing left to do.
				service.stopSelf();
			}
		}catch(ApiException e){
			e.printStackTrace();
			// Uses the application context so the report does not depend on the service's
			// lifetime.
			CrashReporter.reportCrash(e, service.getApplicationContext());
			service.stopSelf();
		}catch(IOException e){
			e.printStackTrace();
			// Network failures are only logged, not reported, before the service stops.
			service.stopSelf();
		}
	}
}
