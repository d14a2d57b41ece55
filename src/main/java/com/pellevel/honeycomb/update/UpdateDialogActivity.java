/*
 * Shows an update prompt for the first entry of an AppVersion list passed in the starting Intent,
 * and uses that entry's status to decide whether the prompt stays open at all. The click listeners
 * call back into openUrl, openUpdateAndExit and savePreference and read appVersions.get(0), which
 * the early exit in onCreate keeps non-empty. For every status except a required update, onCreate
 * broadcasts UpdateService.actionStop. A required update instead sends that action with the must
 * flag, from its buttons and from onDestroy.
 */
package com.pellevel.honeycomb.update;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.ModulesListActivity;
import com.pellevel.honeycomb.serializable.bean.AppVersion;

import java.util.List;

public class UpdateDialogActivity extends Activity {
	/**
	 * Values compared with AppVersion.getStatus(); anything not matched, including -1, falls to
	 * the default branch and closes the dialog.
	 */
	final private int STATUS_MUST_UPDATE = 1;
	final private int STATUS_NORMAL = 0;
	final private int STATUS_OPTIONAL = 2;
	final private int STATUS_NONE = -1;
	
	private boolean ignorable = true;
	/**
	 * Raw list of AppVersion read from the "appversions" extra; only element 0 is ever used.
	 */
	List appVersions;
	
	private Button updateButton;
	private Button ignoreButton;
	private Button closeButton;

	/**
	 * Opens the URL in whatever app handles ACTION_VIEW, then broadcasts the plain stop action so
	 * the update service ends.
	 */
	final void openUrl(String url){
		Uri url2 = Uri.parse(url);
		startActivity(new Intent(Intent.ACTION_VIEW, url2));
		
		sendBroadcast(new Intent(UpdateService.actionStop));
	}
	
	/**
	 * Stores the flag in default shared preferences, keyed by the version number; commit writes
	 * synchronously.
	 */
	final void savePreference(String request, boolean respond){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean(request, respond);
		editor.commit();
	}
	/**
	 * The stop broadcast carries must=true. The ModulesListActivity intent carries must_closed,
	 * which tells that screen to exit. The download URL is then opened last, so its viewer lands
	 * on top.
	 */
	final void openUpdateAndExit(String url){
		//停止,持续到退出
		Intent broadIntent = new Intent(UpdateService.actionStop);
		broadIntent.putExtra("must", true);
		sendBroadcast(broadIntent);
		
		Intent intent2 = new Intent();  
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
        intent2.putExtra("must_closed", true);
        intent2.setClass(this, ModulesListActivity.class);
        startActivity(intent2);
		
		//打开更新界面
		Uri url2 = Uri.parse(url);
		startActivity(new Intent(Intent.ACTION_VIEW, url2));
	}
	/**
	 * A version counts as ignored only if IgnoreClickListener stored true under its number;
	 * unknown versions read false.
	 */
	private boolean isVersionIgnored(String versionCode){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		return preferences.getBoolean(versionCode, false);
	}
	/**
	 * requestWindowFeature must run before setContentView, or Android throws.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置Dialog的风格
		requestWindowFeature(Window.FEATURE_NO_TITLE);  		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_updatedialog);
		
		updateButton = (Button )findViewById(R.id.update_button);
		ignoreButton = (Button )findViewById(R.id.ignore_button);
		closeButton = (Button )findViewById(R.id.close_button);
		
		// Listeners for an ordinary update; the required-update case below replaces two of them.
		updateButton.setOnClickListener(new DownloadClickListener(this));
		ignoreButton.setOnClickListener(new IgnoreClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// Defaults to true when the extra is missing; when false the ignore button is hidden for
		// every status.
		ignorable = getIntent().getBooleanExtra("isneedignore", true);
		if(!ignorable)
			ignoreButton.setVisibility(View.GONE);
		
		appVersions = (List )getIntent().getSerializableExtra("appversions");
		// A missing or empty list shows a toast and ends here, before any stop broadcast, so later
		// code and the listeners may safely use get(0).
		if(appVersions == null || appVersions.size() == 0){
			Toast.makeText(this, "更新信息暂时无法使用，请稍后尝试！", Toast.LENGTH_SHORT ).show();
			finish();
			return;
		}
		((TextView )findViewById(R.id.intro_info)).setText(((AppVersion )appVersions.get(0)).getIntro());
		switch(((AppVersion )appVersions.get(0)).getStatus()){
		// Ordinary update: the service is stopped. The dialog closes silently if the user already
		// ignored this version, but only while ignoring is allowed.
		case STATUS_NORMAL:
			//断开服务
			sendBroadcast(new Intent(UpdateService.actionStop));
			//一般更新时，判断是否被忽略
			if(isVersionIgnored(((AppVersion )appVersions.get(0)).getVersionNumber()) && ignorable){
				finish();
			}
			break;
		// Required update: no ignore option, close exits the app and update downloads then exits.
		case STATUS_MUST_UPDATE:
			ignoreButton.setVisibility(View.GONE);
			closeButton.setOnClickListener(new ExitClickListener(this));
			updateButton.setOnClickListener(new DownloadAndExitClickListener(this));
			break;
		// An optional update stays on screen only when the caller passed isneedignore=false;
		// otherwise the service is stopped and the dialog closes without being seen.
		case STATUS_OPTIONAL:
			//首屏不强制更新时，判断是否被忽略
			if(!ignorable){
				sendBroadcast(new Intent(UpdateService.actionStop));
				if(isVersionIgnored(((AppVersion )appVersions.get(0)).getVersionNumber()) && ignorable){
					finish();
				}
				break;
			}
			sendBroadcast(new Intent(UpdateService.actionStop));
			finish();
			break;
		// Unknown statuses, including -1, stop the service and close immediately.
		default:
			sendBroadcast(new Intent(UpdateService.actionStop));
			finish();
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Whenever a required-update dialog is destroyed, by a button or otherwise, the service is
		// told to stop with the must flag.
		if(appVersions != null && appVersions.size() != 0
				&& ((AppVersion )appVersions.get(0)).getStatus() == STATUS_MUST_UPDATE){
			//停止,持续到退出
			Intent intent = new Intent(UpdateService.actionStop);
			intent.putExtra("must", true);
			sendBroadcast(intent);
	        finish();
		}
	}
	/**
	 * Consumes every key, including Back, so the dialog can only be left through its buttons.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
	/**
	 * Consumes touches no view handled without calling the default handling, so such touches do
	 * not close the activity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
