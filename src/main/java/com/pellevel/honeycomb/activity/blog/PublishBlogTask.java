package com.pellevel.honeycomb.activity.blog;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.WeChatShareUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Publishes the post after the bind check. With the share box ticked it creates the post through
 * createBlog and shares it to WeChat; otherwise it only calls sendContent.
 */
class PublishBlogTask implements com.pellevel.honeycomb.utils.ResultCallback {

	final BlogPublishActivity activity;
	
	PublishBlogTask(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object obj) {
		com.pellevel.honeycomb.api.SinaService api = com.pellevel.honeycomb.api.SinaService.getInstance();
		
		// Outcome for the finally block: 1 success, -1 API error already reported, 2 timeout, 3
		// other I/O error. 0 means an unchecked exception escaped, and the default branch reports
		// it.
		int errType = 0;
		
		try {
			// 获取用户输入的用语介绍
			EditText wordInputEditText = (EditText)activity.findViewById(R.id.blog_publish_word);
			String wordStr = wordInputEditText.getText().toString();
			
			if(activity.shareCheckBox.isChecked()){ // 需要分享到微博
				java.util.List<Blog> blogList = api.createBlog(activity.shopId, wordStr, activity.picturePath, 0, activity.actionCode, 1).getList();
				// An empty list throws here, leaving errType 0.
				Blog blog = blogList.get(0);
				String title=null;
				if(activity.actionCode!=-1) {
					activity.action.setCode(activity.actionCode);
					if(activity.action.isWantToGo()){
						title=blog.getCustomer().getName()+"想去"+blog.getShop().getName();
					}else if(activity.action.isRecommend()){
						title=blog.getCustomer().getName()+"推荐"+blog.getShop().getName();
					}else if(activity.action.isHate()){
						title=blog.getCustomer().getName()+"讨厌"+blog.getShop().getName();
					}
					// This chain is separate from the one above, so visiting or visited replaces a
					// want-to-go, recommend or hate title. The title stays null when actionCode is
					// -1 or no flag matches.
					if(activity.action.isVisiting()){
						title=blog.getCustomer().getName()+"正在"+blog.getShop().getName();
					}else if(activity.action.isVisited()){
						title=blog.getCustomer().getName()+"去过"+blog.getShop().getName();
					}
				}
				byte[] imageByteArray=null;
				if(activity.photo!=null){
					ByteArrayOutputStream baos = new ByteArrayOutputStream();// 输出流
					// PNG is lossless, so the quality value 100 has no effect.
					activity.photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
					imageByteArray = baos.toByteArray();

					try {
						baos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				WeChatShareUtils.shareWebpage(activity, title, wordStr, blogList.get(0).getArgs().getValue("single_blog_url"), imageByteArray);
			}else{          // 不需要分享到微博
				api.sendContent(activity.shopId, wordStr, activity.picturePath, 0, activity.actionCode, 1);
			}
			activity.onPublishSucceeded("成功发布蜂闻并分享到新浪微博！");
			errType = 1;
		} catch (com.pellevel.honeycomb.api.ApiException e) {
			activity.onShareFailed("成功发布蜂闻！分享到新浪微博失败！");
			errType = -1;
		} catch (ConnectTimeoutException e) {
			errType = 2;
			e.printStackTrace();
		} catch (IOException e) {
			errType = 3;
		}finally {
			// Cases -1 and 1 already showed their message. Timeouts (2) and unchecked failures (0)
			// both take the default branch.
			switch(errType){
				case -1:
				case 1:
					// 已提示发布结果
					break;
				case 3:
					activity.onPublishFailed("蜂闻发布失败，已存入草稿箱，请稍候重试！", false, 3, "");
					break;
				default:
					activity.onPublishFailed("蜂闻发布异常，已存入草稿箱，请稍候重试！", false, 2, "");
			}
		}
	}

}
