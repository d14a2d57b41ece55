/*
 * Opens the offer's detail page in a web activity when the underlined link on the offer card is
 * tapped.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogYouhuiWebActivity;

class YouhuiClickListener implements View.OnClickListener {
    final BlogDetailAdapter2 adapter;

    YouhuiClickListener(BlogDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, BlogYouhuiWebActivity.class);
        // Passes the offer's detail text under "youhuiurl" for BlogYouhuiWebActivity to load.
        intent.putExtra("youhuiurl", this.adapter.activityBean.getDetail());
        // Request code 12 lets the host activity tell this result apart from a reply (code 1).
        this.adapter.activity.startActivityForResult(intent, 12);
    }
}
