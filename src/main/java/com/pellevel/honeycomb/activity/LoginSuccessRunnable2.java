/*
 * Runs on the UI thread after a successful login. It copies the customer's id, nickname, cover
 * picture and picture URL into UserDataManager and AppConfig, and sets both the current city and
 * the shop-editor city to Beijing. It then handles push registration, opens ModulesListActivity
 * and finishes the password activity. If GCMRegistrar.d returns a value other than the empty
 * string, it marks isRegistered in the honeycombpush preferences and queues a PushRegisterTask
 * with that value.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.TaskQueue;

class LoginSuccessRunnable2 implements Runnable {
	
	final LoginTask parent;
	private final Customer customer;

	LoginSuccessRunnable2(final LoginTask parent, final Customer customer) {
		this.parent = parent;
		this.customer = customer;
	}
	
	@Override
	public void run() {
		final UserDataManager dataManager = UserDataManager.getInstance();
		
		dataManager.setUserId(customer.getCustomerId());
		dataManager.setUserNickname(customer.getName());
		dataManager.setPicAddress(customer.getArgs().get("cover_picture_url"));
		dataManager.setUserPicUrl(customer.getPictureUrl());

		// AppConfig receives the customer id and login name as process-wide values, alongside the
		// copies kept in UserDataManager.
		AppConfig.userId = customer.getCustomerId();
		AppConfig.currentDistrict = customer.getLoginName();

		final RegionRepository repository = new RegionRepository();
		// The city fields are fixed to 北京 (Beijing) whatever the customer's data holds.
		// CityBroadcastCallback later compares the located city against this saved name.
		dataManager.setCityId(repository.getRegionCode("北京"));
		dataManager.setCityName("北京");
		dataManager.setShopEditorCityId(repository.getRegionCode("北京"));
		dataManager.setShopEditorCityName("北京");
		
		final String registrationId = GCMRegistrar.d(parent.activity); 
		if (registrationId.equals("")) { 
			GCMRegistrar.a(parent.activity, "YOUR_GCM_SENDER_ID"); 
		} else { 
			Log.v("honeycombPush", "Already registered");
			final SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("honeycombpush", 0).edit();
			editor.putBoolean("isRegistered", true);
			// commit writes the flag synchronously, so it is stored before the server task is
			// queued.
			editor.commit();
			// PushRegisterTask keeps this runnable as its parent so it can reach the activity for
			// crash reports.
			TaskQueue.getInstance().enqueue(false, new PushRegisterTask(this, registrationId), null);
		} 
		// Logs the value from d on both branches.
		Log.e("honeycombPush", registrationId+"");
		
		final Intent intent = new Intent(parent.activity, ModulesListActivity.class);
		parent.activity.startActivity(intent);
		// Finishing after startActivity takes the password screen off the back stack.
		parent.activity.finish();
	}

}
