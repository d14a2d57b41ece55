/*
 * Does the same as PictureFilterCallback: it forwards an image path from the camera helper to the
 * picture screen, with Whetherfilter 1 and request code 100.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;

import com.pellevel.pictureFilterSplicing.PictureStartActivity;

//图片滤镜拼接 接口 回调
class PictureSplicingCallback extends com.pellevel.honeycomb.camera.ResultCallback{

	final BlogPublishActivity activity;
	
	PictureSplicingCallback(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPath(String imageAddress) {
		super.onPath(imageAddress);
		Intent fp=new Intent(activity,PictureStartActivity.class);
		fp.putExtra("FilterAddress",imageAddress);
		fp.putExtra("Whetherfilter",1);
		activity.startActivityForResult(fp,100);
	}

	/**
	 * Only the path route is used, so a byte result has no effect.
	 */
	@Override
	public void onBytes(byte[] bytes) {
		// 不处理字节数据
	}

}
