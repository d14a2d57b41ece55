/*
 * Shows the items of one editor-recommended theme and lets the user switch city through a bottom
 * popup with a city wheel. onCreate reads the theme id from the intent and queues
 * ShopEditorRecommendLoadTask. The right action-bar text calls loadCities, which queues a
 * city-load task only when the theme id is usable. showCityPopup builds the popup from a city list
 * and reads the shared editors list, so editors must be set before it runs. setViewValue fills two
 * kinds of list image: a 150-pixel thumbnail and a banner scaled to the full screen width.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.picker.WheelView;

import java.util.List;

public class ShopEditorRecommendDetailActivity extends BaseActionBarActivity {

	ImageCache imageCache = ImageCache.getInstance();
	RelativeLayout headerView = null;
	int cityId = -1;
	
	/**
	 * Read by showCityPopup, so it must be non-null by then; when it is empty, the popup shows a
	 * hint asking whether to look at other cities.
	 */
	List editors;
	/**
	 * Comes from the "themeid" extra and is -1 when the extra is absent.
	 */
	long themeId;
	BindingAdapter adapter;
	/**
	 * Screen width in pixels, cached in onCreate and used as the target width when scaling banner
	 * bitmaps.
	 */
	int screenWidth;
	// 图片加载器
	ImageLoader imageLoader = ImageLoader.getInstance();

	
	private void loadCities() {
		// Both 0 and -1 count as no theme: -1 is the default when the extra is missing.
		if (themeId != 0 && themeId != -1) {
			TaskQueue.getInstance().enqueue(true, new ShopEditorCityLoadTask(this));
		} else {
			// 显示提示讯息
			DialogUtils.showToastMessage("专题信息有误，请稍后尝试");
		}
	}
	
	@Override
	public Object bindValue(View paramView, Object paramObject) {
		return super.bindValue(paramView, paramObject);
	}
	
	public void showCityPopup(List cities) {
		// Works as a toggle: if the popup is already up, this call only closes it and the new city
		// list is ignored.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			
			View view = getLayoutInflater().inflate(R.layout.city_wheel_popup, null);
			// 当前城市的专题列表为空时显示提示
			if(this.editors.size() == 0){
				TextView textview = (TextView)view.findViewById(R.id.pcl_tv_tishi);
				textview.setText("你所在的城市没有专题，是否看其他城市?");
			}
			WheelView citiesView = (WheelView) view
					.findViewById(R.id.city);
			citiesView.setViewAdapter(new ShopEditorCityAdapter(this, this,
					cities));
			// The wheel opens on index 1, the second city, not the first.
			citiesView.setCurrentItem(1);
			// 创建切换城市监听器
			new ShopEditorCityWheelListener(this);
			// 确认按钮监听器
			Button confirmButton = (Button)view.findViewById(R.id.t2l_btn_entertime);
			confirmButton
					.setOnClickListener(new ShopEditorCityConfirmListener(this,
							cities, citiesView));
			// 取消按钮设置
			Button cancelButton = (Button) view.findViewById(R.id.t2l_btn_quxiaotime);
			cancelButton.setOnClickListener(this);
			
			popupWindow = new PopupWindow(view,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// An empty background drawable is set because PopupWindow relies on a background to
			// dismiss on outside touches.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			// 设置窗口点击其他区域取消
			popupWindow.setOutsideTouchable(true);
			// MATCH_PARENT in both directions, anchored at the bottom, so the popup covers the
			// whole window.
			popupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}
	
	public void loadThemes() {
		TaskQueue.getInstance().enqueue(true, 
				new ShopEditorRecommendLoadTask(this), null);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		int id = view.getId();
		
		switch (id) {
		case R.id.actionbar_right_third_layout:
			loadCities();
			break;
		// The cancel button inside the city popup, whose listener is this activity.
		case R.id.t2l_btn_quxiaotime:
			popupWindow.dismiss();

		default:
			break;
		}
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

         Intent intent = getIntent();
         themeId = intent.getLongExtra("themeid", -1);
         screenWidth = ScreenUtils.getScreenWidth(this.getApplicationContext());
         
         // 设置标题
         setTitleBarImage(R.string.sr_spinner_btm_bianji_str, -1);
         setRightText("全部城市");
         setRightTextListener(this);
	 
         loadThemes();
    }
	
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean bind = false;
		
		int id = view.getId();
		switch(id) {
			case R.id.sri_iv_shop_photo:
				String imagePath;
			
				imagePath = (String)data;
			
				// The URL is the fixed image-service prefix, then the stored path, then a width of
				// 150 for the thumbnail.
				if(imagePath != null && !TextUtils.isEmpty(imagePath)) {
					StringBuffer imageUrlSb = new StringBuffer();
					imageUrlSb
						.append("http://img.photohub.example/show?src=http://www.filestore.example:8099/files")
						.append(imagePath)
						.append("&w=150");
					
					// A drawable that is ready at once is shown directly; on null the bg_photo2
					// placeholder is shown, and the listener is handed over for the later result.
					Drawable drawable = imageLoader.loadDrawable(imageUrlSb.toString(), 
							(ImageView)view, new ShopEditorRecommendPlaceholderListener(this));
					
					if(drawable != null) {
						((ImageView)view).setImageDrawable(drawable);
					} else {
						((ImageView)view).setImageResource(R.drawable.bg_photo2);
					}
				} else {
					((ImageView)view).setImageResource(R.drawable.bg_photo2);
				}
				
				bind = true;
				break;
			case R.id.sri_tv_shoppic:
				String imageUrl = (String)data;
				ImageView imgView = (ImageView)view;
			
				if(imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
					StringBuffer sb = new StringBuffer();
					// Here the width asked for is the full screen width, matching the size the
					// bitmap is scaled to below.
					sb.append("http://img.photohub.example/show?src=http://www.filestore.example:8099/files")
						.append(imageUrl)
						.append("&w=").append(ScreenUtils.getScreenWidth(this));
						
					Drawable bitmap = imageCache.loadDrawable(sb.toString(), 
							imgView, new ShopEditorRecommendImageLoadListener(this));
					if(bitmap != null) {
						
						Bitmap img = ((BitmapDrawable)bitmap).getBitmap();
                      	// Keeps the aspect ratio at screen width: for a 640x320 drawable on a
                      	// 1080-pixel screen the height is 1080*320/640 = 540. The multiply runs
                      	// before the integer divide, so precision is not lost.
                      	img=Bitmap.createScaledBitmap(img,screenWidth,screenWidth*bitmap.getIntrinsicHeight()/bitmap.getIntrinsicWidth(),false);
						imgView.setImageBitmap(img); 
					} else {
						// The pic_subject fallback, scaled by the same rule, is shown when no
						// drawable is ready yet.
						Bitmap img = ((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getBitmap();
                      	img=Bitmap.createScaledBitmap(img,screenWidth,screenWidth*(((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getIntrinsicHeight())/((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getIntrinsicWidth(),false);
						imgView.setImageBitmap(img);
					}
				} else {
					// With no image path, the same pic_subject fallback is scaled to screen width.
					Bitmap img = ((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getBitmap();
                 	img=Bitmap.createScaledBitmap(img,screenWidth,screenWidth*(((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getIntrinsicHeight())/((BitmapDrawable)getResources().getDrawable(R.drawable.pic_subject)).getIntrinsicWidth(),false);
					imgView.setImageBitmap(img);
				}
				bind = true;
				break;
		}
		
		return bind;
	}
}
