/*
 * TimerTask that, when its timer fires, logs a message through a DefaultLogger named after the
 * context's class and then toggles the soft keyboard through InputMethodManager.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.logging.DefaultLogger;

import java.util.TimerTask;

class KeyboardToggleTask extends TimerTask {

	private final Context context;

	KeyboardToggleTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		DefaultLogger.createLogger(context.getClass()).log("测试{0}", "啊啊");
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Passes 0 as the show flags and 1 as the hide flags.
		imm.toggleSoftInput(0, 1);
	}
}
