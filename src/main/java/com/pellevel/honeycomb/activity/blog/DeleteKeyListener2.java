/*
 * Key listener that handles input once the repost text reaches its limit: a delete key press
 * replaces the edit box's filters with a single BlockingInputFilter, so LengthLimitFilter no
 * longer undoes the deletion.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener2 implements View.OnKeyListener {
    final RepostTextWatcher watcher;

    DeleteKeyListener2(RepostTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            watcher.activity.contentEdit.setFilters(new InputFilter[]{new BlockingInputFilter(DeleteKeyListener2.this)});
        }

        // Returning false leaves the key unconsumed, so the default handling still performs the
        // deletion after the filters are swapped.
        return false;
    }
}
