/*
 * UI-thread setup of the discussion list. It builds a "没有人发表评论" (no comments yet) header view,
 * adds it beside the ListView as that list's empty view, and binds a BindingAdapter over
 * responseList. The activity serves as both value binder and view binder.
 */
package com.pellevel.honeycomb.activity.invite;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

class InvitePublishSetupListTask implements Runnable {
	final InviteDetailLoadCallback owner;
	InvitePublishSetupListTask(InviteDetailLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	@SuppressLint("NewApi")
	public void run() {
		owner.activity.discussionListView = (ListView) owner.activity.findViewById(R.id.discussions);
		// The view is inflated with a null parent, so layout params from the layout's root are not
		// applied; they are set explicitly below.
		owner.activity.headerView = owner.activity.getLayoutInflater().inflate(R.layout.invite_discussion_header,
				null);
		owner.activity.headerView.setBackgroundDrawable(null);
		// It starts hidden. Once setEmptyView runs, the list shows it whenever the adapter is
		// empty.
		owner.activity.headerView.setVisibility(View.GONE);
		owner.activity.headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		((TextView) owner.activity.headerView.findViewById(R.id.discussionText))
				.setText("没有人发表评论");
		((ImageView) owner.activity.headerView.findViewById(R.id.discussionImage))
				.setImageResource(R.drawable.icon_notdata1);
		((ViewGroup) owner.activity.discussionListView.getParent()).addView(owner.activity.headerView);
		// Keys pair with view ids by position. For example, "Customer>Name" fills discussionName,
		// and "Customer>PictureUrl" fills discussinginvite_discuss_avatar.
		owner.activity.discussAdapter = new BindingAdapter(owner.activity, owner.activity.responseList,
				R.layout.invite_discussion_item, new String[] { "Content", "Customer>Name", "",
						"Customer>PictureUrl" },
				new int[] { R.id.comment, R.id.discussionName, R.id.discussinginvite_discuss_sendtime, R.id.discussinginvite_discuss_avatar });
		owner.activity.discussAdapter.setValueBinder(owner.activity);
		owner.activity.discussAdapter.setViewBinder(owner.activity);
		owner.activity.discussionListView.setAdapter(owner.activity.discussAdapter);
		// Selects the position equal to the response count, for example 4 when there are 4
		// responses.
		owner.activity.discussionListView.setSelection(owner.activity.responseList.size());
		// This is set after the header is in the view tree, because setEmptyView only toggles the
		// view's visibility and does not add it.
		owner.activity.discussionListView.setEmptyView(owner.activity.headerView);
	}
}
