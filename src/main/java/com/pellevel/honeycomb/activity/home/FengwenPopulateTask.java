package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;

/**
 * Performs the first full bind of the feed list and records the id bounds used for paging.
 */
class FengwenPopulateTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenPopulateTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // New items replace feeds only when non-empty. Otherwise the previous feeds stay.
        if (activity.items != null && activity.items.size() > 0) {
            activity.feeds = activity.items;
        }
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        // There are 29 keys and 29 view ids, paired by index. Both arrays must change together.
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
        activity.adapter.setValueBinder(activity.resultHandler);
        activity.adapter.setViewBinder(activity.resultHandler);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new FengwenItemClickListener(this));
        if (activity.feeds.size() > 0) {
            // The first feed's id goes to minId and the last to maxId, whatever their order. For
            // example, ids [120, 115, 101] give minId 120 and maxId 101. The int cast keeps only
            // the low 32 bits.
            activity.minId = (int) ((Blog) activity.feeds.get(0)).getBlogId();
            activity.maxId = (int) ((Blog) activity.feeds.get(activity.feeds.size() - 1)).getBlogId();
        }
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        // Paging stops only when the feed count equals the total exactly.
        if (activity.lastId == activity.feeds.size()) {
            activity.listView.disableLoadMore();
        }
    }
}
