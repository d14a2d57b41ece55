/*
 * Publishes the input text and picture through the service, depending on the switch. When it is
 * on, a blog is created and its page is shared; when it is off, only the content is sent. errType
 * records the outcome: 1 means success, and -1 means an API failure already reported in its catch.
 * In finally, 3 shows the I/O failure, and any other value (2 for a timeout, or 0 left by an
 * unchecked exception) shows the generic failure.
 */
package com.pellevel.honeycomb.activity.blog;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.WeChatShareUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.conn.ConnectTimeoutException;

class PublishBlogTask implements com.pellevel.honeycomb.utils.ResultCallback {

	final BlogPublishActivity activity;
	
	PublishBlogTask(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object obj) {
		com.pellevel.honeycomb.api.SinaService api = com.pellevel.honeycomb.api.SinaService.getInstance();
		
		int errType = 0;
		
		try {
			// 获取用户输入的用语介绍
			EditText wordInputEditText = (EditText)activity.findViewById(R.id.blog_input);
			String wordStr = wordInputEditText.getText().toString();
			
			if(activity.sinaSwitch.isChecked()){ // 需要分享到微博
				// The first blog returned supplies the names for the title and the page link for
				// the share.
				java.util.List<Blog> blogList = api.createBlog(activity.pictureBytes, wordStr, activity.shopId, 0, activity.blogTypeNum, 1).getBlogs();
				Blog blog = blogList.get(0);
				String title=null;
				// A value of -1 skips building the title, so the share goes out with a null title.
				if(activity.blogTypeNum!=-1) {
					activity.statusFlags.setFlags(activity.blogTypeNum);
					if(activity.statusFlags.isWantToGo()){
						title=blog.getCustomer().getName()+"想去"+blog.getShop().getName();
					}else if(activity.statusFlags.isRecommended()){
						title=blog.getCustomer().getName()+"推荐"+blog.getShop().getName();
					}else if(activity.statusFlags.isDisliked()){
						title=blog.getCustomer().getName()+"讨厌"+blog.getShop().getName();
					}
					// This is a separate chain. When it matches, its title overrides one set by
					// the first chain, and if neither chain matches, title stays null.
					if(activity.statusFlags.isDoing()){
						title=blog.getCustomer().getName()+"正在"+blog.getShop().getName();
					}else if(activity.statusFlags.isVisited()){
						title=blog.getCustomer().getName()+"去过"+blog.getShop().getName();
					}
				}
				byte[] imageByteArray=null;
				if(activity.pictureBitmap!=null){
					ByteArrayOutputStream baos = new ByteArrayOutputStream();// 输出流
					// PNG is lossless, so quality 100 does not change the output.
					activity.pictureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					imageByteArray = baos.toByteArray();

					// Closing a ByteArrayOutputStream has no effect, so a failure here is only
					// logged.
					try {
						baos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				WeChatShareUtils.shareWebpage(activity, title, wordStr, blogList.get(0).getArgs().get("single_blog_url"), imageByteArray);
			}else{          // 不需要分享到微博
				api.sendContent(activity.pictureBytes, wordStr, activity.shopId, 0, activity.blogTypeNum, 1);
			}
			// This line is reached only when neither route threw an exception.
			activity.showPublishToast("成功发布蜂闻并分享到新浪微博！");
			errType = 1;
		} catch (com.pellevel.honeycomb.api.ApiException e) {
			activity.showPublishResult("蜂闻发布失败，已存入草稿箱，请稍候重试！", false, 3, "");
			errType = -1;
		} catch (ConnectTimeoutException e) {
			errType = 2;
			e.printStackTrace();
		} catch (IOException e) {
			errType = 3;
		}finally {
			switch(errType){
				case -1:
				case 1:
					// 已提示发布结果
					break;
				case 3:
					activity.showPublishResult("蜂闻发布失败，已存入草稿箱，请稍候重试！", false, 3, "");
					break;
				default:
					activity.showPublishResult("蜂闻发布异常，已存入草稿箱，请稍候重试！", false, 2, "");
			}
		}
	}

}
