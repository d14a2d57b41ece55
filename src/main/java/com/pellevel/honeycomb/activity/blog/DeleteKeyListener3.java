/*
 * Watches key presses on the reply editor. When key code 67 (KeyEvent.KEYCODE_DEL) arrives, it
 * sets a single BlockingInputFilter2 as the EditText's filters, which lets every edit through.
 * Returning false leaves the key to normal handling, so the deletion still happens.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener3 implements View.OnKeyListener
{
    final ResponseTextWatcher owner;

    DeleteKeyListener3(ResponseTextWatcher paramResponseTextWatcher)
    {
      this.owner = paramResponseTextWatcher;
    }

    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
      if (paramInt == 67)
        this.owner.activity.editText.setFilters(new InputFilter[] { new BlockingInputFilter2(this)});
      return false;
    }
 }
