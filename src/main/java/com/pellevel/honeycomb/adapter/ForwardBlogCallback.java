/*
 * Forwards the adapter's current blog as a new blog through HoneycombClient. It maps the tag on
 * the clicked view to a link type, takes the shop from the blog or its forwarded blog, and on
 * success posts ForwardSuccessRunnable to the UI thread. The loading view is shown before the
 * call, and showProgressView runs afterward whether or not the call failed.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ForwardBlogCallback implements ResultCallback {
	final BlogListAdapter adapter;
    private final View tagView;

    ForwardBlogCallback(BlogListAdapter adapter, View view) {
        this.adapter = adapter;
        tagView = view;
    }

    @Override
    public void onResult(Object obj) {
        int linkType = -1;
        // The tag must be an Integer. 0 maps to 16, 1 and 2 map to themselves, and any other value
        // sends -1.
        switch (((Integer) tagView.getTag()).intValue()) {
            case 0:
                linkType = 16;
                break;
            case 1:
                linkType = 1;
                break;
            case 2:
                linkType = 2;
                break;
        }
        ((BaseActionBarActivity) adapter.context).showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        Shop shop;
        // If the blog has no shop, the forwarded blog and its shop are read instead.
        if (adapter.blog.getShop() != null) {
            shop = adapter.blog.getShop();
        } else {
            shop = adapter.blog.getRelayBlog().getShop();
        }
        try {
        	// A blog that forwards nothing sends empty text. Otherwise the text chains the author,
        	// so name A, id 7 and content hi give "//@A:7:hi".
        	if(adapter.blog.getRelayBlog() == null) {
        		client.createBlog("", null, 2.0, 1.0, shop.getShopId(), adapter.blog.getBlogId(), linkType);
        	}else{
        		client.createBlog("//@"+adapter.blog.getCustomer().getName()+":"+adapter.blog.getCustomer().getCustomerId()+":"+adapter.blog.getContent(), null, 2.0, 1.0, shop.getShopId(), adapter.blog.getBlogId(), linkType);
        	}
            ((Activity) adapter.context).runOnUiThread(new ForwardSuccessRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            ((BaseActionBarActivity) adapter.context).showProgressView();
        }
    }
}
