/*
 * Checks whether the current user has a bound account, then turns the answer or the failure into
 * an outcome code. Every code except -1 calls finishWithResult, and the progress dialog is hidden
 * in all cases. After that, -1 opens the binding screen on the UI thread, 1 publishes through the
 * same service instance, and every other code shows a failure result with a type and message.
 */
package com.pellevel.honeycomb.activity.blog;

import java.io.IOException;

import org.apache.http.conn.ConnectTimeoutException;

class BlogPublishResultCallback implements com.pellevel.honeycomb.utils.ResultCallback {

	final BlogPublishActivity activity;
	
	BlogPublishResultCallback(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object obj) {
		com.pellevel.honeycomb.api.SinaService api = com.pellevel.honeycomb.api.SinaService.getInstance();
		
		// The value stays 0 only when an unchecked exception escapes, and finally then takes the
		// default branch.
		int isSuccessful=0;
		String message="";
		try {
			// 判断当前用户有没有绑定新浪微博
			if(api.isBound()){
				isSuccessful=1;
			}else{
				isSuccessful=-1;
			}
		} catch (com.pellevel.honeycomb.api.ApiException e) {
			switch(e.getCode()){
				case 4100:
				case 4102:
					isSuccessful=-1; // 跳去绑定微博页面
					break;
				default:	// 出现异常
					isSuccessful=2;
					message=e.getMessage();
			}
		} catch (ConnectTimeoutException e) {
			isSuccessful=3;
		} catch (IOException e) {
			isSuccessful=4;
		}finally {
		
			if(isSuccessful>=0){
				activity.finishWithResult();
			}

			activity.showProgressDialog(false);
			switch(isSuccessful){
				case -1: // 去绑定微博
					activity.runOnUiThread(new BindWebsiteRunnable(this));
					break;
				case 1: // 已绑定微博 发布蜂闻
					activity.publishBlog(api);
					break;
				case 2: // 出现异常情况
					activity.showPublishResult("蜂闻发布失败，已存入草稿箱！", false, 1,message);
					break;
				case 4: // 网络读写异常
					activity.showPublishResult("蜂闻发布失败，已存入草稿箱，请稍候重试！", false,3,"");
					break;
				default:// 出现超时或其他异常
					activity.showPublishResult("蜂闻发布异常，已存入草稿箱，请稍候重试！", false, 2, "");
			}		
		}
	}
}
