/*
 * Opens the reply screen for the comment in the tapped row, passing the comment id, the blog and
 * the name of the person being answered.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.blog.BlogResponseActivity;
import com.pellevel.honeycomb.serializable.bean.Comment;

class ReplyClickListener2 implements View.OnClickListener {
    final BlogDetailAdapter2 adapter;
    private final int position;

    ReplyClickListener2(BlogDetailAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, BlogResponseActivity.class);
        // Subtracts commentOffset, so list position 2 reads items[0], as in the adapter's getView.
        intent.putExtra("relaycommendid", ((Comment)this.adapter.items.get(this.position - this.adapter.commentOffset)).getCommentId());
        // Passes -2 as the blog type number for replies started from this list.
        intent.putExtra("blogtypenum", -2);
        intent.putExtra("blog", this.adapter.blog);
        intent.putExtra("tousername", ((Comment)this.adapter.items.get(this.position - this.adapter.commentOffset)).getCustomer().getName());
        // Uses request code 1, so the host activity's onActivityResult can tell replies apart from
        // the offer page (code 12).
        this.adapter.activity.startActivityForResult(intent, 1);
        ((Activity)this.adapter.context).overridePendingTransition(R.anim.anim_0002, R.anim.anim_0000);
    }
}
