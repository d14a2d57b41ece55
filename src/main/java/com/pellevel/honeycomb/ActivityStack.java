package com.pellevel.honeycomb;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * Holds ActivityRecord entries in push order, with the newest on top.
 */
public class ActivityStack {

	private Stack stack = new Stack();
	private int count = 0;

	public ActivityStack() {
		count = 0;
	}

	/**
	 * Put the Activity and it's Intent to the top of the stack.
	 */
	public void push(Activity activity, Intent intent) {
		// A null stack is rebuilt empty before the push.
		if ((null == this.stack)) {
			this.stack = new Stack();
			this.count = 0;
		}

		final ActivityRecord record = new ActivityRecord();
		record.setActivity(activity);
		record.setIntent(intent);
		this.stack.add(record);
	}
}
