/*
 * Base activity for the app's screens. onCreate first sets a shared frame layout that holds an
 * action bar and a container. It then finds a second layout through reflection on the app's
 * R$layout class, using a resource name derived from the subclass's simple name, and inflates it
 * into the container. The action bar setters delegate to ActionBarLayout, so they work only after
 * onCreate has run. Loading feedback takes one of two forms, chosen by isOuter: toggling the
 * h_progress panel on the UI thread, or a LoadingDialog shown from its own looper thread and
 * handed to DialogDismissThread for hiding; showLoading and hideLoading use the panel form.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.StackManager;
import com.pellevel.honeycomb.adapter.ViewValueBinder;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.widget.ActionBarLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base activity: sets up the action bar, loads the layout named after the class
 * and shows loading indicators.
 */
public class BaseHoneycombActivity extends com.amap.mapapi.map.e implements 
			View.OnClickListener, SimpleAdapter.ViewBinder, ViewValueBinder {
	/**
	 * Static, so a popup stored here by any screen is dismissed by whichever screen next receives
	 * the back key.
	 */
	public static PopupWindow currentPopup;
	
	private static HashMap sCache = new HashMap();

	private ActionBarLayout actionBarLayout;

	LoadingDialog loadingDialog;

	private View layoutView;
	private String packageName;
	private String activityName;
	private String layoutName;

	@Override
	public boolean setViewValue(final View view, final Object data,
				final String textRepresentation) {
		return false;
	}

	@Override
	public Object bindValue(final View bindView, final Object valueObj) {
		return null;
	}

	/**
	 * The view is inflated without a parent, so the root's layout_* attributes are not taken from
	 * the container. Call this after setContentView, because R.id.container exists only in
	 * activity_pattern_0.
	 */
	protected void setContentLayout(final int id) {
		FrameLayout fl = (FrameLayout)this.findViewById(R.id.container);
		layoutView = this.getLayoutInflater().inflate(id, null);
		fl.addView(layoutView);
	}

	public void setTitleBarColors(final int color, final int color2) {
		actionBarLayout.setTitleResources(color, color2);
	}

	public void setRightTextListener(final View.OnClickListener listener) {
		actionBarLayout.setRightTxtListener(listener);
	}

	public void setTitleButtonListener(final View.OnClickListener listener, final int btnIndex) {
		actionBarLayout.setBottomButtonListener(listener, btnIndex);
	}

	public void setRightText(final String text) {
		actionBarLayout.setRightTxt(text);
	}

	public void setActionBarText(final String text, final int btnIndex) {
		actionBarLayout.setBottomButtonText(text, btnIndex);
	}

	public void setActionBarTitles(final String text1, final String text2) {
		actionBarLayout.setTitleText(text1, text2);
	}

	/**
	 * true posts ShowProgressRunnable to the UI thread; false starts a thread that creates and
	 * shows loadingDialog, which hideLoadingIndicator(false) later has to close.
	 */
	public void showLoadingIndicator(final boolean isOuter) {
		if (isOuter) {
			super.runOnUiThread(new ShowProgressRunnable(this));
		} else {
			new ProgressDialogThread(this).start();
		}
	}

	/**
	 * Resolves the layout name from the class name: removes 'Activity',
	 * decapitalizes the rest and replaces each upper case letter with '_'
	 * followed by its lower case form.
	 * @return layoutName
	 */
	protected String resolveLayoutName() {
		// Example: UserMessagesListActivity becomes UserMessagesList after the cut, then
		// userMessagesList once decapitalised. The matcher finds M, and every M is replaced by _m,
		// giving user_messagesList; it then finds L, giving user_messages_list. The text is cut at
		// the first "Activity", so a name that starts with it leaves an empty string.
		String layoutName = activityName;
		if (layoutName.contains("Activity")) {
			layoutName = layoutName.substring(0, layoutName.indexOf("Activity"));
		}
		layoutName = TextFormatUtils.decapitalize(layoutName);
		Matcher matcher = Pattern.compile("\\p{Upper}").matcher(layoutName);
		while (matcher.find()) {
			String temp = matcher.group();
			layoutName = layoutName.replace(temp, "_" + temp.toLowerCase());
		}
		return layoutName;
	}

	public void hideLoadingIndicator(final boolean isOuter) {
		if (isOuter) {
			super.runOnUiThread(new HideProgressRunnable(this));
		} else {
			new DialogDismissThread(this).start();
		}
	}

	public void showLoading() {
		showLoadingIndicator(true);
	}

	public void hideLoading() {
		hideLoadingIndicator(true);
	}

	@Override
	public void onClick(final View v) {
		v.getId();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this line comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Only screens started with the isPush extra set to true are recorded on StackManager's
		// current stack, together with their intent.
		if (intent.getBooleanExtra("isPush", false)) {
			StackManager.getCurrentStack().push(this, getIntent());
		}

		setContentView(R.layout.activity_pattern_0);
		// Every action bar setter above uses this field, which exists only once the shared layout
		// is set.
		actionBarLayout = (ActionBarLayout)findViewById(R.id.h_title_layout);
		// resolve the content layout from the class name
		try {
			//get the package name
			PackageInfo pi=getPackageManager().getPackageInfo(getPackageName(), 0);
			packageName = pi.packageName;
			activityName = this.getClass().getSimpleName();
			// R$layout is the binary name of R.layout. getInt(null) reads its static field, and a
			// missing field throws, which lands in the catch: a toast is shown and the container
			// stays empty.
			final Class<?> cls = Class.forName(packageName + ".R$layout");
			layoutName = resolveLayoutName();
			//set content layout
			final Field field = cls.getField(layoutName);
			int layoutId = field.getInt(null);
			setContentLayout(layoutId);
		} catch (Exception e) {
			Toast.makeText(this, "获取程序相关信息失败！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		com.e.a.a_2.d(this);
		com.e.a.a_2.c(this);
	}
	
	/**
	 * Back dismisses any static popup and finishes the screen. The method returns false for every
	 * key.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent arg1) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentPopup != null) {
				currentPopup.dismiss();
			}
			finish();
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.a_2.b(this);
	}

}
