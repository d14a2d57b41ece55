/*
 * Opens BlogDetailActivity for a tapped favourite blog, passing a new Blog rebuilt from the stored
 * one's serialized form as the "bean" extra.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import org.json.JSONException;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectListLoader loader;

    CollectItemClickListener(CollectListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(android.widget.AdapterView adapterView, View view, int position, long l) {
        Intent intent = new Intent(loader.activity,
                BlogDetailActivity.class);
        Blog blog;
        try {
            // The list view counts one row ahead of the data, so a tap at position 1 reads
            // collected[0].
            blog = new Blog(((Blog) loader.activity.collected.get(position - 1)).serialize());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure the extra is null and the detail screen still starts.
            blog = null;
        }
        intent.putExtra("bean", blog);
        loader.activity.startActivity(intent);
    }
}
