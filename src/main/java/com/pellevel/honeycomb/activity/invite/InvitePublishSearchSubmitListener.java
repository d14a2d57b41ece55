/*
 * Search submit handler that re-enables load-more on the list, takes the typed text as the keyword
 * and reloads the first page with it.
 */
package com.pellevel.honeycomb.activity.invite;

import android.widget.TextView;

import com.pellevel.honeycomb.widget.EditorActionListener;

class InvitePublishSearchSubmitListener implements EditorActionListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishSearchSubmitListener(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public boolean onEditorAction(TextView editText) {
		owner.listView.enableLoadMore();
		owner.keyword = editText.getText().toString();
		owner.dataLoader.loadFirst();
		return true;
	}
}
