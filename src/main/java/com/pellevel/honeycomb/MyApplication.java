/*
 * Application subclass that keeps a static handle to itself, serves a lazily built image loader
 * through getSystemService and creates a Baidu LocationClient on startup. getInstance returns null
 * until onCreate has run.
 */
package com.pellevel.honeycomb;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.pictureFilterSplicing.ImageApplication;

/**
 * 应用入口，提供自定义图片下载器并初始化百度定位。
 */
public class MyApplication extends Application {

  public static final String TAG = ImageApplication.class.getSimpleName();
  
  private static MyApplication instance;
  public   LocationClient locationClient = null;

  public static ImageLoader createImageLoader(Context context) {
    // The image size is 75 dp converted to pixels with the display density, for example 150 px at
    // density 2.
    ImageLoader il = new ImageLoader(context, R.drawable.expense_logo);
    il.setImageSize((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 75,
        context.getResources().getDisplayMetrics()));
    return il;
  }

  public static ImageLoader imageLoader;
  
  public static MyApplication getInstance() {
	  return instance;
  }
  
	// 添加此方法用来将自定义的Service注册到com.imagedownloader里面
	@Override
	public Object getSystemService(String name) {

	  // The first request builds the shared loader and later requests reuse it. The clear name
	  // resets it to null, so the next request builds a fresh one.
	  if ("com.imagedownloader".equals(name)) {
	    if (imageLoader == null) {
	      imageLoader = createImageLoader(getApplicationContext());
	    }
	    return imageLoader;

    } else if ("clearimageloader".equals(name)) {
      imageLoader = null;//清空自定义图片下载器
      return null;
    }
	  
    // All other names fall through to the platform services.
    return super.getSystemService(name);
	};
  
	@Override
	public void onCreate() {
		super.onCreate();
		instance=this;
		//baidu定位,初始化
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.a(true);
		option.b("detail");
		option.a("gcj02");
		option.a(5000);
		locationClient.a(option);
	}
}
