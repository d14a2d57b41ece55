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
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        // There are 29 keys and 29 view ids, paired by index. They must match the lists in
        // FengwenPopulateTask field for field.
        activity.adapter = new BindingAdapter(activity,
                activity.feeds, R.layout.cell_feed,
                new String[]{"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
                        "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments",
                        "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
                        "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount",
                        "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                        "", "", "", ""},
                new int[]{R.id.textView4, R.id.imageView3, R.id.colorButton1, R.id.textView6,
                        R.id.textView22, R.id.imageView4, R.id.textView8, R.id.textView9,
                        R.id.colorButton3, R.id.line, R.id.textView1, R.id.textView3, R.id.textView14,
                        R.id.line1, R.id.textView13, R.id.textView12, R.id.imageView5, R.id.button3,
                        R.id.button2, R.id.button1, R.id.button4, R.id.textView23,
                        R.id.button3_user, R.id.button2_user, R.id.button1_user, R.id.textView5,
                        R.id.textView2, R.id.textView11, R.id.textView10});
        // The binders here are new no-argument BlogListAdapter instances, not the resultHandler
        // built above.
        activity.adapter.setValueBinder(new BlogListAdapter());
        activity.adapter.setViewBinder(new BlogListAdapter());
        activity.listView.setAdapter(activity.adapter);
        // Both spinners are ended so the list starts in an idle state.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }
}
