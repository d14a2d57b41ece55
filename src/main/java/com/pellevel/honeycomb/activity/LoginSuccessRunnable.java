/*
 * Runs after a successful login. It copies the customer's id, name, cover picture and avatar into
 * UserDataManager and AppConfig, sets the current and shop-editor city to the fixed 北京, handles
 * push registration, then opens ModulesListActivity. It is posted with runOnUiThread because it
 * starts activities.
 */
package com.pellevel.honeycomb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.TaskQueue;

class LoginSuccessRunnable implements Runnable {

	final LoginTaskCallback task;

	LoginSuccessRunnable(LoginTaskCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
			
			UserDataManager manager = UserDataManager.getInstance();
			manager.setUserId(task.owner.customer.getCustomerId());
			manager.setUserNickname(task.owner.customer.getName());

			manager.setPicAddress(task.owner.customer.getArgs().get(
					"cover_picture_url"));
			manager.setUserPicUrl(task.owner.customer.getPictureUrl());
			AppConfig.userId = task.owner.customer.getCustomerId();
			// currentDistrict is filled from the customer's login name, not from a region.
			AppConfig.currentDistrict = task.owner.customer.getLoginName();
			// 保存基本城市信息
			RegionRepository repo = new RegionRepository();
			// Both city ids come from the same 北京 lookup in RegionRepository.
			manager.setCityId(repo.getRegionCode("北京"));
			manager.setCityName("北京");

			manager.setShopEditorCityId(repo.getRegionCode("北京"));
			manager.setShopEditorCityName("北京");
			

			String regId = GCMRegistrar.getRegistrationId(task.owner);
			// An empty id means this device has no GCM registration yet, so registration is
			// started and no token is uploaded here.
			if (regId.equals("")) {
				GCMRegistrar.register(task.owner, "YOUR_GCM_SENDER_ID");
			} else {
				Log.v("honeycombPush", "Already registered");
				SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("honeycombpush",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// The flag is saved with commit before the token upload is queued, so it is
				// recorded even if the upload later fails.
				editor.putBoolean("isRegistered", true);
				editor.commit();
				TaskQueue.getInstance().enqueue(Boolean.valueOf(false),
						new PushRegisterCallback(this, regId), null);

			}
			Log.e("honeycombPush",regId+"");

			// Finishing the login screen takes it off the back stack, so back from the modules
			// list does not return to it.
			Intent intent = new Intent(task.owner, ModulesListActivity.class);
			task.owner.startActivity(intent);
			task.owner.finish();
			

	}

}
