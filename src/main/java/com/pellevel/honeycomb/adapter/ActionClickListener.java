/*
 * Forwards a click on the row action view to the adapter's showReplyDialog, passing that view
 * along.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final BlogListAdapter adapter;

    ActionClickListener(BlogListAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onClick(View view) {
        adapter.showReplyDialog(view);
    }
}
