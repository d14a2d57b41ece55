/*
 * Takes an image path from the camera helper and passes it to the picture screen, with
 * Whetherfilter 1 and request code 100. Byte results are ignored.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;

import com.pellevel.pictureFilterSplicing.PictureStartActivity;

// 图片滤镜拼接 接口 回调
class PictureFilterCallback  extends com.pellevel.honeycomb.camera.ResultCallback{

	final BlogPublishActivity activity;
	
	PictureFilterCallback(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPath(String imageAddress) {
		super.onPath(imageAddress);
		Intent fp=new Intent(activity,PictureStartActivity.class);
		fp.putExtra("FilterAddress",imageAddress);
		fp.putExtra("Whetherfilter",1);
		// Uses the same request code 100 as the dialog's direct option 2.
		activity.startActivityForResult(fp,100);
	}
	

	@Override
	public void onBytes(byte[] bytes) {
		// 不处理字节数据
	}

	
}
