/*
 * UI-thread step after a successful unbind. It relabels the bind button with bind_sina, the
 * reverse of MarkRegisteredRunnable, records bound as false, sets hasBound and shows a centred
 * long toast confirming the Sina Weibo unbind.
 */
package com.pellevel.honeycomb.activity;

import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.pellevel.honeycomb.R;

/**
 * Show information after successfully unbinding
 */
class UnbindSuccessRunnable implements Runnable {
	
	final UnbindTask callback;
	
	UnbindSuccessRunnable(final UnbindTask callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		((Button)callback.dialogListener.activity.findViewById(R.id.btn_remove_bind))
		   .setText(R.string.bind_sina);
		callback.dialogListener.activity.bound = false;
		// UnbindTask's finally block also writes true here, so the order of the two writes does
		// not matter.
		callback.dialogListener.activity.hasBound = true;
		//show toast
		Toast toast = Toast.makeText(callback.dialogListener.activity, "成功解除绑定新浪微博！", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
