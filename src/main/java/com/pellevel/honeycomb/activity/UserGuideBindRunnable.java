package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;

class UserGuideBindRunnable implements Runnable {
	
	final UserGuideLoadTask parent;
	
	UserGuideBindRunnable(final UserGuideLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// The same handler serves as both value and view binder, so it must exist before they are
		// set.
		parent.activity.imageHandler = new BlogListAdapter(parent.activity, parent.activity, parent.activity.guideItems, parent.activity.guideList);
		// Keys and view ids pair by index; both arrays hold 29 entries, so a new key needs an id
		// at the same position.
		parent.activity.guideAdapter = new BindingAdapter(parent.activity, parent.activity.guideItems, 2130903060, new String[] {"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl", "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments", "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl", "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount", "", "", "", ""}, new int[] {2131099797, 2131099791, 2131099798, 2131099800, 2131099816, 2131099799, 2131099802, 2131099803, 2131099801, 2131099796, 2131099808, 2131099793, 2131099795, 2131099813, 2131099807, 2131099812, 2131099804, 2131099825, 2131099827, 2131099829, 2131099831, 2131099830, 2131099821, 2131099822, 2131099823, 2131099824, 2131099826, 2131099828, 2131099820});
		parent.activity.guideAdapter.setValueBinder(parent.activity.imageHandler);
		parent.activity.guideAdapter.setViewBinder(parent.activity.imageHandler);
		// The adapter is set last, after both binders are in place.
		parent.activity.guideList.setAdapter(parent.activity.guideAdapter);
	}

}
