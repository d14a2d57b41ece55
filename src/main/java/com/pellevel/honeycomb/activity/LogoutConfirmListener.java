/*
 * Confirmed logout from the settings screen. It queues a server logout only when a push token
 * exists. It then clears local state in order: the push registration flag, the user preferences,
 * the locally stored users and the user id. Finally it shows a centred toast and finishes with
 * RESULT_OK.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.sqlite.dao.LocalUserInfoDao;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.sql.SQLException;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final UserSettingsActivity activity;

	LogoutConfirmListener(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		if (!TextUtils.isEmpty(UserDataManager.getInstance().getPushToken())) {
			// The task is built here, before the state below is cleared. LogoutRequestTask reads
			// the user id and token in its field initialisers, so it sends the values from before
			// logout.
			TaskQueue.getInstance().enqueue(true, new LogoutRequestTask(this), null);
		}
		// mark push as no longer registered
		SharedPreferences preferences = MyApplication.getInstance()
				.getSharedPreferences("honeycombpush", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isRegistered", false);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
		UserDataManager.getInstance().clearPreferences();
		GCMRegistrar.a(activity.getApplicationContext());
		// delete the locally stored users
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.deleteAllUser(activity.getDbHelper()
					.getLocalUserDataDao());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// clear the user login info
		UserDataManager.getInstance().setUserId("");
		UserDataManager.release();
		Toast toast = Toast.makeText(activity, "退出登录成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// The caller receives RESULT_OK only if it started the settings screen with
		// startActivityForResult.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
