/*
 * On the delete key, replaces all of the reason input's filters with one ShopEditorBlockingFilter,
 * so any filter set earlier, such as ShopEditorInputFilter, stops applying.
 */
package com.pellevel.honeycomb.activity.shop;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

class ShopEditorBackspaceKeyListener implements View.OnKeyListener {

    final ShopEditorInputController owner;

    ShopEditorBackspaceKeyListener(ShopEditorInputController outerInstance) {
        owner = outerInstance;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // onKey fires on both key down and key up, so one press installs a new filter twice.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            this.owner.activity.reasonInput.setFilters(new InputFilter[] {
                new ShopEditorBlockingFilter(this)
            });
        }

        // Return false, 其他 KEYCODE_DEL 监听器还能继续执行
        return false;
    }
}
