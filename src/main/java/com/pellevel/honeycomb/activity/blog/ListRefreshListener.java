/*
 * Loads the next page of the current tab's source. Index 0 is friends, 1 is hot and 2 is nearby;
 * any other index loads nothing.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.FootMoreListener;

class ListRefreshListener implements FootMoreListener {
	final BlogListActivity activity;
	ListRefreshListener(BlogListActivity owner) {
		this.activity = owner;
	}
	@Override
	public void onLoadMore() {
        switch (activity.tabIndex) {
        case 0:
        	activity.friendBlogs.loadNext();
        	break;
        case 1:
        	activity.hotBlogs.loadNext();
        	break;
        case 2:
        	activity.nearbyBlogs.loadNext();
        	break;
        }
	}
}
