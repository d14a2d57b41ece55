/*
 * Opens the detail screen for a tapped row of the blog list. The tapped index is stored on the
 * activity as insertPosition, and the screen is started with request code 200.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;

import java.io.Serializable;

class BlogListItemClickListener implements AdapterView.OnItemClickListener {

    final BlogListLoader listener;

    BlogListItemClickListener(BlogListLoader listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent();
        // the list has a header row, so positions are shifted by one
        listener.activity.insertPosition = position - 1;
        // Position 0 is the header row and yields -1, so tapping it starts nothing; position 3,
        // for example, opens blogList element 2.
        if (listener.activity.insertPosition != -1) {
            // Rows with an activity id other than -1 go to the shop offer screen with both the
            // activity and blog ids. All other rows go to the blog detail screen, with the whole
            // Blog passed as a Serializable extra.
            if (listener.activity.blogList.get(position - 1)
                    .getActivityId() != -1) {
                intent.setClass(listener.activity,
                        ShopYouhuiDetailActivity.class);
                intent.putExtra("activityid", listener.activity.blogList
                        .get(position - 1).getActivityId());
                intent.putExtra("blogid", listener.activity.blogList
                        .get(position - 1).getBlogId());
            } else {
                if (listener.activity.blogList.get(position - 1)
                        .getCustomer().getType() == 2) {
                    intent.setClass(listener.activity, BlogDetailActivity.class);
                    intent.putExtra("bean",
                            (Serializable) listener.activity.blogList
                                    .get(position - 1));
                } else {
                    intent.setClass(listener.activity, BlogDetailActivity.class);
                    intent.putExtra("bean",
                            (Serializable) listener.activity.blogList
                                    .get(position - 1));
                }

            }
            listener.activity.startActivityForResult(intent, 200);
        }
    }
}
