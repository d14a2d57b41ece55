/*
 * Opens the conversation screen for a tapped mailbox row, passing the other party's id and name as
 * the touserid and tousername extras.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Mail;

/**
 * message item on-click listener
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageListLoader loader;
	
	MessageItemClickListener(final MessageListLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		Intent intent = new Intent(loader.activity, UserMessagesDetailActivity.class);
		// the other side of the conversation is whoever is not the current user
		if (((Mail) loader.activity.mails.get(position - 1)).getCustomer().getCustomerId()
				.equals(UserDataManager.getInstance().getUserId())){
			intent.putExtra("touserid", ((Mail) loader.activity.mails.get(position - 1))
					.getToCustomer().getCustomerId());
			intent.putExtra("tousername", ((Mail) loader.activity.mails.get(position - 1))
					.getToCustomer().getName());
		} else {
			intent.putExtra("touserid", ((Mail) loader.activity.mails.get(position - 1))
					.getCustomer().getCustomerId());
			intent.putExtra("tousername", ((Mail) loader.activity.mails.get(position - 1))
					.getCustomer().getName());
		}
		loader.activity.startActivity(intent);
	}
}
