/*
 * Sends the editor text as a new blog through HoneycombClient and can also share it to WeChat,
 * then turns the outcome into a message on the activity. When sinaSwitch is checked, the blog
 * created by createBlogForBody supplies a share title, the single_blog_url argument and PNG bytes
 * of pictureBitmap to WeChatShareUtils.shareWebpage. A local flag records how the try block ended,
 * and the finally block maps that flag to a showPublishResult call. The task reads the activity's
 * pictureBytes, pictureBitmap, shopId, blogTypeNum and statusFlags.
 */
package com.pellevel.honeycomb.activity.blog;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.WeChatShareUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Publishes the editor text as a blog and reports the outcome through the activity's
 * showPublishToast or showPublishResult.
 */
class BlogPublishTask implements ResultCallback {
    private final String content;
    final BlogPublishActivity activity;

    BlogPublishTask(BlogPublishActivity blogPublishActivity, String str) {
        this.activity = blogPublishActivity;
        this.content = str;
    }

    @Override
    public void onResult(Object result) {
        byte[] bArr = null;
        // Flag codes are -1 at the start and after an ApiException, 1 on success, 2 on a connect
        // timeout, 3 on any other IOException, and 0 on any other Throwable.
        int flag = -1;
        String errstr = "";
        HoneycombClient honeycombClient = HoneycombClient.getInstance();
        try {
            // The text sent is read from the editor here; content is only passed on to
            // showPublishToast.
            String blogContent = ((EditText) this.activity.findViewById(R.id.blog_input)).getText().toString();
            // Newlines become spaces, so a post typed as "a\nb\nc" is sent as "a b c".
            blogContent = blogContent.replace("\n", " ");
            String shopShortUrl;
            if (this.activity.sinaSwitch.isChecked()) {
                List<Blog> bbloglist = honeycombClient.createBlogForBody(blogContent, this.activity.pictureBytes, 2.0d, 1.0d, this.activity.shopId, 0, this.activity.blogTypeNum, 1).getBlogs();
                // Only the first blog in the returned list feeds the share.
                Blog retBlog = bbloglist.get(0);

                shopShortUrl = null;

                // With blogTypeNum -1 no title is built, and shopShortUrl reaches the share as
                // null.
                if(this.activity.blogTypeNum != -1){
                    this.activity.statusFlags.setType(this.activity.blogTypeNum);
                    if(this.activity.statusFlags.isWantToGo()){
                        shopShortUrl = retBlog.getCustomer().getName()+"想去"+retBlog.getShop().getName();
                    }else if(this.activity.statusFlags.isRecommended()){
                        shopShortUrl = retBlog.getCustomer().getName()+"推荐"+retBlog.getShop().getName();
                    }else if(this.activity.statusFlags.isDisliked()){
                        shopShortUrl = retBlog.getCustomer().getName()+"讨厌"+retBlog.getShop().getName();
                    }

                    // This chain runs after the first one, so when isDoing or isVisited is true
                    // its phrase replaces whatever the first chain chose.
                    if(this.activity.statusFlags.isDoing()){
                        shopShortUrl = retBlog.getCustomer().getName()+"正在"+retBlog.getShop().getName();
                    }else if(this.activity.statusFlags.isVisited()){
                        shopShortUrl = retBlog.getCustomer().getName()+"去过"+retBlog.getShop().getName();
                    }
                }
                if (this.activity.pictureBitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output. bArr
                    // stays null when there is no bitmap.
                    this.activity.pictureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    bArr = baos.toByteArray();
                    try {
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                WeChatShareUtils.shareWebpage(this.activity, shopShortUrl, blogContent, retBlog.getArgs().get("single_blog_url"), bArr);
            } else {
                // Without the switch the blog is only created, using the same arguments as the
                // share path, and nothing is shared.
                honeycombClient.createBlog(blogContent, this.activity.pictureBytes, 2.0d, 1.0d, this.activity.shopId, 0, this.activity.blogTypeNum,1);
            }
            // If showPublishToast throws, flag = 1 is skipped and a failure callback still fires.
            activity.showPublishToast(this.content);
            flag = 1;

        } catch (ApiException e2) {
            // An API error keeps flag -1, so its message reaches showPublishResult as errstr.
            errstr = e2.getMessage();
            e2.printStackTrace();
        } catch (ConnectTimeoutException e3) {
            errstr = "";
            flag = 2;
            e3.printStackTrace();
        }catch(IOException e4){
            errstr="";
            flag = 3;
            e4.printStackTrace();
        } catch (Throwable e5) {
            // unexpected errors get the generic message before propagating
            flag = 0;
            throw e5;
        } finally {
            // Flags 0 and 2 both fall to the default message with code 2. Flag 1 shows nothing
            // here because showPublishToast has already run.
            switch (flag) {
                case -1:
                    this.activity.showPublishResult("蜂闻发布失败，已存入草稿箱！", false, 1,errstr);
                    break;
                case 1:
                    break;
                case 3:
                    this.activity.showPublishResult("蜂闻发布失败，已存入草稿箱，请稍候重试！", false, 3,"");
                    break;
                default:
                    activity.showPublishResult("蜂闻发布异常，已存入草稿箱，请稍候重试！", false, 2,"");
                    break;

            }
        }

    }
}
