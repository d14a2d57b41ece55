package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
	final BlogListActivity activity;
	PopupCloseListener(BlogListActivity parent) {
		this.activity = parent;
	}
	@Override
	public void onClick(View view) {
		// Records the guide as seen and hides it. The reference is then dropped.
		this.activity.saveFirstBlog(1);
		activity.guideTip.setVisibility(View.GONE);
		activity.guideTip = null;
	}
}
