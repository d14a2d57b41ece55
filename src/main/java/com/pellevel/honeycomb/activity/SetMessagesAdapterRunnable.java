/*
 * Installs a MailAdapter over historyMessages only when the load returned at least one message,
 * then moves the list to its end. Without messages the old adapter, if any, stays.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.adapter.MailAdapter;

class SetMessagesAdapterRunnable implements Runnable {
	final LoadMessagesTask loadTask;
	
	SetMessagesAdapterRunnable(final LoadMessagesTask loadTask) {
		this.loadTask = loadTask;
	}
	
	@Override
	public void run() {
		if (loadTask.activity.historyMessages != null
				&& loadTask.activity.historyMessages.size() > 0) {
			loadTask.activity.messageAdapter = new MailAdapter(loadTask.activity,
					loadTask.activity.historyMessages);
			loadTask.activity.messageList.setAdapter(loadTask.activity.messageAdapter);
			// Selecting size(), one past the last index, moves to the bottom, where the reversed
			// list puts its last element.
			loadTask.activity.messageList.setSelection(
					loadTask.activity.historyMessages.size());
		}
	}
}
