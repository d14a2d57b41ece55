/*
 * Base ActivityGroup for the app's screens. It wraps each screen in a shared shell with an
 * ActionBarLayout and finds the screen's own layout by turning the class name into a snake_case
 * R.layout field, which it reads by reflection and inflates into the content frame. It offers
 * null-guarded action-bar setters, loading indicators posted to the UI thread, and an update
 * broadcast receiver that is registered in onStart and onResume and removed in onStop, except in
 * SplashActivity. On back it dismisses the shared popup, and on four module screens it saves a
 * screenshot as that module's thumbnail and returns it as the result before finishing.
 */
package com.pellevel.honeycomb.activity;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.StackManager;
import com.pellevel.honeycomb.activity.blog.BlogListActivity;
import com.pellevel.honeycomb.activity.home.HomeDetailActivity;
import com.pellevel.honeycomb.activity.invite.InviteListActivity;
import com.pellevel.honeycomb.activity.shop.ShopHomePageActivity;
import com.pellevel.honeycomb.adapter.ViewValueBinder;
import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.FileUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.widget.ActionBarLayout;
import com.pellevel.honeycomb.widget.ActionBarSpinner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActionBarActivity extends ActivityGroup implements
		View.OnClickListener, SimpleAdapter.ViewBinder, ViewValueBinder {
	/**
	 * All three are set in onCreate. getLayoutName reads activityName, so it works only after
	 * onCreate has assigned it.
	 */
	private String packageName, activityName, layoutName;

	private ActionBarLayout actionBar;
	/**
	 * Holds the registered update receiver, or null when none is registered. onResume and
	 * unregisterBroadcastReceiver both test it for null before acting.
	 */
	UpdateBroadcastReceiver receiver;
	//记录是否无论如何都需要结束当前的activity
	public static boolean finishOnResume = false;

	//显示ProgressView
	public void showLoadingView() {
		showLoading(true);
	}

	//显示ProgressDialog
	public void showProgressView() {
		showProgressDialog(true);
	}

	// 显示/隐藏PregressView
	public void showLoading(boolean show) {
		// Posting through runOnUiThread lets callers on worker threads, such as LoginTaskCallback,
		// toggle the indicator. True posts ShowViewRunnable and false posts ShowDialogRunnable.
		if (show) {
			super.runOnUiThread(new ShowViewRunnable(this));

		} else {
			super.runOnUiThread(new ShowDialogRunnable(this));

		}
	}

	// 隐藏/显示透明的ProgressDialog
	public void showProgressDialog(boolean show) {
		// Same pattern as showLoading: true posts HideLayoutRunnable and false posts
		// DismissDialogRunnable.
		if (show) {
			super.runOnUiThread(new HideLayoutRunnable(this));

		} else {
			super.runOnUiThread(new DismissDialogRunnable(this));

		}
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		ProgressDialog d;
		// Only id 0 builds a dialog: indeterminate, not cancelable, with the processing text.
		// Every other id returns null.
		switch (id) {
		case 0:
			d = new ProgressDialog(this);
			d.setMessage(getResources().getText(R.string.processing));
			d.setIndeterminate(true);
			d.setCancelable(false);
			break;
		default:
			d = null;
			break;
		}
		return d;
	}

	/*
	 * 得到当前类转换为Layout文件的字符串 例如 类名为 CartDetailActivity 那返回的就是
	 * cart_detail
	 */
	protected String getLayoutName() {

		// Only the text before the first "Activity" is kept. CartDetailActivity gives CartDetail,
		// and then cartDetail after decapitalize.
		String layoutName = activityName.contains("Activity") ? activityName
				.substring(0, activityName.indexOf("Activity")) : activityName;

		layoutName = TextFormatUtils.decapitalize(layoutName);

		// The matcher is bound to the string as it was before the loop. Each uppercase letter
		// found there is replaced everywhere in the current string, so cartDetail becomes
		// cart_detail. A repeated letter is already replaced on its first match.
		Matcher matcher = Pattern.compile("\\p{Upper}").matcher(layoutName);

		while (matcher.find()) {

			String temp = matcher.group();
			layoutName = layoutName.replace(temp,
					"_" + temp.toLowerCase());

		}

		return layoutName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is set, so this must
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		boolean isPush = getIntent().getBooleanExtra("isPush", false);
		// Only activities started with the isPush extra are recorded on StackManager's current
		// stack.
		if (isPush) {
			StackManager.getInstance();
			StackManager.getCurrentStack().push(this, getIntent());
		}

		// The shared shell supplies the action_bar and content views that the rest of onCreate and
		// the setters look up.
		setContentView(R.layout.activity);

		actionBar = (ActionBarLayout) findViewById(R.id.action_bar);
		try {
			packageName = getPackageManager().getPackageInfo(getPackageName(),
					0).packageName;
			activityName = getClass().getSimpleName();
			// Looks up the R$layout class of the running package and reads the int field named
			// after the layout. For CartDetailActivity that is R.layout.cart_detail.
			Class<?> layouts = Class.forName(packageName + ".R$layout");
			//get resource id
			layoutName = getLayoutName();
			Field field = layouts.getField(layoutName);
			int layout = field.getInt(null);
			addContentLayout(layout);
		} catch (Exception e) {
			Toast.makeText(this, "获取程序相关信息失败！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

	protected void addContentLayout(int layout_id) {

		FrameLayout content = (FrameLayout) findViewById(R.id.content);
		// With a null parent, the layout root's own layout_ attributes are not applied when it is
		// added to the frame.
		View v = getLayoutInflater().inflate(layout_id, null);
		content.addView(v);

	}

	public void setTitleBarImage(int id, int drawable) {
		// This setter and the ones after it forward to ActionBarLayout only when actionBar is
		// non-null, so calls after onDestroy or after setActionBar(null) are dropped.
		if (actionBar != null) {
			actionBar.setTitleResources(id, drawable);
		}
	}

	public void setTitleBarText(int id, String text) {
		if (actionBar != null) {
			actionBar.setCenterIconAndText(id, text);
		}
	}

	public void setLeftButtonImage(int id) {
		if (actionBar != null) {
			actionBar.hideRightLayout(id);
		}
	}

	public void setRightButtonImage(int id, int drawable) {
		if (actionBar != null) {
			actionBar.setRightIcon(id, drawable);
		}
	}

	// left button
	public void setLeftButtonListener(View.OnClickListener listener) {
		if (actionBar != null) {
			actionBar.setLeftBtnListener(listener);
		}
	}

	public void setRightTextListener(View.OnClickListener listener) {
		if (actionBar != null) {
			actionBar.setRightTxtListener(listener);
		}

	}

	public void setRightButtonListener(View.OnClickListener listener, int id) {
		if (actionBar != null) {
			actionBar.setBottomButtonListener(listener, id);
		}
	}

	public void setSecondaryButtonListener(View.OnClickListener click, int id) {
		if (actionBar != null) {
			actionBar.setRightListener(click, id);

		}

	}

	public void setRightTextIcon(String text, int drawable) {
		if (actionBar != null) {
			actionBar.setButtonText(text, drawable);
		}
	}

	public void setRightText(String text) {
		if (actionBar != null) {
			actionBar.setRightTxt(text);
		}
	}

	public void setSpinnerImage(int id) {
		if (actionBar != null) {
			actionBar.setSpinnerImg(id);
		}

	}

	// spinner color
	public void setSpinnerColor(int id, int color) {
		if (actionBar != null) {
			actionBar.setBottomButtonTextRes(id, color);
		}
	}

	public void setSpinnerSize(int id, int size) {
		if (actionBar != null) {
			actionBar.setBottomButtonBackground(id, size);
		}
	}

	public void setSpinnerListener(View.OnClickListener lis, int id) {
		if (actionBar != null) {
			actionBar.setButtonListener(lis, id);
		}
	}

	public void setSpinnerItems(ActionBarSpinner spinner, String[] items) {
		if (actionBar != null) {
			actionBar.setSpinnerListener(spinner, items);
		}
	}

	public void setActionBar(ActionBarLayout actionBar) {
		this.actionBar = actionBar;
	}

	public void setRightButtonText(String text, int id) {
		if (actionBar != null) {
			actionBar.setBottomButtonText(text, id);
		}

	}

	public void setActionBarTitles(String text, String subtitle) {
		if (actionBar != null) {
			actionBar.setTitleText(text, subtitle);
		}
	}

	protected void hideActionBar() {
		actionBar.setVisibility(View.GONE);
	}

	public void hideActionBarContent() {
		if (actionBar != null) {
			actionBar.reset();
		}

	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the reference turns any later action-bar setter calls into no-ops.
		actionBar = null;
	}

	public void unregisterBroadcastReceiver() {
		// A null check and a reset to null make repeated calls harmless, for example an explicit
		// call followed by the one in onStop.
		if(!(this instanceof SplashActivity) && receiver!=null){
			this.unregisterReceiver(receiver);
			receiver=null;
		}
	}

	@Override
	public boolean setViewValue(View view, Object data, String textReprsentation) {
		// Returning false makes SimpleAdapter fall back to its default binding for every view.
		return false;

	}

	@Override
	public Object bindValue(View view, Object data) {
		return null;

	}
	/**
	 * Static, so one popup is shared by all screens, and a back press on any of them dismisses it.
	 */
	public static PopupWindow popupWindow;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(null != popupWindow){
				popupWindow.dismiss();
			}
			if (this instanceof BlogListActivity
					|| this instanceof InviteListActivity
					|| this instanceof ShopHomePageActivity
					|| this instanceof HomeDetailActivity) {
				// Each module screen maps to a number sent back as modulesnum: blog 1, shop 2,
				// invite 3, home 4.
				int modulenum=0;
				Intent modulesintent = new Intent();
				// One screen capture serves as both the saved thumbnail file and the
				// modulesbackground extra.
				byte[] pic = ScreenUtils.captureScreen(this);

				File file = null;

				if (this instanceof BlogListActivity) {
					file = new File(ModulesListActivity
							.getThumbPath(ModulesListActivity.fengwenModule));
					modulenum=1;
					modulesintent.putExtra("modulesnum", modulenum);
				} else if (this instanceof ShopHomePageActivity) {
					file = new File(ModulesListActivity
							.getThumbPath(ModulesListActivity.shopModule));
					modulenum=2;
					modulesintent.putExtra("modulesnum", modulenum);
				} else if (this instanceof InviteListActivity) {
					file = new File(ModulesListActivity
							.getThumbPath(ModulesListActivity.partyModule));
					modulenum=3;
					modulesintent.putExtra("modulesnum", modulenum);
				} else if (this instanceof HomeDetailActivity) {
					file = new File(ModulesListActivity
							.getThumbPath(ModulesListActivity.homeModule));
					modulenum=4;
					modulesintent.putExtra("modulesnum", modulenum);
				}

				// A failed write is only printed. The result with the screenshot is still set
				// below.
				if (file != null) {
					try {
						FileUtils.createFile(file);
						FileUtils.writeBytes(pic, new FileOutputStream(file));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				modulesintent.putExtra("modulesbackground", pic);
				setResult(RESULT_OK, modulesintent);
			}
			
			
			// Every back press finishes the activity, not only on the four module screens.
			this.finish();
		}
		return false;
	}

	@Override
	protected void onResume() {
		// SplashActivity never gets an update receiver, here or in onStart.
		if(!(this instanceof SplashActivity)){
		
			IntentFilter aIntentFilter = new IntentFilter(UpdateService.actionReceived);
		
			// onStart normally creates and registers the receiver already; it is registered here
			// only when there is none.
			if(receiver==null){
				receiver = new UpdateBroadcastReceiver(this);
		
				registerReceiver(receiver, aIntentFilter);
			}
		}
		super.onResume();

		com.e.a.a_2.b(this);
		
		// Checked after super.onResume, so the screen finishes even after it has resumed normally.
		if(finishOnResume){
			this.finish();
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		
		com.e.a.a_2.a(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with onStart, so the receiver is registered only while the activity is started.
		unregisterBroadcastReceiver();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(!(this instanceof SplashActivity)){
			// Each start makes and registers a fresh receiver, which onResume then sees as
			// non-null and leaves alone.
			receiver = new UpdateBroadcastReceiver(this);
 			IntentFilter aIntentFilter = new IntentFilter(UpdateService.actionReceived);
 			registerReceiver(receiver, aIntentFilter);
 			System.out.println("注册监听完毕");
		}
	}
}
