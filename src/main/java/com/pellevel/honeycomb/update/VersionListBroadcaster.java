/*
 * Runnable that waits three seconds, then broadcasts the version list inside this app's package
 * under actionReceived with extra "versionlist", and stops the service.
 */
package com.pellevel.honeycomb.update;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;

class VersionListBroadcaster implements Runnable {

	final UpdateService service;
	private final List versions;
	
	VersionListBroadcaster(UpdateService service, List versions){
		this.service = service;
		this.versions = versions;
	}
	
	public void run() {
		try{
			Thread.sleep(3000);
			Intent intent = new Intent(UpdateService.actionReceived);
			// setPackage limits delivery to receivers in this app.
			intent.setPackage(service.getPackageName());
			intent.putExtra("versionlist", (Serializable )versions);
			service.sendBroadcast(intent);
			// If the sleep is interrupted, neither the broadcast nor this stop happens.
			service.stopSelf();
		}catch(InterruptedException e){
			e.printStackTrace();
		}
	}

}
