/*
 * Opens the reply dialog for a clicked popup list item, handing the adapter the item's view rather
 * than its position.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final BlogListAdapter adapter;

    PopupItemClickListener(BlogListAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        adapter.showReplyDialog(view);
    }
}
