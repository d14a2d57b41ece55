/*
 * Hosts the photo filter and splicing screens, switching one activity between three content
 * layouts: a grid for picking up to three photos, a "mail" splice view, and an effect-editing
 * view. One ImageEditView is created by initEffectResources and moved between the mail layout's
 * contentLayout and the effect layout's bufferLayout; a view can only have one parent, so it is
 * removed from the old container before being added to the new one. Background threads are started
 * for initialisation, image processing and the refresh loop, and UI changes from them go through
 * runOnUiThread. The back and menu keys act according to ImageEditView.mode: tearing everything
 * down, asking before discarding, or showing a wait message. A static reference to the live
 * instance lets other classes reach it.
 */
package com.pellevel.pictureFilterSplicing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.resources.LayoutIds;
import com.c.resources.WidgetIds;

public class PictureCarryOutActivity extends Activity implements
	AdapterView.OnItemClickListener
{
	public static final String TAG = PictureCarryOutActivity.class
			.getSimpleName();

	// INSTANCE //
	public static Activity sActivity;
	public static boolean isEditing;

	// EFFECT PREPARATION //
	public static SpliceView spliceView;
	public ImageEditView photoEditView;
	public RelativeLayout bufferLayout;
	LinearLayout contentLayout;
	RelativeLayout progressLayout;

	// IMAGE REFRESHING //
	/**
	 * used to indicate whether we have loaded a bitmap
	 */
	public boolean isLoaded;
	/**
	 * the original file path is stored here
	 */
	public String filePath;

	// MAIN MENU //
	/**
	 * the selection flags
	 */
	public boolean[] selectedFlags = new boolean[3];
	/**
	 * Becomes true only when showMailLayout reuses an existing edit view. While it is false, the
	 * back key on the mail screen shows a wait message instead of the discard dialog.
	 */
	boolean isMailMode;
	String tipsString = "最多支持3张照片，已选择0张";

	// HANDLERS //
	Handler mainHandler = new LoadingMessageHandler(this);
	Handler effectHandler = new ProcessHandler(this);
	Handler loadHandler = new StateHandler(this);
	Handler exitHandler = new HideLoadingHandler(this);
	// WIDGETS //
	View emptyView;
	TextView selectPhotosText;
	TextView tipsText;
	GridView gridView;
	PictureGridAdapter cursorAdapter;
	/**
	 * Shows a centred custom toast with the count inserted into the message.
	 */
	public static void showLoadedCount(Context context, int count)
	{
		showToast(context,String.format("载入 %s 张照片", count));
	}
	/**
	 * Uses a custom layout instead of Toast.makeText, so the text is placed into the layout's
	 * dialog_tv view by hand.
	 */
	public static void showToast(Context context, String text){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutIds.picture_carry_out_dialog_loaded_photos, null);
		
		TextView tv = (TextView) v.findViewById(WidgetIds.dialog_tv);
		tv.setText(text);
		
		Toast t = new Toast(context);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.setDuration(Toast.LENGTH_SHORT);
		t.setView(v);
		t.show();
	}

	/**
	 * shows a short toast on the current activity instance
	 */
	public static void showMessage(String text)
	{
		Toast.makeText(sActivity, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * show the progress ring
	 */
	public void showProgress()
	{
		setProgressVisible(true);
	}

	/**
	 * a dialog box that asks the user whether the edited content should be discarded.
	 * 
	 * @param code - passed on to the discard listener
	 */
	protected void confirmDiscard(final int code)
	{
		// The positive button hands the code to ConfirmDialogListener: onKeyDown passes 0 from the
		// mail screen and 1 from the effect screen.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("已编辑的内容无法保存，是否放弃?");
		builder.setTitle("提示");
		builder.setPositiveButton("放弃", new ConfirmDialogListener(this,code));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}

	/**
	 * stores the top of the visible display frame
	 * 
	 * @param activity - the initiating activity
	 */
	public void saveStatusBarHeight(Activity activity)
	{
		Rect r = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(r);
		ResourceIds.mode = r.top;	
	}
	
	/**
	 * rotates the photo and calls renderEffect()
	 */
	public void rotatePhoto(ImageButton btnLeft, ImageButton btnRight)
	{
		photoEditView.setAngle(90.0F);
		renderEffect();
	}

	/**
	 * runOnUiThread runs the task immediately on the UI thread and posts it otherwise, so this can
	 * be called from the worker threads.
	 */
	public void setProgressVisible(boolean visible)
	{
		if (visible)
		{
			super.runOnUiThread(new ShowLoadingRunnable(this));
		}
		else
		{
			super.runOnUiThread(new ShowDialogRunnable(this));
		}
	}

	/*
	 * SHOW/HIDE LOADING RINGS
	 */
	public void hideProgress()
	{
		setPhotoLoading(true);
	}

	public void setPhotoLoading(boolean visible)
	{
		if (visible)
		{
			super.runOnUiThread(new LoadingHider(this));
		}
		else
		{
			super.runOnUiThread(new DismissDialogTask(this));
		}
	}

	
	void initMainViews()
	{
		this.selectPhotosText = (TextView) findViewById(WidgetIds.main_tv_txt_select_photos);
		this.tipsText = (TextView) findViewById(WidgetIds.main_tv_txt_tips);
		tipsString = "最多支持3张照片，已选择0张";
        tipsText.setText(tipsString);
		this.gridView = (GridView) findViewById(WidgetIds.main_gv_gridView);
		this.emptyView = findViewById(WidgetIds.main_in_empty_view_layout);
		gridView.setEmptyView(emptyView);
		// CONFIRM BUTTON //
		Button btnOk = (Button) findViewById(WidgetIds.main_btn_btnOk);
		btnOk.setOnClickListener(new ConfirmClickListener(this));

		// Photo loading starts only after the grid, empty view and confirm button exist, so the
		// task can fill them.
		new LoadImagesTask(this).execute();
	}
	
	public void resetSelection()
	{
		for(int i = 0; i < selectedFlags.length; ++i)
			selectedFlags[i] = false;
	}

	/**
	 * Remove the strong references to the views, and force GC.
	 */
	public void releaseMainViews()
	{
		selectPhotosText = null;
		tipsText = null;
		tipsString = null;
		gridView = null;
		emptyView = null;
		// The adapter's cursor is closed before the adapter is dropped, and showMailLayout reads
		// the adapter's selected paths before calling this, because afterwards cursorAdapter is
		// null.
		if (cursorAdapter != null)
		{
			Cursor cursor = cursorAdapter.getCursor();
			if (cursor != null)
				cursor.close();
			cursorAdapter = null;
		}
		System.gc();
	}

	/**
	 * Broadcasts a media-scanner intent for the external storage directory.
	 */
	public void notifyMediaMounted()
	{
		Intent refreshIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// Asks the media scanner to rescan the whole external storage root.
		Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
		refreshIntent.setData(uri);
		sendBroadcast(refreshIntent);
	}

	public void initEffectResources()
	{
		// Built with the static sActivity as its context, so onCreate must have run first.
		photoEditView = new ImageEditView(sActivity);
		spliceView = new SpliceView();
	}

	void showMainLayout()
	{
		// PREPARE //
		isLoaded = false;
		// SET VIEW //
		setContentView(LayoutIds.picture_carry_out_main);
		// CHECK VIEWS //
		releaseEffect();
		// LOAD IMAGES //
		initMainViews();
	}

	void showMailLayout()
	{
		setContentView(LayoutIds.picture_carry_out_mail);
		contentLayout = (LinearLayout) findViewById(WidgetIds.mail_llt_content);
		isMailMode = false;
		// The first visit builds the edit and splice objects from the selected photos, shows the
		// progress panel and starts processing on a background thread. The panel is hidden here
		// only if the splice is already ready by this point.
		if (this.photoEditView == null)
		{
			this.progressLayout = (RelativeLayout) findViewById(WidgetIds.mail_rlt_contentpro);
			progressLayout.setVisibility(RelativeLayout.VISIBLE);
			initEffectResources();
			spliceView.setImagePaths(cursorAdapter.selectedPaths);
			releaseMainViews();
			contentLayout.addView(photoEditView);
			new Thread(new ProcessImageRunnable(this)).start();

			if (spliceView.ready)
			{
				progressLayout.setVisibility(RelativeLayout.GONE);
			}
		}
		else
		{
			this.progressLayout = (RelativeLayout) findViewById(WidgetIds.mail_rlt_contentpro);
			progressLayout.setVisibility(RelativeLayout.GONE);
			// Coming back from the effect screen: the edit view is still attached to bufferLayout
			// and must be detached before contentLayout can take it.
			if (this.bufferLayout != null)
			{
				bufferLayout.removeView(photoEditView);
				bufferLayout = null;
			}
			contentLayout.addView(photoEditView);
			startWorker();
			isMailMode = true;

		}
		// Each entry to the mail screen resets the shared swap mode to 0.
		SpliceView.swapMode = 0;
		
		RelativeLayout rlt_buttonping = (RelativeLayout) findViewById(WidgetIds.mail_rlt_buttonpingone);
		rlt_buttonping.getBackground().setAlpha(120); 

		onMailShown();

		ImageButton photoTips = (ImageButton) findViewById(WidgetIds.mail_imgBtn_photo_tips);
		Button mailBack = (Button) findViewById(WidgetIds.mail_btn_back);
		Button mailSure = (Button) findViewById(WidgetIds.mail_btn_sure0);
		photoTips.setEnabled(true);
		mailBack.setEnabled(true);
		mailSure.setEnabled(true);

		photoTips.setOnClickListener(new ApplyClickListener(this));
		mailBack.setOnClickListener(new TabClickListener(this));
		mailSure.setOnClickListener(new ConfirmClickListener2(this));
	}

	void showEffectLayout()
	{
		// PREPARE //
		isEditing = false;
		// SET VIEW //
		setContentView(LayoutIds.picture_carry_out_effect);
		bufferLayout = (RelativeLayout) findViewById(WidgetIds.effect_llt_buffer);
		
		// In filter mode 1, and in mode 2 when a saved file is loaded, a fresh edit view is built.
		// Otherwise the mail screen's view is reused and detached from contentLayout so that
		// bufferLayout can hold it.
		if(PictureStartActivity.filterMode == 1){
			
			initEffectResources();
			ImageEditView.drawn =false;
			startWorker();
			photoEditView.loadImage(0.0F, 0.0F, false,"");
		}
		else if(PictureStartActivity.filterMode == 2)
		{
			if (isLoaded)
			{
				initEffectResources();
				ImageEditView.drawn = false;
				startWorker();
				photoEditView.loadImage(0.0F, 0.0F, isLoaded, filePath);
			}
			else
			{
				
				photoEditView.loadImage((int)(spliceView.originX + 10), (int)(spliceView.originY + 10), false,"");
				
				if(contentLayout != null){
					contentLayout.removeView(photoEditView);
					contentLayout = null;
				}
			}
		}
		
		bufferLayout.addView(photoEditView);
		startWorker();
		final LinearLayout gallery = (LinearLayout) findViewById(WidgetIds.effect_llt_galleryone);

		RelativeLayout rlt_buttonping = (RelativeLayout) findViewById(WidgetIds.effect_rlt_buttonping);
		rlt_buttonping.getBackground().setAlpha(255); 

		Button back = (Button) findViewById(WidgetIds.effect_btn_back);
		Button sure = (Button) findViewById(WidgetIds.effect_btn_sure0);

		final ImageButton focus = (ImageButton) findViewById(WidgetIds.effect_imgBtn_imageButton2);
		final ImageButton expose = (ImageButton) findViewById(WidgetIds.effect_imgBtn_imageButton3);
		final ImageButton show_tips = (ImageButton) findViewById(WidgetIds.effect_imgBtn_imageButton4);
		back.setEnabled(true);
		sure.setEnabled(true);

		back.setOnClickListener(new SecondTabClickListener(this));
		sure.setOnClickListener(new SaveResultClickListener(this,sure));
		focus.setOnClickListener(new FocusToggleListener(this,gallery,focus));
		expose.setOnClickListener(new ExposureToggleListener(this,gallery,expose));
		show_tips.setOnClickListener(new ButtonPairToggleListener(this,focus,expose));
	}

	public final void clearHandlers()
	{
		mainHandler = null;
		effectHandler = null;
		loadHandler = null;
		exitHandler = null;
	}

	/**
	 * spliceView is static, so this clears the shared instance for every user of the class, not
	 * just this object.
	 */
	public final void releaseEffect()
	{
		this.photoEditView = null;
		this.spliceView = null;
		System.gc();
	}

	/**
	 * Must run before releaseEffect, which drops the only reference through which the bitmaps can
	 * be recycled.
	 */
	public void stopEffect()
	{
		if (this.photoEditView != null)
		{
			photoEditView.recycleBitmaps();
		}
	}

	/**
	 * start a new worker
	 */
	void startWorker()
	{
		// The drawn flag is reset before the refresh thread starts, so the new loop sees it
		// cleared.
		ImageEditView.drawn = false;
		
		new Thread(new RefreshLoopRunnable(this)).start();
	}

	void renderEffect()
	{
		// Failures in render are printed and swallowed, so a bad effect or rotation doesn't crash
		// the click handler.
		try
		{
			photoEditView.render();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// instance
		sActivity = this;
		// Must come before any setContentView, which in this class happens only in the show*Layout
		// methods.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		new Thread(new InitRunnable(this)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which, long id)
	{
		// The clicked position selects the effect to apply.
		photoEditView.applyEffect(which);
		renderEffect();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
		{
			switch (ImageEditView.mode)
			{
			/**
			 * [0,exit]
			 */
			case 0:
			{
				// Exit order: recycle bitmaps, drop the effect objects, clear handlers, close the
				// grid cursor, then pass the key to the start activity.
				this.stopEffect();
				releaseEffect();
				// clear handlers
				clearHandlers();
				// release main view
				releaseMainViews();
				PictureStartActivity.instance.onKeyDown(keyCode, event);
				break;
			}
			/**
			 * [1,mail]
			 */
			case 1:
			{
				if (isMailMode)
				{
					confirmDiscard(0);
				}
				else
				{
					showMessage("加载中，请稍后再试！");
				}
				break;
			}
			/**
			 * [2,effect]
			 */
			case 2:
			{
				confirmDiscard(1);
				break;
			}
			}
		}
		// Every key is reported as handled, so the system's default back behaviour never finishes
		// this activity directly.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		//refresh the labels
		if(photoEditView != null && spliceView != null)
			startWorker();
	}

	/**
	 * this is called when the mail layout has been arranged
	 */
	void onMailShown()
	{
	}

}
