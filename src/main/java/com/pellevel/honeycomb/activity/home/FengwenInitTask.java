/*
 * Builds the fengwen list's first adapter around activity.feeds, installs it on the list view, and
 * stops both the refresh and the load-more indicators.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;

class FengwenInitTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenInitTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The blog binder is kept on the activity, though the adapter below gets separate binders.
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        // The 29 keys and 29 view ids pair by position, so CreateTime goes to blain_tv_time; both
        // arrays must keep the same length and order.
        activity.adapter = new BindingAdapter(activity,
                activity.feeds, R.layout.blog_list_item_numeric,
                new String[]{"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
                        "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments",
                        "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
                        "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount",
                        "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                        "", "", "", ""},
                new int[]{R.id.blain_tv_fengwentype, R.id.blain_iv_author_photo, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_response_text, R.id.blain_iv_pic,
                        R.id.blain_tv_zname, R.id.blain_tv_zcontent, R.id.blain_ll_zlayout, R.id.blain_iv_smailicon, R.id.blain_ll_comments, R.id.blain_tv_username,
                        R.id.blain_iv_bigicon, R.id.blait_rl_response, R.id.blain_iv_divider, R.id.blain_tv_time, R.id.blain_iv_zpic, R.id.blapi_tv_scnum,
                        R.id.blapi_tv_plnum, R.id.blapi_tv_znum, R.id.blain_tv_morecomment, R.id.blain_iv_pinglun, R.id.blain_tv_zscnum, R.id.blain_tv_zplnum,
                        R.id.blain_tv_zzfnum, R.id.blain_ll_scbtn, R.id.blain_ll_plbtn, R.id.blain_ll_zfbtn, R.id.blain_tv_zshopname});
        // Value and view binders are two new no-argument BlogListAdapter instances, not the
        // resultHandler built above, and no item click listener is set here.
        activity.adapter.setValueBinder(new BlogListAdapter());
        activity.adapter.setViewBinder(new BlogListAdapter());
        activity.listView.setAdapter(activity.adapter);
        // Both completion calls run, so whichever gesture started a load has its indicator
        // stopped.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }
}
