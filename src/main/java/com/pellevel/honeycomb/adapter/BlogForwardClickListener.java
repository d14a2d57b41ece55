/*
 * Starts the forward composer from the row popup. It sends the row's blog with type -4, asks for a
 * result under the adapter's randomId, and then closes the popup.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogResponseActivity;

import java.io.Serializable;

class BlogForwardClickListener implements View.OnClickListener {
    private final View view;
	final BlogListAdapter adapter;

    BlogForwardClickListener(BlogListAdapter adapter2, View view) {
        adapter = adapter2;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("blogtypenum", -4);
        // The position comes from the row view captured at construction, not from the clicked
        // popup item, and is reduced by one header row.
        intent.putExtra("blog", (Serializable) adapter.blogs.get(adapter.listView.getPositionForView(this.view) - 1));
        intent.setClass(adapter.context, BlogResponseActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, adapter.randomId);
        adapter.popupWindow.dismiss();
    }
}
