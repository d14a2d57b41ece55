/*
 * Short-lived service that queues a version check on TaskQueue when it is created.
 * VersionCheckCallback either stops the service, when no update is found or the check fails, or
 * passes the list to broadcastVersionsDelayed. That method starts a thread that broadcasts the
 * list after a delay and then stops the service.
 */
package com.pellevel.honeycomb.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.List;

public class UpdateService extends Service{

	/**
	 * Action names shared with UpdateDialogActivity and its listeners.
	 */
	static public String actionReceived = "update_info_received";
	static public String actionStop = "update_info_stop";
	static public String actionMustStop = "update_info_must_stop";
	static public String locationExtra = "location";
	
	//检查更新操作
	private void checkUpdate(){
		//启动版本检测线程
		TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new VersionCheckCallback(this), null);
	}
	
	final void broadcastVersionsDelayed(List appVersions){
		synchronized(UpdateService.class){
			new Thread(new VersionListBroadcaster(this, appVersions)).start();
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		checkUpdate();
	}
	
	public void onDestroy() {
		super.onDestroy();
		
	}	
}
