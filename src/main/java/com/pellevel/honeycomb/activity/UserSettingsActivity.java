/*
 * Settings screen that opens profile, password, push, about and feedback screens and handles
 * logout, social-account binding, update checks and calling support. onCreate shows the nickname
 * and routes nine buttons to onClick. It then shows a loading view and enqueues a registration
 * query. Only after that does it assign updateButton and call showVersion, which writes to that
 * button. Two flags, hasBound and bound, gate the bind button and are updated in onActivityResult.
 * A database helper is fetched lazily and closed in onDestroy.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.bind.BindSocialWebsiteWebActivity;
import com.pellevel.honeycomb.activity.home.HomePasswordActivity;
import com.pellevel.honeycomb.sqlite.helper.LocalUserDataHelper;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.TaskQueue;

public class UserSettingsActivity extends BaseActionBarActivity {
	String versionName;
	private Button updateButton;
	/**
	 * Until hasBound is true, taps on the bind button do nothing; bound then selects unbinding or
	 * binding.
	 */
	boolean hasBound;
	boolean bound;
	private LocalUserDataHelper dbHelper = null;

	/**
	 * Fetches the helper on first use and caches it; after onDestroy nulls it, the next call
	 * fetches it again.
	 */
	final LocalUserDataHelper getDbHelper() {
		if (dbHelper == null) {
			dbHelper = LocalUserDataHelper.getHelper();
		}
		return dbHelper;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On success from request 1, the nickname view's text is replaced with the current
		// nickname.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				((TextView) findViewById(R.id.nickname)).setText(UserDataManager
						.getInstance().getUserNickname());
			}
		}
		// Request 2 marks the account bound only on RESULT_OK, but sets hasBound on any result,
		// including cancel.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				((Button) findViewById(R.id.bind_new_weibo))
						.setText(R.string.setting_bind_weibo_done);
				bound = true;
			}
			hasBound = true;
		}
	}

	final void showUpToDateDialog() {
		// 显示已是最新版本的提示框
		new DialogUtils();

		// Not cancelable, so only the positive button closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("当前已经是最新版本了");
		builder.setPositiveButton("知道了", new DismissDialogListener4(this));
		builder.setCancelable(false);
		builder.show();
	}

	public void showVersion() {
		PackageManager packageManager = this.getPackageManager();
		try {
			// Flags 0 request basic package info; a NameNotFoundException is only printed and the
			// button keeps its layout text.
			PackageInfo packageInfo = packageManager.getPackageInfo(
					getPackageName(), 0);

			String versionNameString = packageInfo.versionName;
			int versionCode = packageInfo.versionCode;
			this.versionName = versionNameString;
			// Relies on updateButton being assigned first, which onCreate does just before calling
			// this.
			updateButton.setText("检查更新：当前版本  " + this.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent;

		switch (view.getId()) {
		case R.id.edit:
			intent = new Intent();
			intent.setClass(UserSettingsActivity.this,
					UserInfoEditActivity.class);
			// Request code 1 is what onActivityResult uses to refresh the nickname view.
			this.startActivityForResult(intent, 1);
			break;
		case R.id.changePwd:

			intent = new Intent();
			intent.setClass(UserSettingsActivity.this,
					HomePasswordActivity.class);
			this.startActivity(intent);
			break;
		case R.id.about:
			intent = new Intent();
			intent.setClass(UserSettingsActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.push_notification:
			intent = new Intent();
			intent.setClass(UserSettingsActivity.this,
					PushNotificationActivity.class);
			startActivity(intent);
			break;
		case R.id.logout:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					UserSettingsActivity.this);
			builder.setMessage("确认退出吗？");

			builder.setTitle("提示");

			// Confirm goes to LogoutConfirmListener; cancel only dismisses.
			builder.setPositiveButton("确认", new LogoutConfirmListener(this));
			builder.setNegativeButton("取消", new DismissDialogListener3(this));
			builder.create().show();
			break;
		case R.id.bind_new_weibo:
			if (hasBound) {
				// Bound: warn and confirm before unbinding; not bound: open the binding web screen
				// with request code 2, whose result onActivityResult handles.
				if (bound) {
					// 显示通知dialog，提示解除绑定可能产生的影响
					DialogUtils.showTwoButtonDialog(
							this,
							"警告",
							"你确定要解除绑定新浪微博？微博的好友就可能找不到你，你也不能分享自己的蜂闻给他们看！",
							"取消", "确定", new DismissDialogListener2(this),
							new UnbindConfirmListener(this), false);
				} else {
					Intent intent2 = new Intent(this,
							BindSocialWebsiteWebActivity.class);
					startActivityForResult(intent2, 2);
				}
			}
			break;
		case R.id.checkUpdate:
			// Enqueued with the true flag, unlike the false flag used for the registration query
			// in onCreate.
			TaskQueue.getInstance().enqueue(true,
					new CheckUpdateTask(this));

			break;
		case R.id.callService:
			final String[] items = { "呼叫：55501234", "取消" };
			AlertDialog.Builder builder2 = new AlertDialog.Builder(
					UserSettingsActivity.this);
			// Two items and index -1, so nothing starts checked; CallServiceListener handles the
			// choice.
			builder2.setSingleChoiceItems(items, -1,
					new CallServiceListener(this));

			builder2.create().show();
			break;
		case R.id.leaveWord:
			intent = new Intent();
			intent.setClass(UserSettingsActivity.this,
					SuggestionFeelBackActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarImage(R.string.title_settings, -1);
		hideActionBarContent();
		((TextView) findViewById(R.id.nickname)).setText(UserDataManager
				.getInstance().getUserNickname());

		((Button) findViewById(R.id.changePwd)).setOnClickListener(this);
		((Button) findViewById(R.id.edit)).setOnClickListener(this);
		((Button) findViewById(R.id.logout)).setOnClickListener(this);
		((Button) findViewById(R.id.push_notification))
				.setOnClickListener(this);
		((Button) findViewById(R.id.bind_new_weibo)).setOnClickListener(this);
		((Button) findViewById(R.id.leaveWord)).setOnClickListener(this);
		((Button) findViewById(R.id.callService)).setOnClickListener(this);
		((Button) findViewById(R.id.checkUpdate)).setOnClickListener(this);
		((Button) findViewById(R.id.about)).setOnClickListener(this);

		// The loading view is shown before the registration query is queued.
		showLoadingView();
		TaskQueue.getInstance().enqueue(false, new QueryRegistrationTask(this));
		this.updateButton = (Button) findViewById(R.id.checkUpdate);
		showVersion();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes only a helper that was actually fetched, and nulls it so no closed helper is
		// reused.
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}
}
