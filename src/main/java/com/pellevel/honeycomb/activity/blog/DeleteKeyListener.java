/*
 * Removes every input filter when the delete key is pressed, which lifts the length lock set by
 * PublishTextWatcher.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener implements View.OnKeyListener {

	final PublishTextWatcher watcher; 
	DeleteKeyListener(PublishTextWatcher parent) {
		this.watcher = parent;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			this.watcher.activity.editText.setFilters(new InputFilter[] {});
			// Returning false leaves the key event unconsumed, so the delete still reaches the
			// text field.
			return false;
		}
		return false;
	}
}
