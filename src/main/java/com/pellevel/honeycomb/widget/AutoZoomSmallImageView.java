/*
 * ImageView that loads a remote image through an image worker the caller injects, building the
 * request path from region and a relative url. setRegion and setImageWorker must be called before
 * a non-empty url is passed in: a region of 0 skips loading, and a null worker throws. The
 * constructors install an internal click listener. scaleBitmap resizes a bitmap to region pixels
 * wide and keeps its aspect ratio.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ImageLoader;

import java.util.HashMap;

public class AutoZoomSmallImageView extends ImageView {

	private ImageLoader imageManager = ImageLoader.getInstance();
	
	PopupWindow popup = null;
	private LayoutInflater inflater = null;
	
	String imageUrl = null;
	
	double region = 0;
	private double scale = 0;
	private boolean scaled = false;
	
	private ImageCache blogImageCache = null;
	private com.pellevel.honeycomb.utils.image.ImageLoader imageWorker = null;
	
	Context context;
	private HashMap cache;
	/**
	 * Created when the object is built, so init can install it through super.setOnClickListener.
	 */
	private View.OnClickListener clickListener = new ImageClickListener(this);
	
	public AutoZoomSmallImageView(Context context) {
		super(context);
		init(context);
	}
	
	public AutoZoomSmallImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public AutoZoomSmallImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * The new height is height × region / width. For example, a 400×300 bitmap with region 200
	 * becomes 200×150. The result is null when the height is 0 or region is 0, and scaled is set
	 * whenever the height is not 0, even if nothing is scaled.
	 */
	Bitmap scaleBitmap(Bitmap bitmap){
		Bitmap bitmapReturn = null;
		if(bitmap.getHeight() != -1 && bitmap.getHeight() != 0){
			scaled = true;
					if(region != 0){
						
						bitmapReturn = Bitmap.createScaledBitmap(bitmap, (int)region, 
								(int)(bitmap.getHeight() * region / bitmap.getWidth()), false);
					}
		}
		return bitmapReturn;
	}
	
	private void init(Context context){
		cache = new HashMap();
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		super.setOnClickListener(clickListener);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setBlogImageCache(ImageCache blogImageCache){
		this.blogImageCache = blogImageCache;
	}
	
	/**
	 * region is stored as a double, so it appears in request paths in decimal form; for example,
	 * 120 becomes 120.0.
	 */
	public void setRegion(int region){
		this.region = region;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
			super.setImageDrawable(drawable);
	}
	
	public void setImageWorker(com.pellevel.honeycomb.utils.image.ImageLoader imageWorker){
		this.imageWorker = imageWorker;
	}

	/**
	 * A non-empty url with region set starts an asynchronous load with a callback; in every other
	 * case the drawable is cleared and the background made transparent.
	 */
	public void setImageDrawable(String imageUrl) {
		if(!TextUtils.isEmpty(imageUrl) && region != 0){
			super.setVisibility(View.VISIBLE);
			String imagePath = null;
				imagePath = "http://img.image-host.example/" + region
						+ "/www.app-host.example:8099/files" + imageUrl;
			imageWorker.loadImage(imagePath, this, new ImageLoadCallback(this));
		}else if(TextUtils.isEmpty(imageUrl)){
			super.setImageDrawable(null);
			super.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
		}else{
			super.setImageDrawable(null);
			super.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * This stores the url, clears scaled, and loads with separate success and error listeners. A
	 * non-empty url with region 0 only shows the view without loading anything, and an empty url
	 * hides the view with GONE.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		scaled = false;
		if(!TextUtils.isEmpty(imageUrl) && region != 0){
			super.setVisibility(View.VISIBLE);
			String imagePath = null;
				imagePath = "http://img.image-host.example/" + region
						+ "/www.app-host.example:8099/files" + imageUrl;
			imageWorker.loadImageWithListeners(imagePath, this, new ImageLoadSuccessListener(this),
					new ImageLoadErrorListener(this));
		}else if(!TextUtils.isEmpty(imageUrl)){
			super.setVisibility(View.VISIBLE);
		}else{
			super.setVisibility(View.GONE);
		}
	}
}
