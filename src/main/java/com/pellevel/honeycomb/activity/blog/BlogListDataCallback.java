/*
 * Feeds the blog list activity with the friends' blog timeline. getRangeList fetches a range from
 * the server or, on an unforced first load, from the object cache; addItems appends a further
 * page; removeItems replaces the whole list and rebuilds the adapters. All three work on the
 * activity's fields (items, blogList, adapter, loading, hasCover) rather than on state of their
 * own. A network fetch sets hasCover, and the next removeItems call consumes it by sharing the
 * blogs once and clearing the flag.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;
import com.pellevel.honeycomb.utils.ObjectCache;
import com.pellevel.honeycomb.utils.DateUtils;

import java.io.IOException;
import java.util.List;

class BlogListDataCallback implements ListDataSource {
    /**
     * The view is kept only so it can be set as the list's empty view each time the adapters are
     * rebuilt.
     */
    BlogListDataCallback(BlogListActivity activity, View view) {
        this.activity = activity;
        emptyView = view;
    }

    @Override
    public List getPageList(int i, int j) {
        return null;
    }

    @Override
    public List getRangeList(long l, long l1, int i) {
        activity.showLoadingView();
        HoneycombClient honeycombclient = HoneycombClient.getInstance();
        List list;
        // An unforced first load is served from the cache when one exists
        if(!activity.loading && l1 == 0L && l == 0L && ObjectCache.exists(R.string.BLOG_LIST_ACTIVITY_FOLLOW)) {
            activity.items = (List)ObjectCache.readCache(R.string.BLOG_LIST_ACTIVITY_FOLLOW);
            activity.listView.setCoverStateStr(DateUtils.formatRelativeTime(ObjectCache.lastModified(R.string.BLOG_LIST_ACTIVITY_FOLLOW)));
            activity.showProgressView();
            list = activity.items;
        } else {
            // On either exception items is null, so no earlier list is returned again; the cover
            // still shows the fresh-load text.
            activity.items = null;
            try {
                BlogListResponse bloglistresponse = honeycombclient.getFriendsBlogs(l1, l, i);
                activity.items = bloglistresponse.getBlogs();
                activity.lastRefreshTime = bloglistresponse.getTotalCount();
            }
            catch(ApiException apiexception) {
                apiexception.printStackTrace();
                CrashReporter.reportCrash(apiexception, activity);
            }
            catch(IOException ioexception) {
                ioexception.printStackTrace();
                CrashReporter.reportCrash(ioexception, activity);
            }
            // hasCover is set here and not in the cached branch, so only a network fetch makes the
            // next removeItems share the blogs.
            activity.hasCover = true;
            activity.listView.setCoverStateStr("\u521A\u521A");
            activity.loading = false;
            activity.showProgressView();
            list = activity.items;
        }
        return list;
    }

    @Override
    public void addItems(List list) {
        if(list != null) {
            activity.blogList.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.showFootLoadMore();
        } else {
            activity.listView.showFootLoadMore();
        }
        activity.shareBlogs(0, activity.blogList);
        activity.adapter.notifyDataSetChanged();
        activity.listView.showFootLoadMore();
    }

    @Override
    public void removeItems(List list) {
        // Despite the name, the given list becomes the new blogList, and both adapters are built
        // again around it with the BlogListAdapter acting as value binder and view binder.
        activity.blogList = list;
        activity.blogListAdapter = new BlogListAdapter(activity, activity, activity.blogList, activity.listView);
        // The key array and the view id array each hold 29 entries and are kept the same length,
        // so every key sits at the same index as its view. Adding a view means adding a key,
        // possibly empty, at the matching index.
        activity.adapter = new BindingAdapter(activity, activity.blogList, R.layout.blog_list_item_numeric, new String[] {
            "Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl", "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", 
            "Comments", "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl", "FavoritedCount", "CommentCount", "ForwordCount", 
            "CommentCount", "CommentCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount", "", "", "", 
            ""
        }, new int[] {
            R.id.blain_tv_fengwentype, R.id.blain_iv_author_photo, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_response_text, R.id.blain_iv_pic, R.id.blain_tv_zname, R.id.blain_tv_zcontent, R.id.blain_ll_zlayout, R.id.blain_iv_smailicon, 
            R.id.blain_ll_comments, R.id.blain_tv_username, R.id.blain_iv_bigicon, R.id.blait_rl_response, R.id.blain_iv_divider, R.id.blain_tv_time, R.id.blain_iv_zpic, R.id.blapi_tv_scnum, R.id.blapi_tv_plnum, R.id.blapi_tv_znum, 
            R.id.blain_tv_morecomment, R.id.blain_iv_pinglun, R.id.blain_tv_zscnum, R.id.blain_tv_zplnum, R.id.blain_tv_zzfnum, R.id.blain_ll_scbtn, R.id.blain_ll_plbtn, R.id.blain_ll_zfbtn, R.id.blain_tv_zshopname
        });
        activity.adapter.setValueBinder(activity.blogListAdapter);
        activity.adapter.setViewBinder(activity.blogListAdapter);
        activity.listView.setAdapter(activity.adapter);
        // A new click listener is attached on every rebuild and bound to this callback, so it
        // reads the current blogList.
        activity.listView.setOnItemClickListener(new BlogItemClickListener(this));
        if(activity.hasCover) {
            activity.shareBlogs(0, activity.blogList);
            activity.hasCover = false;
        }
        activity.listView.showFootLoadMore();
        activity.listView.setEmptyView(emptyView);
        activity.listView.showFootLoadMore();
    }

    final BlogListActivity activity;
    private final View emptyView;
}
