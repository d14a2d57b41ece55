/*
 * DeleteKeyListener3 creates this filter when the delete key is pressed and sets it as the reply
 * editor's only filter, replacing whatever filter array was there before.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.text.Spanned;

//不做任何过滤,所有编辑原样接受
  class BlockingInputFilter2 implements InputFilter
  {
    final DeleteKeyListener3 owner;

    BlockingInputFilter2(DeleteKeyListener3 paramDeleteKeyListener3)
    {
      this.owner = paramDeleteKeyListener3;
    }

    public CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
    {
      return null;
    }
  }
