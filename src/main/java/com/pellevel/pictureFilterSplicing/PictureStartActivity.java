/*
 * Entry activity for the filter and splice flow. It records screen size and density in statics,
 * takes the mode from the "Whetherfilter" extra and, in mode 1, the filter address. It then starts
 * PictureCarryOutActivity for a result. Whatever that activity returns is forwarded to this
 * activity's caller with the filter address as "fileside", and this activity finishes. The static
 * references to both activities are cleared at that point.
 */
package com.pellevel.pictureFilterSplicing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.c.resources.LayoutIds;

@SuppressLint({ "HandlerLeak", "SdCardPath" })
public class PictureStartActivity extends Activity
{
	
	public static float screenWidth; //屏幕srceenWidth
	public static float screenHeight;//屏幕srceenHeight
	
	public static PictureStartActivity instance;
	public static int filterMode = 0;
	public static float density;
	
	// Adds 0.5 so truncating the result rounds to the nearest pixel: density 2.0 and 10.3 dp give
	// 20.6 + 0.5 = 21.1, which becomes 21.
	public static float dpToPx(float dips)
	{
		return density*dips+0.5f;
	}
	public static String filterAddress;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		getApplication().getSystemService("clearimageloader");
    	Intent intent = new Intent();
    	intent.putExtra("fileside", filterAddress);
    	// The child's result code is passed on unchanged, whatever the request code.
    	setResult(resultCode, intent);
    	
    	// Clearing both statics keeps finished activities from staying reachable through them.
    	PictureCarryOutActivity.sActivity = null;
    	this.instance = null;
    	finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
        {
            boolean Vertical = true; //竖屏 
           
        }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            boolean Vertical = false; //横屏 
          
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.picture_start);
		this.instance = this;
		
		WindowManager wm = PictureStartActivity.this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
			ResourceIds.width = height;
			ResourceIds.height = width;
           
        }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
        	ResourceIds.width = width;
			ResourceIds.height = height;
          
        }
		// This last comparison decides the stored values, so ResourceIds.width always ends up as
		// the shorter screen side and height as the longer, whatever the orientation branch set.
		if(width<height){
			ResourceIds.width = width;
			ResourceIds.height = height;
		}else{
			ResourceIds.width = height;
			ResourceIds.height = width;
		}
		
		PictureStartActivity.screenWidth = ResourceIds.width;
		PictureStartActivity.screenHeight = ResourceIds.height;
		
		this.density  = getResources().getDisplayMetrics().density;
		
		Intent intent = new Intent(this, PictureCarryOutActivity.class);
		// Defaults to -1 when the extra is missing. Only mode 1 reads a filter address, so in
		// other modes filterAddress keeps whatever value was last set.
		filterMode = this.getIntent().getIntExtra("Whetherfilter", -1);
		if(filterMode == 1){
			filterAddress = this.getIntent().getStringExtra("FilterAddress");
		}
		this.startActivityForResult(intent, 96);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu go to the default handling, which for back finishes this activity. Every
		// other key is consumed without action.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
		{
			super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
