/*
 * Module picker with four image buttons (fengwen, shop, party, home), each showing a cached
 * per-user thumbnail from external storage or a bundled default, scaled and shadowed. A tap
 * records the module in AppConfig.MODE_ALTERNATE and opens its screen for a result. That result
 * may close this screen, or pass the module's thumbnail bytes to StackManager and reload the
 * images. onResume highlights the tab matching MODE_ALTERNATE and enqueues a version check, while
 * onCreate registers a city-change receiver that onDestroy unregisters. A notification-launch
 * extra can jump straight to the blog list or the notice screen.
 */
package com.pellevel.honeycomb.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.StackManager;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.blog.BlogListActivity;
import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.activity.home.HomeDetailActivity;
import com.pellevel.honeycomb.activity.home.HomeNoticeActivity;
import com.pellevel.honeycomb.activity.invite.InviteListActivity;
import com.pellevel.honeycomb.activity.shop.ShopHomePageActivity;
import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ByteEncoder;
import com.pellevel.honeycomb.utils.FileUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ModulesListActivity extends BaseActionBarActivity {
	
	/**
	 * Module keys, used as suffixes of the thumbnail file names that getThumbPath builds.
	 */
	public static String fengwenModule = "fengwen";
	public static String shopModule = "shop";
	public static String partyModule = "party";
	public static String homeModule = "home";
	
	/**
	 * Folder name for cached thumbnails; the leading dot is part of the path.
	 */
	public static String thumbDir = ".modules_thum";
	
	ImageButton fengwenButton;
	ImageButton shopButton;
	ImageButton partyButton;
	ImageButton homeButton;
	
	private CityChangeReceiver updateReceiver;
	
	/**
	 * Request code shared by the four module screens; onActivityResult handles thumbnails and
	 * close requests only for this code. Because it is static, it has the same name as the
	 * onActivityResult parameter, so that method reads it through the class name.
	 */
	private static int requestCode = 10;
	
	private int moduleNumber = 0;
	
	/**
	 * Target thumbnail width in pixels. onCreate sets it before the first loadThumbnails call, and
	 * heights follow each image's aspect ratio.
	 */
	private int thumbSize = 0;
	
	
	
	
	int touchFlag = 0;
	public int updateCount = 0;
	
	float offsetY = 0;
	float downX,downY,upX,upY,startTime;
	

	int clickCount = 0;
	/**
	 * Adds type to a running count and plays the press animation only when the count is exactly 3.
	 * For example, calls with 1 then 2 animate on the second call, while a further call moves the
	 * count past 3 and nothing more plays. The count is not reset in this method.
	 */
	void playClickAnimation(
			int type, final View view) {
		clickCount += type;
		if (clickCount != 3) {
			return;
		}
		AnimationSet animationSet = new AnimationSet(true);
		Animation animation = new ScaleAnimation(
				0.95f,
				1f,0.95f,1f,//分别对应着x、y轴的开始缩放和结束缩放
				Animation.RELATIVE_TO_SELF, .5f,
	                    Animation.RELATIVE_TO_SELF, .5f); //这个四个参数是缩放所依据的点，即据谁进行缩放
		animationSet.addAnimation(animation);

		// An 80 ms scale from 95% to full size about the view's centre;
		// ModulesClickAnimationListener receives the view for when the animation ends.
		animationSet.setDuration(80);
		
		animationSet.setFillAfter(true); // 设置此动画执行完毕后保持最后状态
		animationSet.setAnimationListener(new ModulesClickAnimationListener(
				this, view));
		view.startAnimation(animationSet);
	}
	
	/**
	 * One listener instance is shared by all four module buttons.
	 */
	private View.OnTouchListener touchListener = new ModulesTouchListener(this);
	
	/**
	 * Builds <sd card>/pellevel/honeycomb/.modules_thum/<7-char hash>_<module>. With no user id the
	 * hash is null, and string concatenation then gives "null_<module>".
	 */
	public static String getThumbPath(String module){
		return FileUtils.getSdCardPath() + "/pellevel/honeycomb/" + thumbDir + "/"
				+ getUserTokenHash() + "_" + module;
	}
	
	/**
	 * Every tab is first reset to a transparent background and gray text. Then only the tab for
	 * mode 1 to 4 gets the blue corner background and white text, so any other mode, such as 0,
	 * leaves all four plain.
	 */
	private void highlightTab(int mode) {
		Resources resources = getResources();
		RelativeLayout fengwenLayout = (RelativeLayout) findViewById(R.id.fengwenGroup);
		RelativeLayout shopLayout = (RelativeLayout) findViewById(R.id.shopGroup);
		RelativeLayout partyLayout = (RelativeLayout) findViewById(R.id.partyGroup);
		RelativeLayout homeLayout = (RelativeLayout) findViewById(R.id.homeGroup);
		TextView fengwenText = (TextView) findViewById(R.id.fengwenText);
		TextView shopText = (TextView) findViewById(R.id.shopText);
		TextView partyText = (TextView) findViewById(R.id.partyText);
		TextView homeText = (TextView) findViewById(R.id.homeText);
		fengwenLayout.setBackgroundColor(
				resources.getColor(android.R.color.transparent));
		shopLayout.setBackgroundColor(
				resources.getColor(android.R.color.transparent));
		partyLayout.setBackgroundColor(
				resources.getColor(android.R.color.transparent));
		homeLayout.setBackgroundColor(
				resources.getColor(android.R.color.transparent));
		
		
		fengwenText.setTextColor(
				resources.getColor(R.color.register_gray));
		shopText.setTextColor(
				resources.getColor(R.color.register_gray));
		partyText.setTextColor(
				resources.getColor(R.color.register_gray));
		homeText.setTextColor(
				resources.getColor(R.color.register_gray));
		
		switch(mode){
		case 1:
			fengwenLayout.setBackgroundResource(
					R.drawable.background_blue_corner);
			fengwenText.setTextColor(
					resources.getColor(android.R.color.white));
			break;
		case 2:
			shopLayout.setBackgroundResource(
					R.drawable.background_blue_corner);
			shopText.setTextColor(
					resources.getColor(android.R.color.white));
			break;
		case 3:
			partyLayout.setBackgroundResource(
					R.drawable.background_blue_corner);
			partyText.setTextColor(
					resources.getColor(android.R.color.white));
			break;
		case 4:
			homeLayout.setBackgroundResource(
					R.drawable.background_blue_corner);
			homeText.setTextColor(
					resources.getColor(android.R.color.white));
			break;
		}
	}
	
	/**
	 * Returns the first 7 characters of ByteEncoder's encoding of the user id bytes, or null when
	 * the id is null or empty. The id becomes bytes in the platform default charset, and an
	 * encoding shorter than 7 characters would make substring throw.
	 */
	private static String getUserTokenHash() {
		String token = UserDataManager.getInstance().getUserId();
		if (TextUtils.isEmpty(token)) {
			return null;
		}
		String digest = new ByteEncoder().encode(
				token.getBytes()).substring(0, 7);
		return digest;
	}
	
	@Override
	protected void addContentLayout(int res) {
		super.addContentLayout(res);
		// The launcher icon is decoded from the raw resource stream into left_button. The stream
		// is closed in finally even when decoding throws, and a failure to close is ignored.
		InputStream in = getResources().openRawResource(R.drawable.ic_launcher);
		try {
			((ImageView) findViewById(R.id.left_button)).setImageBitmap(
				BitmapFactory.decodeStream(in));
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}


	public Boolean hasThumbnail(String module){
		return FileUtils.exists(new File(getThumbPath(module)));
	}

	/**
	 * Looks up the four buttons, gives each the shared touch listener and this activity as click
	 * listener, and adds ModulesLayoutListener to the fengwen group's view tree. It must run after
	 * thumbSize is set, because every image is scaled to width thumbSize. It is called from
	 * onCreate and again after each module result.
	 */
	@SuppressLint("NewApi")
	public void  loadThumbnails(){
		
		
		
		Resources resources = getResources();
		Bitmap bitmap;
		
		RelativeLayout fengwenLayout = (RelativeLayout) findViewById(R.id.fengwenGroup);
		RelativeLayout shopLayout = (RelativeLayout) findViewById(R.id.shopGroup);
		RelativeLayout partyLayout = (RelativeLayout) findViewById(R.id.partyGroup);
		RelativeLayout homeLayout = (RelativeLayout) findViewById(R.id.homeGroup);
		
		ViewTreeObserver vto = fengwenLayout.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(
				new ModulesLayoutListener(this, fengwenLayout));

		fengwenButton = (ImageButton) findViewById(R.id.fengwenImage);
		fengwenButton.setOnTouchListener(touchListener);
		shopButton = (ImageButton) findViewById(R.id.shopImage);
		shopButton.setOnTouchListener(touchListener);
		partyButton = (ImageButton) findViewById(R.id.partyImage);
		partyButton.setOnTouchListener(touchListener);
		homeButton = (ImageButton) findViewById(R.id.homeImage);
		homeButton.setOnTouchListener(touchListener);
		fengwenButton.setOnClickListener(this);
		shopButton.setOnClickListener(this);
		partyButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		File file;
		// 有缓存的缩略图时使用缓存，否则使用默认图片
		if (hasThumbnail(fengwenModule)) {
			file = new File(getThumbPath(fengwenModule));
			BitmapDrawable drawable = 
					BitmapIoUtils.decodeBitmapDrawable(FileUtils.readBytes(file));
			bitmap = drawable.getBitmap();
			// A cached file that decodes to no bitmap or to zero height falls back to the bundled
			// image. The scaled height is thumbSize × height ÷ width in integer math: thumbSize
			// 300 with a 600×400 bitmap gives a 300×200 thumbnail.
			if (bitmap == null || bitmap.getHeight() == -1 
					|| bitmap.getHeight() == 0) {
				bitmap = ((BitmapDrawable) resources.getDrawable(
						R.drawable.modules_fengwen)).getBitmap();
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				fengwenButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
			} else {
				Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				fengwenButton.setImageBitmap(BitmapUtils.addShadow(thumbnail));
				// The bitmap decoded from the cache file is recycled after the thumbnail made from
				// it is set. The bundled bitmaps in the other branches come from the app's
				// resources and are not recycled.
				bitmap.recycle();
			}
			
		} else {
			bitmap = ((BitmapDrawable) resources.getDrawable(
					R.drawable.modules_fengwen)).getBitmap();
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
					thumbSize * bitmap.getHeight() / bitmap.getWidth());
			fengwenButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
		}
		
		// The shop, party and home blocks repeat the fengwen steps, each with its own cache file
		// and bundled image.
		if (hasThumbnail(shopModule)) {
			file = new File(getThumbPath(shopModule));
			BitmapDrawable drawable = 
					BitmapIoUtils.decodeBitmapDrawable(FileUtils.readBytes(file));
			bitmap = drawable.getBitmap();
			if (bitmap == null || bitmap.getHeight() == -1 
					|| bitmap.getHeight() == 0) {
				bitmap = ((BitmapDrawable) resources.getDrawable(
						R.drawable.modules_shop)).getBitmap();
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				shopButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
			} else {
				Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				shopButton.setImageBitmap(BitmapUtils.addShadow(thumbnail));
				bitmap.recycle();
			}
			
		} else {
			bitmap = ((BitmapDrawable) resources.getDrawable(
					R.drawable.modules_shop)).getBitmap();
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
					thumbSize * bitmap.getHeight() / bitmap.getWidth());
			shopButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
		}
		
		if (hasThumbnail(partyModule)) {
			file = new File(getThumbPath(partyModule));
			BitmapDrawable drawable = 
					BitmapIoUtils.decodeBitmapDrawable(FileUtils.readBytes(file));
			bitmap = drawable.getBitmap();
			if (bitmap == null || bitmap.getHeight() == -1 
					|| bitmap.getHeight() == 0) {
				bitmap = ((BitmapDrawable) resources.getDrawable(
						R.drawable.modules_party)).getBitmap();
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				partyButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
			} else {
				Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				partyButton.setImageBitmap(BitmapUtils.addShadow(thumbnail));
				bitmap.recycle();
			}
			
		} else {
			bitmap = ((BitmapDrawable) resources.getDrawable(
					R.drawable.modules_party)).getBitmap();
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
					thumbSize * bitmap.getHeight() / bitmap.getWidth());
			partyButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
		}
		
		if (hasThumbnail(homeModule)) {
			file = new File(getThumbPath(homeModule));
			BitmapDrawable drawable = 
					BitmapIoUtils.decodeBitmapDrawable(FileUtils.readBytes(file));
			bitmap = drawable.getBitmap();
			if (bitmap == null || bitmap.getHeight() == -1 
					|| bitmap.getHeight() == 0) {
				bitmap = ((BitmapDrawable) resources.getDrawable(
						R.drawable.modules_home)).getBitmap();
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				homeButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
			} else {
				Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
						thumbSize * bitmap.getHeight() / bitmap.getWidth());
				homeButton.setImageBitmap(BitmapUtils.addShadow(thumbnail));
				bitmap.recycle();
			}
			
		} else {
			bitmap = ((BitmapDrawable) resources.getDrawable(
					R.drawable.modules_home)).getBitmap();
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, 
					thumbSize * bitmap.getHeight() / bitmap.getWidth());
			homeButton.setImageBitmap(BitmapUtils.addShadow(bitmap));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		System.out.println();
		
		// Only results from the four module screens are handled here. A true is_close_modules
		// extra finishes this screen and opens the guide.
		if (requestCode == ModulesListActivity.requestCode) {
			if (data != null && data.getBooleanExtra("is_close_modules", false)) {
				finish();
				startActivity(new Intent(this, UserGuideActivity.class));
			}
			if (data != null) {
				// modulesnum picks which module's cached thumbnail is decoded, recompressed and
				// stored in StackManager under that number. A missing extra gives -1, which, like
				// any value outside 1 to 4, stores nothing, but the thumbnails still reload.
				moduleNumber = data.getIntExtra("modulesnum", -1);

				switch (moduleNumber) {
				case 1:
					StackManager.getInstance().setState(
			        		BitmapIoUtils.compressBitmapToBytes(
			        				BitmapFactory.decodeFile(
			        						getThumbPath(fengwenModule))), 
							moduleNumber);
					break;
				case 2:
					StackManager.getInstance().setState(
			        		BitmapIoUtils.compressBitmapToBytes(
			        				BitmapFactory.decodeFile(
			        						getThumbPath(shopModule))),
							moduleNumber);
					break;
				case 3:
					StackManager.getInstance().setState(
			        		BitmapIoUtils.compressBitmapToBytes(
			        				BitmapFactory.decodeFile(
			        						getThumbPath(partyModule))),
							moduleNumber);
					break;
				case 4:
					StackManager.getInstance().setState(
			        		BitmapIoUtils.compressBitmapToBytes(
			        				BitmapFactory.decodeFile(
			        						getThumbPath(homeModule))),
							moduleNumber);
					break;
				}
				loadThumbnails();
			} 
		}
		
		// Request 5 belongs to the notice screen; when it returns, right button slot 4 gets the
		// bell image.
		if(requestCode == 5){
			setRightButtonImage(R.drawable.bell, 4);
		}
		
	}

	@Override
	public void onClick(View v) {
		Intent itent;
		// Each module button sets MODE_ALTERNATE to the value highlightTab uses for it (1 fengwen,
		// 2 shop, 3 party, 4 home) and opens the module under the shared request code. The notice
		// screen uses request 5, so its return is handled separately.
		switch (v.getId()) {
		case R.id.fengwenImage:
			AppConfig.MODE_ALTERNATE = 1;
			itent = new Intent(this, BlogListActivity.class);
			startActivityForResult(itent, requestCode);
			break;
		case R.id.shopImage:
			AppConfig.MODE_ALTERNATE = 2;
			itent = new Intent(this, ShopHomePageActivity.class);
			startActivityForResult(itent, requestCode);
			break;
		case R.id.partyImage:
			AppConfig.MODE_ALTERNATE = 3;
			itent = new Intent(this, InviteListActivity.class);
			startActivityForResult(itent, requestCode);
			break;
		case R.id.homeImage:
			AppConfig.MODE_ALTERNATE = 4;
			itent = new Intent(this, HomeDetailActivity.class);
			startActivityForResult(itent, requestCode);
			break;
		case R.id.actionbar_right_firstlayout:
			itent = new Intent(this, FriendInviteActivity.class);
			startActivity(itent);
			break;
		case R.id.center_btn:
			itent = new Intent(this, HomeNoticeActivity.class);
			startActivityForResult(itent, 5);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 统计埋点
		com.e.a.a_2.a(this, "进入页面_模块切换页");
		setSpinnerImage(R.drawable.location);
		setRightButtonImage(R.drawable.ic_menu_add, 1);
		
		setSecondaryButtonListener(this, 1);
		
		// The receiver listens for the UpdateService.locationExtra action; onDestroy unregisters
		// it.
		updateReceiver = new CityChangeReceiver(this);
		IntentFilter filter = new IntentFilter(UpdateService.locationExtra);
		registerReceiver(updateReceiver, filter);
		// Converts 104.666664 dp to pixels for the thumbnail width; this must come before
		// loadThumbnails below.
		thumbSize = ScreenUtils.dipToPx(this, 104.666664f); 
		
		setSecondaryButtonListener(this, 4);
		
		Intent itent = getIntent();
		boolean must_closed = itent.getBooleanExtra("must_closed", false);
		if(must_closed){
			this.finish();
		}
		
		
        loadThumbnails();
        
        // repeatnum arrives when a notification opens this screen, and the notification with id
        // R.string.app_name is then cancelled. A value of 1 opens the blog list with isref set,
        // and 2 or 3 open the notice screen under request 5. Each case first sets MODE_ALTERNATE
        // and calls restartPackage on this package.
        int notificatinId = itent.getIntExtra("repeatnum", -1);
        if(notificatinId != -1){
        	String ns = Context.NOTIFICATION_SERVICE;  
	        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns); 
	        mNotificationManager.cancel(R.string.app_name);
	        
        }
        
        switch(notificatinId){	        	
        	case 1:
        		AppConfig.MODE_ALTERNATE = 1;
        		ActivityManager restartPackage = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	        	restartPackage.restartPackage(getPackageName());
	        	Intent blog_activity = new Intent(this,BlogListActivity.class);
	        	blog_activity.putExtra("isref", true);
	            startActivityForResult(blog_activity, requestCode);
	        	break;
        	
        	case 2:
        	case 3:
        		AppConfig.MODE_ALTERNATE = 4;
        		ActivityManager restartPackage2 = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        		restartPackage2.restartPackage(getPackageName());
        		itent = new Intent(this, HomeNoticeActivity.class);
    			startActivityForResult(itent, 5);
        		break;
        }
        
	}
	
	@Override
	protected void onDestroy() {
		// Button references are dropped and the receiver registered in onCreate is unregistered,
		// so the registration does not outlive the activity.
		super.onDestroy();
		fengwenButton = null;
		shopButton = null;
		partyButton = null;
		homeButton = null;
		unregisterReceiver(updateReceiver);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed and asks for confirmation: ModulesRestartListener handles confirm and
		// ModulesDismissListener handles cancel. Any other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					this);
			dialog.setMessage("确认退出吗？");
			dialog.setTitle("提示");
			dialog.setPositiveButton("确认",
					new ModulesRestartListener(this));
			dialog.setNegativeButton("取消", new ModulesDismissListener(this));
			// 显示
			dialog.create().show();
			result = true;
		}
		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The highlight follows MODE_ALTERNATE, which module clicks and notification launches set,
		// so returning from a module shows its tab.
		highlightTab(AppConfig.MODE_ALTERNATE);
		
		// A version callback is enqueued on every resume, not only the first.
		TaskQueue.getInstance().enqueue(
				false,
				new ModulesVersionCallback(this),
				null);
	}
	
	
}
