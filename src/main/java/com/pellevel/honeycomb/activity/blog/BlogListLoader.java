/*
 * Supplies the hot-blog list to the activity's list view and rebinds the view when data arrives.
 * getRangeList fetches the blogs from cache or the network into activity.items. removeItems
 * replaces the whole list and rebuilds both adapters, while addItems appends to the current list.
 * All three work on shared activity fields, and both list-changing methods end by keeping or
 * dropping the footer depending on whether 50 blogs are shown.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.ListDataSource;
import com.pellevel.honeycomb.utils.ObjectCache;

import java.io.IOException;
import java.util.List;

class BlogListLoader implements ListDataSource {

    final BlogListActivity activity;

    BlogListLoader(BlogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<Blog> getPageList(int pageNumber, int pageSize) {
        return null;
    }

    @Override
    public List<Blog> getRangeList(long down, long up, int count) {
        // When activity.loading equals this false constant, a 0..0 range may come from the cache;
        // true forces a network fetch.
        final boolean EMPTY_COVER = false;
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        // first page without a forced reload comes from the cache when available
        if (activity.loading == EMPTY_COVER && down == 0 && up == 0 && ObjectCache.exists(R.string.hotfeeds)) {
            activity.items = (List<Blog>) ObjectCache
                    .readCache(R.string.hotfeeds);
            // The cover label shows the age of the cached copy, formatted relative to now.
            activity.listView.setCoverStateStr(DateUtils
                    .formatRelativeTime(ObjectCache
                            .lastModified(R.string.hotfeeds)));
        } else {
            // On failure, activity.items keeps its previous value, and null is returned.
            try {
                // Only the network path reaches here: a range other than 0..0, a forced reload, or
                // no cache.
                final List<Blog> shops = client.getHotBlogs();
                activity.items = shops;
            } catch (ApiException e) {
                CrashReporter.reportCrash(e, activity);
                e.printStackTrace();
                activity.showProgressView();
                return null;
            } catch (IOException e) {
                CrashReporter.reportCrash(e, activity);
                e.printStackTrace();
                activity.showProgressView();
                return null;
            }
            // hasCover makes the next removeItems call shareBlogs once for this list. Resetting
            // loading to false lets a later 0..0 request use the cache if one exists.
            activity.hasCover = true;
            activity.listView.setCoverStateStr("刚刚");
            activity.loading = EMPTY_COVER;
        }
        activity.showProgressView();
        return activity.items;
    }

    @Override
    public void addItems(List inCaseOfFailure) {
        // A null list, as returned after a failed fetch, appends nothing but still refreshes
        // sharing and the footer.
        if (inCaseOfFailure != null) {
            activity.blogList.addAll(inCaseOfFailure);
            activity.adapter.notifyDataSetChanged();
            activity.listView.showFootLoadMore();
        } else {
            activity.listView.showFootLoadMore();
        }
        activity.shareBlogs(1, activity.blogList);
        activity.adapter.notifyDataSetChanged();
        activity.listView.showFootLoadMore();
        // The footer is kept only while fewer than 50 blogs are shown: with 49 it stays, with 50
        // it is removed.
        if (activity.blogList.size() >= 50)
            activity.listView.removeFootView();
        else
            activity.listView.addFootView();
    }

    @Override
    public void removeItems(List result) {
        // The given list object itself becomes the activity's list, so later addItems calls append
        // into it.
        activity.blogList = result;
        activity.blogListAdapter = new BlogListAdapter(activity, activity,
                activity.blogList, activity.listView);
        // Keys and view ids pair by index, and both arrays hold 29 entries. Adding a view id means
        // adding a key, possibly empty, in the same slot, or every later binding shifts.
        activity.adapter = new BindingAdapter(activity,
                activity.blogList, R.layout.list_item_blog, new String[]{
                "Grade", "Customer>PictureUrl", "", "Content",
                "", "PictureUrl", "RelayBlog>Customer>Name",
                "RelayBlog>Content", "RelayBlog", "", "Comments",
                "Customer>Name", "", "", "",
                "CreateTime", "RelayBlog>PictureUrl", "FavoritedCount",
                "CommentCount", "ForwordCount", "FavoritedCount",
                "CommentCount", "RelayBlog>FavoritedCount",
                "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                "", "", "", ""}, new int[]{
                R.id.blog_insert_position,
                R.id.blog_customer_img,
                R.id.blog_customer_type_img,
                R.id.blog_text,
                R.id.blog_action_layout,
                R.id.blog_img,
                R.id.blog_attachment_customer,
                R.id.blog_attachment_text,
                R.id.blog_attachment_cardlayout,
                R.id.inner_text_area_layout,
                R.id.i_have_commented_img,
                R.id.blog_customer_name,
                R.id.blog_forward_img,
                R.id.blog_map_img,
                R.id.blog_address_textview,
                R.id.blog_createtime,
                R.id.blog_attachment_img,
                R.id.love_count,
                R.id.comment_count,
                R.id.forward_count,
                R.id.cardbacklove_count,
                R.id.cardbackcomment_count,
                R.id.cardbackforward_count,
                R.id.blog_attachment_both_double_tap_indicator,
                R.id.blog_attachment_double_tap_indicator,
                R.id.blog_attachment_love_indicator,
                R.id.blog_attachment_forward_indicator,
                R.id.blog_customer_both_double_tap_indicator,
                R.id.blog_customer_double_tap_indicator});
        activity.adapter.setValueBinder(activity.blogListAdapter);
        activity.adapter.setViewBinder(activity.blogListAdapter);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new BlogListItemClickListener(this));
        // shareBlogs runs here only after a network fetch set hasCover, and clearing the flag
        // limits it to once per fetch.
        if (activity.hasCover) {
            activity.shareBlogs(1, activity.blogList);
            activity.hasCover = false;
        }
        activity.listView.showFootLoadMore();
        if (activity.blogList.size() >= 50)
            activity.listView.removeFootView();
        else
            activity.listView.addFootView();
    }

}
