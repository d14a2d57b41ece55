/*
 * UI-thread step that binds the welcome blog items loaded by UserGuideLoadTask to the guide list.
 * It builds a BlogListAdapter over the items and the list, and a BindingAdapter for the
 * blog_list_item_numeric layout. It makes the BlogListAdapter both value binder and view binder,
 * then sets the BindingAdapter on the list.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;

class UserGuideBindRunnable implements Runnable {
	
	final UserGuideLoadTask parent;
	
	UserGuideBindRunnable(final UserGuideLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.imageHandler = new BlogListAdapter(parent.activity, parent.activity, parent.activity.guideItems, parent.activity.guideList);
		// The key array and the view-id array are paired by position and must stay aligned; each
		// holds 29 entries. For example, "Grade" fills blain_tv_fengwentype and
		// "Customer>PictureUrl" fills blain_iv_author_photo. A key may repeat: "CommentCount"
		// feeds blapi_tv_plnum, blain_tv_morecomment and blain_iv_pinglun.
		parent.activity.guideAdapter = new BindingAdapter(parent.activity, parent.activity.guideItems, R.layout.blog_list_item_numeric, new String[] {"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl", "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments", "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl", "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount", "", "", "", ""}, new int[] {R.id.blain_tv_fengwentype, R.id.blain_iv_author_photo, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_response_text, R.id.blain_iv_pic, R.id.blain_tv_zname, R.id.blain_tv_zcontent, R.id.blain_ll_zlayout, R.id.blain_iv_smailicon, R.id.blain_ll_comments, R.id.blain_tv_username, R.id.blain_iv_bigicon, R.id.blait_rl_response, R.id.blain_iv_divider, R.id.blain_tv_time, R.id.blain_iv_zpic, R.id.blapi_tv_scnum, R.id.blapi_tv_plnum, R.id.blapi_tv_znum, R.id.blain_tv_morecomment, R.id.blain_iv_pinglun, R.id.blain_tv_zscnum, R.id.blain_tv_zplnum, R.id.blain_tv_zzfnum, R.id.blain_ll_scbtn, R.id.blain_ll_plbtn, R.id.blain_ll_zfbtn, R.id.blain_tv_zshopname});
		parent.activity.guideAdapter.setValueBinder(parent.activity.imageHandler);
		parent.activity.guideAdapter.setViewBinder(parent.activity.imageHandler);
		// The adapter is set last, after both binders are attached, so the list never renders rows
		// without them.
		parent.activity.guideList.setAdapter(parent.activity.guideAdapter);
	}

}
