/*
 * Clickable span placed over an @mention by TextFormatUtils; a tap enqueues a CustomerOpenCallback
 * to open the mentioned user or shop.
 */
package com.pellevel.honeycomb.utils;

import android.text.TextUtils;
import android.view.View;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.widget.ClickableTextSpan;

class MentionClickSpan extends ClickableTextSpan {
	private final String keyword;

	MentionClickSpan(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void onClick(View view) {
		// Empty ids and the signed-in user's own id are ignored, so tapping your own mention does
		// nothing.
		if (!TextUtils.isEmpty(keyword) && !keyword.equals(UserDataManager.getInstance().getUserId())) {
			TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new CustomerOpenCallback(this, view, keyword));
		}
	}
}
