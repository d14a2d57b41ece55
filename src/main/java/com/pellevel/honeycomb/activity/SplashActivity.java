/*
 * Shows a splash screen, then routes the user to the next screen after 2000 ms. onCreate hides the
 * action bar, queues LoadCategoriesTask and posts routeToNextScreen through splashHandler. For a
 * logged-in user, the route handles GCM registration, reports an existing id to the server, then
 * opens the new-features guide or ModulesListActivity with a user-data sync. Without a user id, it
 * opens the guide, or clears stored local users and opens UserGuideActivity. UpdateService is then
 * started and the splash finishes; onDestroy drops the pending route and closes the database
 * helper.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.newfeaturesguide.NewFeaturesGuideActivity;
import com.pellevel.honeycomb.sqlite.dao.LocalUserInfoDao;
import com.pellevel.honeycomb.sqlite.helper.LocalUserDataHelper;
import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

import org.json.JSONObject;

import java.sql.SQLException;

public class SplashActivity extends BaseActivity {
	private LocalUserDataHelper dataHelper = null;
	private final Handler splashHandler = new Handler();
	
	/**
	 * Opens the helper lazily on first use, which happens only in the no-user branch; onDestroy
	 * closes it and resets the field.
	 */
	private LocalUserDataHelper getDataHelper() {
		if (dataHelper == null) {
			dataHelper = LocalUserDataHelper.getHelper();
		}
		return dataHelper;
	}
	
	final void routeToNextScreen() {
	  try {
		  // A non-empty user id is taken as a logged-in user.
		  if (!TextUtils.isEmpty(UserDataManager.getInstance().getUserId())) {
		      final String regId = GCMRegistrar.getRegistrationId(SplashActivity.this);
		      
		      // An empty registration id starts GCM registration and sends no device report in
		      // this branch; a known id is flagged in preferences and reported to the server now.
		      if (regId.equals(""))
		      {
			      GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		      }
		      else
		      {
		          Log.v("honeycombPush", "Already registered");
		          // The "isRegistered" flag in the "honeycombpush" preferences records that a
		          // registration id already exists.
		          SharedPreferences mySharePreferences = // 用来验证是否已经注册成功
		                  MyApplication.getInstance().getSharedPreferences("honeycombpush", 0);
		          SharedPreferences.Editor editor = mySharePreferences.edit();
		          editor.putBoolean("isRegistered", true);
		          editor.commit();
		          // register device to server
			      TaskQueue.getInstance().enqueue(false, new ResultCallback() {
		              @Override
		              public void onResult(Object param) {
		                  ApiClient.getInstance().registerDevice(regId, new ResponseCallback() {
		                      @Override
		                      public boolean onResponseError(Object tag, String error, String message) {
		                          // Returns false and shows nothing, unlike the other handlers in
		                          // this file, which show a dialog and return true.
		                          return false;
		                      }
		      
		                      @Override
		                      public void onResponseObject(Object tag, JSONObject jsonObject) {
		                          DialogUtils.showToast(SplashActivity.this, "注册手机成功");
		                      }
		                  });
		              }
		          }, null);
		      }
		      
			  if (!NewFeaturesGuideActivity.shouldShowGuide(MyApplication.getInstance())) {
				  Intent i = new Intent(SplashActivity.this, ModulesListActivity.class);
				  // FLAG_ACTIVITY_CLEAR_TOP brings an existing ModulesListActivity to the top by
				  // removing the activities above it.
				  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  startActivity(i);
				  // The sync is queued after the modules screen is started; its success reply is
				  // ignored and only errors are shown.
				  TaskQueue.getInstance().enqueue(false, new ResultCallback() {
					  @Override
					  public void onResult(Object param) {
						  ApiClient.getInstance().syncUserData(new ResponseCallback() {
						      @Override
						      public boolean onResponseError(Object tag, String error, String message) {
							      DialogUtils.showMessageDialogText(SplashActivity.this, error, message);
							      return true;
						      }
						      
						      @Override
						      public void onResponseObject(Object tag, JSONObject jsonObject) {
							      
						      }
					      });
					  }
				  }, null);
			  } else {
				  Intent i = new Intent(SplashActivity.this, NewFeaturesGuideActivity.class);
				  startActivity(i);
			  }
		  } else {
			  if (!NewFeaturesGuideActivity.shouldShowGuide(MyApplication.getInstance())) {
				// Without a logged-in user, every row in the local user table is deleted before
				// the user guide opens; this call may throw SQLException.
				LocalUserInfoDao dao = new LocalUserInfoDao();
				dao.deleteAllUser(getDataHelper().getLocalUserDataDao());
				Intent i = new Intent(SplashActivity.this, UserGuideActivity.class);
				startActivity(i);
			} else {
				Intent i = new Intent(SplashActivity.this, NewFeaturesGuideActivity.class);
				startActivity(i);
			}
		  }
        // Reached on every path that does not throw; a SQLException skips both the update service
        // and finish, leaving the splash on screen.
        startService(new Intent(SplashActivity.this, UpdateService.class));
		  this.finish();
      } catch (SQLException e) {
        e.printStackTrace();
      }
		

	}

	public void fetchServerConfig(){
		// Queues a config fetch whose reply and errors are both ignored.
		TaskQueue.getInstance().enqueue(false, new ResultCallback() {
			@Override
			public void onResult(Object param) {
				ApiClient.getInstance().fetchConfig(new ResponseCallback() {
					@Override
					public boolean onResponseError(Object tag, String error, String message) {
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject) {
					}
				});
			}
		}, null);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideActionBar();
		TaskQueue.getInstance().enqueue(false, new LoadCategoriesTask(this), null);
		// The 2000 ms delay keeps the splash visible before routing.
		splashHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				routeToNextScreen();
			}
		}, 2000);
		com.e.a.a_2.d(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing all callbacks stops routeToNextScreen from running if the activity is destroyed
		// during the delay.
		splashHandler.removeCallbacksAndMessages(null);
		if (dataHelper != null) {
			dataHelper.close();
			dataHelper = null;
		}
	}

}
