/*
 * Posted to the UI thread after a message is sent; it empties the detail screen's input box,
 * because views may only be changed there.
 */
package com.pellevel.honeycomb.activity;

class ClearInputRunnable implements Runnable {
	final SendMessageTask sendTask;
	
	ClearInputRunnable(final SendMessageTask sendTask) {
		this.sendTask = sendTask;
	}
	
	@Override
	public void run() {
		sendTask.activity.inputEdit.setText("");
	}
}
