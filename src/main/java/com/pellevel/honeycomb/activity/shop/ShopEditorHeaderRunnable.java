/*
 * Shows the editor recommendation list on the UI thread. It hides pullListView, shows listView,
 * sets the header picture from the first theme's picture path and binds cityThemes to listView
 * through a new BindingAdapter. When listView has no header yet, it builds one (a RelativeLayout
 * holding a single ImageView), adds it and installs the item click listener. Otherwise it reuses
 * the first child of headerLayout. In both branches, a drawable that loadDrawable returns with a
 * bitmap is scaled to screen width at once, and any other result clears the image.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.utils.ScreenUtils;

/**
 * @类名 ShopEditorHeaderRunnable.java
 * @描述 显示编辑推荐列表及其顶部主题图片
 */
class ShopEditorHeaderRunnable implements Runnable {
	final ShopEditorLoadTask task;
	
	ShopEditorHeaderRunnable(ShopEditorLoadTask task){
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.pullListView.setVisibility(View.GONE);
		task.activity.listView.setVisibility(View.VISIBLE);

		// This branch assumes headerLayout.getChildAt(0) is an ImageView and cityThemes is
		// non-empty; ShopEditorLoadTask posts this runnable only for a non-empty list.
		if(task.activity.listView.getHeaderViewsCount()!= 0){
			// ListView有添加headerView
			String PictureUrl = task.activity.cityThemes.get(0).getThemePictureUrl();
			
			if(!TextUtils.isEmpty(PictureUrl)){
	        		// The picture path and the screen width are inserted into the fixed
	        		// image-service address. ShopEditorImageCallback is passed to loadDrawable for
	        		// the same image view.
	        		Drawable drawable=task.activity.imageLoader.loadDrawable("http://img.media.example/show?src=http://www.files.example:8099/files"+PictureUrl+"&w="+ScreenUtils.getScreenWidth(task.activity),(ImageView) task.activity.headerLayout.getChildAt(0),new ShopEditorImageCallback(this));
						    	if(drawable!=null&&((BitmapDrawable)drawable).getBitmap()!=null){
						    		Bitmap bitmap= ((BitmapDrawable)drawable).getBitmap();
						    		int width=task.activity.screenWidth;
						    		// The height keeps the aspect ratio at screen width: a 640x320
						    		// image on a 1080-wide screen gives 320*1080/640 = 540.
						    		int height=(drawable.getIntrinsicHeight()* task.activity.screenWidth)/drawable.getIntrinsicWidth();
						    		Bitmap newBit = Bitmap.createScaledBitmap(bitmap, width, height, false);
						    		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageBitmap(newBit);
						    	}else{
						    		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageDrawable(null);						    		
						    	}
	        	}else{
	        		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageDrawable(null);	        		
	        	}
			  // Binds the five listed bean properties of each ShopEditor to the five view ids in
			  // the same order, with the activity acting as view binder.
			  task.activity.adapter = new BindingAdapter(task.activity, task.activity.cityThemes, R.layout.view_shop_editor_item, 
                        new String[] {"ShopAddress", "ShopName", "Intro", "PictureUrl","ShopPictureUrl" }, 
                         new int[] { R.id.shop_address, R.id.shop_name, R.id.shop_intro,R.id.shop_logo,R.id.shop_recommend_button });
			 task.activity.adapter.setViewBinder(task.activity);
			 task.activity.listView.setAdapter(task.activity.adapter);
		}else{
				// ListView没有添加headerView
				  task.activity.adapter = new BindingAdapter(task.activity, task.activity.cityThemes, R.layout.view_shop_editor_item, 
                          new String[] {"ShopAddress", "ShopName", "Intro", "PictureUrl","ShopPictureUrl" }, 
                           new int[] { R.id.shop_address, R.id.shop_name, R.id.shop_intro,R.id.shop_logo,R.id.shop_recommend_button });
				  task.activity.adapter.setViewBinder(task.activity);
				  
        	  	String PictureUrl = task.activity.cityThemes.get(0).getThemePictureUrl();
        	  	// The ImageView spans the screen width and wraps its height, matching the bitmap
        	  	// scaled below.
        	  	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(task.activity),LinearLayout.LayoutParams.WRAP_CONTENT);
        	  	task.activity.imageView = new ImageView(task.activity);
        	  	task.activity.headerLayout =new RelativeLayout(task.activity);
	        		task.activity.headerLayout.addView(task.activity.imageView,param);
	        	// The count is zero in this branch, so the header is always added. Older ListView
	        	// versions need addHeaderView before setAdapter, which is why setAdapter comes
	        	// last.
	        	if(task.activity.listView.getHeaderViewsCount()==0){
	        		task.activity.listView.addHeaderView(task.activity.headerLayout);
	        	}
	        	// The item click listener is set only in this branch.
	        	task.activity.listView.setOnItemClickListener(new ShopItemClickListener3(this));
	        	if(!TextUtils.isEmpty(PictureUrl)){
	        		    // The scaling matches the other branch, but ShopImageScaleLoader is handed
	        		    // to loadDrawable instead of ShopEditorImageCallback.
	        		    Drawable drawable=task.activity.imageLoader.loadDrawable("http://img.media.example/show?src=http://www.files.example:8099/files"+PictureUrl+"&w="+ScreenUtils.getScreenWidth(task.activity),(ImageView) task.activity.headerLayout.getChildAt(0),new ShopImageScaleLoader(this));
			    	if(drawable!=null&&((BitmapDrawable)drawable).getBitmap()!=null){
			    		Bitmap bitmap= ((BitmapDrawable)drawable).getBitmap();
			    		int width=task.activity.screenWidth;
			    		int height=(drawable.getIntrinsicHeight()* task.activity.screenWidth)/drawable.getIntrinsicWidth();
			    		Bitmap newBit = Bitmap.createScaledBitmap(bitmap, width, height, false);
			    		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageBitmap(newBit);
			    	}else{
			    		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageDrawable(null);						    		
			    	}
	        	}else{
	        		((ImageView) task.activity.headerLayout.getChildAt(0)).setImageDrawable(null);
	        	}

	        	task.activity.listView.setAdapter(task.activity.adapter);
		}
	}
}
