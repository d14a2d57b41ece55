/*
 * Click handler for an option in BlogListActivity's popup. When the item's flag_isvisibale tag is
 * true, its plain Boolean tag is flipped and the Indicator image is shown or hidden to match. In
 * every case the activity then recomputes sortMode from the group and the clicked view, and
 * animates the popup out.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

class ToggleClickListener implements View.OnClickListener {
	final BlogListActivity activity;
	private final ViewGroup group;
	private final View view;
	private final ImageView indicator;

	ToggleClickListener(BlogListActivity activity, ViewGroup paramViewGroup,
			View paramView, ImageView paramImageView) {
		this.activity = activity;
		this.group = paramViewGroup;
		this.view = paramView;
		this.indicator = paramImageView;
	}

	public void onClick(View paramView) {
			//该键下的标记决定此项是否可切换选中状态
			if (((Boolean) paramView.getTag(R.id.flag_isvisibale))
					.booleanValue()) {
				// Both tags must hold Booleans or the casts fail. True means the item is currently
				// selected, so a click hides the indicator and stores false, and a second click
				// shows it again and stores true.
				if (((Boolean) paramView.getTag()).booleanValue()) {
					((ImageView) paramView.findViewById(R.id.Indicator))
							.setVisibility(View.GONE);
					paramView.setTag(Boolean.valueOf(false));
				} else {
					((ImageView) paramView.findViewById(R.id.Indicator))
							.setVisibility(View.VISIBLE);
					paramView.setTag(Boolean.valueOf(true));
				}
			}
		// Runs whether or not the item was toggled, so computeShareMask always sees the tags as
		// they stand after the click.
		activity.sortMode = activity.computeShareMask(group, paramView);
		activity.animateOutPopup(group, view, indicator);
	}
}
