package com.pellevel.honeycomb.activity.home;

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
                activity.feeds, 2130903060,
                new String[]{"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
                        "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments",
                        "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
                        "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount",
                        "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                        "", "", "", ""},
                new int[]{2131099797, 2131099791, 2131099798, 2131099800, 2131099816, 2131099799,
                        2131099802, 2131099803, 2131099801, 2131099796, 2131099808, 2131099793,
                        2131099795, 2131099813, 2131099807, 2131099812, 2131099804, 2131099825,
                        2131099827, 2131099829, 2131099831, 2131099830, 2131099821, 2131099822,
                        2131099823, 2131099824, 2131099826, 2131099828, 2131099820});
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
