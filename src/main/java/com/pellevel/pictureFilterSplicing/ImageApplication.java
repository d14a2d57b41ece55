/*
 * Application subclass that serves one lazily created ImageLoader through getSystemService under a
 * custom service name, and drops it under a second name. Any other name falls through to the
 * platform.
 */
package com.pellevel.pictureFilterSplicing;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import com.c.resources.DrawableIds;
import com.pellevel.honeycomb.utils.image.ImageLoader;

public class ImageApplication extends Application {
	public static final String TAG = ImageApplication.class.getSimpleName();
	
	public static ImageLoader imageLoader;
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
	}
	
	
	
	@Override
	public Object getSystemService(String name) {
		if("com.imagedownloader".equals(name)){
			// The loader is built on first request from the application context and kept in a
			// static field, so every caller shares one instance until it is cleared.
			if(imageLoader == null){
				imageLoader = createImageLoader(getApplicationContext());
			}
			return imageLoader;
		}else if("clearimageloader".equals(name)){
			if(imageLoader != null){
				// Clearing empties the cache, drops the instance and returns null, and the next
				// request builds a fresh loader.
				imageLoader.clearCache();
			}
			imageLoader = null;
			
			return null;
		}else{
			return super.getSystemService(name);
		}
	}
	
	
	
	public static ImageLoader createImageLoader(Context context){
		ImageLoader imageLoader = new ImageLoader(context, DrawableIds.placeholder);
        // Image size is 75 dp converted to pixels, for example 150 px at density 2.0.
        imageLoader.setImageSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, context.getResources().getDisplayMetrics()));
        
        return imageLoader;
	}
	
	
	
}
