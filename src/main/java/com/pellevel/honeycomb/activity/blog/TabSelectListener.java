/*
 * Records the chosen tab and loads its first page; tab 2 starts locating instead of loading.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.ActionBarSpinner;

class TabSelectListener implements ActionBarSpinner {

	final BlogListActivity activity;
	TabSelectListener(BlogListActivity owner) {
		this.activity = owner;
	}
	@Override
	public void onTabSelected(int selectedIndex) {
		// Set before loading so ListRefreshListener later pages the same source.
		activity.tabIndex = selectedIndex;
        switch (selectedIndex) {
        case 0:
        	activity.friendBlogs.loadFirst();
        	break;
        case 1:
        	activity.hotBlogs.loadFirst();
        	break;
        case 2:
        	activity.startLocating();
        	break;
        }
	}	
}
