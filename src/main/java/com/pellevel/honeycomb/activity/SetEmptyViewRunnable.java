/*
 * UI-thread step of LoadMessagesTask that attaches the empty view, which the list shows whenever
 * it has no adapter or the adapter has no items.
 */
package com.pellevel.honeycomb.activity;

class SetEmptyViewRunnable implements Runnable {
	final LoadMessagesTask loadTask;
	
	SetEmptyViewRunnable(final LoadMessagesTask loadTask) {
		this.loadTask = loadTask;;
	}
	
	@Override
	public void run() {
		loadTask.activity.messageList.setEmptyView(loadTask.activity.emptyView);
	}
}
