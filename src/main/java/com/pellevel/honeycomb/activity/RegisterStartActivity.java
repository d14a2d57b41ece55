/*
 * First registration screen, where the user types a phone number and chooses a square cover image.
 * A cover comes either from picList, chosen through showRandomCover and showCover with
 * selectedIndex marking the pick, or from the user's own gallery or camera image. An own image is
 * downsampled, center-cropped to 1024 x 1024 and saved, with its path kept in coverPath. The next
 * button checks the phone, puts the cover into the intent as fileaddress or picaddress, and queues
 * PhoneCheckCallback on TaskQueue. A result under request code 2 then routes to LoginActivity,
 * RegisterSecondActivity or FriendInviteActivity and closes this screen.
 */
package com.pellevel.honeycomb.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.camera.CameraHelper;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.CollectionUtil;
import com.pellevel.honeycomb.utils.DebugLog;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RegisterStartActivity extends BaseActionBarActivity{
	
	/**
	 * Raw list whose entries are cast to String paths; selectedIndex indexes into it.
	 */
	List picList;

	/**
	 * 加载背景图片
	 */
	private void fetchCoverList() {
		// Queued in the background; showRandomCover calls this again while picList is still empty
		// and randomEnabled is false.
		TaskQueue.getInstance().enqueue(true, new LoadCustomersTask(this), null);
	}
	
	/**
	 * 随机显示一张与当前不同的封面
	 */
	final void showRandomCover(){
		// A random cover replaces any own image as the choice for the next button.
		hasPickedImage = false;
		try {
			if(picList != null && picList.size() > 0){
				CollectionUtil.checkNotEmpty(picList);
				// True stops the else branch below from fetching the list again.
				randomEnabled = true;
				int result = 0;
				// Draws again until the index differs from the current one, e.g. with size 3 and
				// selectedIndex 1 it repeats until 0 or 2; with one entry the loop runs once and
				// picks 0.
				do{
					result = (int)(Math.random() * picList.size());
				}while(result == selectedIndex && picList.size() > 1);
				selectedIndex = result;
				showCover((String)picList.get(selectedIndex));
			}else if(!randomEnabled){
				fetchCoverList();
			}
		} catch (Exception e) {
			// Any failure, including one from CollectionUtil.checkNotEmpty, is only logged.
			DebugLog.logError(e);
		}
	}
	
	public void showCover(final String p){
		if(!TextUtils.isEmpty(p)){
			// The path and the screen width in pixels go into the image request. A cached drawable
			// comes back at once; otherwise the result is null and this method does nothing more.
			Drawable cachedD = imageLoader.loadDrawable("http://img.imageservice.example/show?src=http://www.files-host.example:8099/files" + p + "&w=" + ScreenUtils.getScreenWidth(this), previewView, new FadeInImageCallback(this));
			if(cachedD != null){
				previewView.setImageDrawable(cachedD);
				
				// Fades the cached image in from 30% to full opacity over 200 ms, and
				// SetImageAnimationListener receives the drawable for the animation's events.
				AlphaAnimation a = new AlphaAnimation((float)0.3, (float)1);
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(a);
				set.setDuration(200);
				set.setAnimationListener(new SetImageAnimationListener(this,cachedD));
				previewView.startAnimation(set);
			}
		}
	}
	ImageView previewView;
	ImageView backgroundView;
	EditText phoneEdit;
	Bitmap coverBitmap = null;
	private String coverPath = null;
	/**
	 * -1 means no list cover is chosen, which is also the state after a gallery pick.
	 */
	int selectedIndex = -1;
	/**
	 * Boxed Boolean; false lets an empty picList trigger a new fetch.
	 */
	Boolean randomEnabled = false;
	/**
	 * Set true by a gallery pick and cleared by showRandomCover; the next button checks it when
	 * neither coverPath nor a list index is set.
	 */
	private Boolean hasPickedImage = false;
	CameraHelper cameraHelper;
	private ImageCache imageLoader = ImageCache.getInstance();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ContentResolver cr = this.getContentResolver();
		// Handled for any resultCode and without calling super; if CameraHelper has no bytes,
		// nothing changes.
		if(requestCode == 98){
			byte[] bytes = cameraHelper.getImageBytes();
			if(bytes == null)
				return;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inDensity = 72;
			// With inJustDecodeBounds only outWidth and outHeight are filled, so the bitmap
			// assigned here is replaced below.
			coverBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
			int wr = 0, hr = 0;
			// The sample size is the larger of width and height over 1024, at least 1. E.g. 4000 x
			// 3000 gives max(3, 2) = 3 and about 1333 x 1000, which cropCenterSquare then cuts to
			// 1024 x 1024.
			wr = (int) (o.outWidth / 1024f);
			hr = (int) (o.outHeight / 1024f);
			wr = wr <= 0 ? 1 : wr;
			hr = hr <= 0 ? 1 : hr;
			
			int sampleSize = Math.max(hr, wr);
			o.inJustDecodeBounds = false;
			o.inSampleSize = sampleSize;
			coverBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
			coverBitmap = BitmapUtils.cropCenterSquare(coverBitmap, 1024, 1024);
			coverPath = cameraHelper.saveBitmap(coverBitmap);
			// The view updates for this path happen in ResizeAvatarRunnable on the UI thread.
			runOnUiThread(new ResizeAvatarRunnable(this));
		}
		if(requestCode == 1 && resultCode == RESULT_OK){
			Uri uri = data.getData();
			try {
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				o.inDensity = 72;
				// The stream is opened twice because the bounds pass reads through it; the second
				// stream feeds the full decode, which uses the same sample rule as the camera
				// path.
				InputStream is = cr.openInputStream(uri);
				coverBitmap = BitmapFactory.decodeStream(is, null, o);
				int wr = 0, hr = 0;
				wr = (int) (o.outWidth / 1024f);
				hr = (int) (o.outHeight / 1024f);
				wr = wr <= 0 ? 1 : wr;
				hr = hr <= 0 ? 1 : hr;
				
				int sampleSize = Math.max(hr, wr);
				o.inJustDecodeBounds = false;
				o.inSampleSize = sampleSize;
				is.close();
				
				is = cr.openInputStream(uri);
				coverBitmap = BitmapFactory.decodeStream(is, null, o);
				is.close();
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			coverBitmap = BitmapUtils.cropCenterSquare(coverBitmap, 1024, 1024);
			coverPath = cameraHelper.saveBitmap(coverBitmap);
			this.hasPickedImage = true;
			// Both image views are forced to a square the width of the screen and show the picked
			// image cropped to fill.
			ViewGroup.LayoutParams lp = previewView.getLayoutParams();
			lp.width = ScreenUtils.getScreenWidth(this);
			lp.height = ScreenUtils.getScreenWidth(this);
			previewView.setMinimumHeight(lp.height);
			previewView.setMinimumWidth(lp.width);
			backgroundView.setMinimumHeight(lp.height);
			backgroundView.setMinimumWidth(lp.width);
			previewView.setLayoutParams(lp);
			backgroundView.setLayoutParams(lp);
			previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			previewView.setImageDrawable(new BitmapDrawable(coverBitmap));
			backgroundView.setImageDrawable(new BitmapDrawable(coverBitmap));
			// -1 makes the next button send coverPath as fileaddress.
			selectedIndex = -1;
		}
		// Routes by the result's boolean extras: islogin leads to LoginActivity, else iswanshan to
		// RegisterSecondActivity, else FriendInviteActivity with isfromregister. The two non-login
		// routes also queue LoadCoverTask, and this screen finishes in every case.
		if(requestCode == 2 && resultCode == RESULT_OK){
			Intent i = new Intent();
			if (data.getBooleanExtra("islogin", false)) {
				i.setClass(this, LoginActivity.class);
			}else{
				if (data.getBooleanExtra("iswanshan", false)) {
					i.setClass(this, RegisterSecondActivity.class);
				}else{
					i.putExtra("isfromregister", true);
					i.setClass(this, FriendInviteActivity.class);
				}
				TaskQueue.getInstance().enqueue(true, new LoadCoverTask(this),null);
			}

			startActivity(i);
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_right_firstbtn:{
			Intent i = new Intent();
			// An empty or whitespace-only number stops here with a toast.
			if (phoneEdit.getText().toString().trim().length() == 0) {
				DialogUtils.showToastMessage("手机号码为空,请重新输入");
			}else{
				if(TextFormatUtils.isPhoneNumber(phoneEdit.getText().toString())){
					// Cover order: first a saved own image when no list index is set, then a list
					// entry. With neither, hasPickedImage decides whether to go on without a cover
					// extra or stop with a toast.
					if(selectedIndex == -1 && !TextUtils.isEmpty(coverPath)){
						i.putExtra("fileaddress", coverPath);
					}else if(selectedIndex > -1){
						i.putExtra("picaddress", (String) picList.get(selectedIndex));
					}else{
						if(!this.hasPickedImage){
							DialogUtils.showToastMessage("请选择封面图片");
							return;
						}
					}
					
					// The intent holding the cover extra goes to PhoneCheckCallback, which runs on
					// TaskQueue.
					TaskQueue.getInstance().enqueue(true, new PhoneCheckCallback(this, i), null);
				}else{
					DialogUtils.showToastMessage("手机格式错误,请重新输入");
				}
			}
		}
		break;
		case R.id.btn_pick_photo: {
			// The photo source choice is posted to the UI thread through ShowPhotoChoiceRunnable.
			runOnUiThread(new ShowPhotoChoiceRunnable(this));
		}
		break;
		case R.id.btn_right:{
			// Clearing randomEnabled lets showRandomCover fetch the list again if it is still
			// empty.
			randomEnabled = false;
			showRandomCover();
		}
		break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.e.a.a_2.a(this, "进入页面_注册填写手机号码页");
		setRightButtonText("下一步", 1);
		setActionBarTitles("开始注册", null);
		setRightButtonListener(this, 1);
		
		MobclickAgent.onEvent(MyApplication.getInstance(), "Register");

		cameraHelper = new CameraHelper(this);
		previewView = (ImageView) findViewById(R.id.previewImage);
		backgroundView = (ImageView) findViewById(R.id.backgroundImage);
		
		// Width and height both equal the screen width, for both image views.
		ViewGroup.LayoutParams lp = previewView.getLayoutParams();
		lp.width = ScreenUtils.getScreenWidth(this);
		lp.height = ScreenUtils.getScreenWidth(this);
		previewView.setMinimumHeight(lp.height);
		previewView.setMinimumWidth(lp.width);
		
		previewView.setLayoutParams(lp);
		
		backgroundView.setMinimumHeight(lp.height);
		backgroundView.setMinimumWidth(lp.width);
		
		backgroundView.setLayoutParams(lp);
		

		
		phoneEdit = (EditText) findViewById(R.id.editPhone);
		// Alpha 180 of 255 leaves the input background partly see-through over the cover.
		phoneEdit.getBackground().setAlpha(180);
		phoneEdit.addTextChangedListener(new HintVisibilityWatcher(this));
		
		((Button) findViewById(R.id.btn_pick_photo)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_right)).setOnClickListener(this);
		
		// Covers are requested as soon as the screen opens.
		fetchCoverList();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to LoginActivity when this screen was opened with loginactivity set to
			// 1, otherwise to UserGuideActivity. Either way it finishes and ends the Register
			// event begun in onCreate.
			if(getIntent().getIntExtra("loginactivity", -1) == 1){
				Intent i = new Intent();
				i.setClass(this, LoginActivity.class);
				startActivity(i);
				finish();
				MobclickAgent.onEventEnd(this, "Register");
			}else{
				Intent i = new Intent();
				i.setClass(this, UserGuideActivity.class);
				startActivity(i);
				finish();
				MobclickAgent.onEventEnd(this, "Register");
			}

		} else {
			// Other keys return false without calling super.
			return false;
		}

		return true;
	}
}
