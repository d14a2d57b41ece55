/*
 * Opens BlogDetailActivity for a tapped fengwen blog, passing a new Blog rebuilt from the stored
 * one's serialized form as the "bean" extra.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import org.json.JSONException;

class FengwenItemClickListener implements AdapterView.OnItemClickListener {
    final FengwenPopulateTask parent;

    FengwenItemClickListener(FengwenPopulateTask parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        Intent intent = new Intent(
                parent.activity, BlogDetailActivity.class);
        Blog blog;
        try {
            // The list view counts one row ahead of the data, so position 1 reads feeds[0]; a JSON
            // failure sends a null extra.
            blog = new Blog(((Blog) parent.activity.feeds.get(position - 1)).serialize());
        } catch (JSONException e) {
            e.printStackTrace();
            blog = null;
        }
        intent.putExtra("bean", blog);
        parent.activity.startActivity(intent);
    }
}
