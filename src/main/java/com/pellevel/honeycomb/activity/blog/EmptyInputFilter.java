/*
 * InputFilter tied to a ResponseTextWatcher whose result depends only on whether the incoming
 * source text is empty.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.text.Spanned;

//拒绝所有编辑:删除时保留原文本,输入时丢弃新文本
class EmptyInputFilter implements InputFilter
{
    final ResponseTextWatcher owner;

    EmptyInputFilter(ResponseTextWatcher paramResponseTextWatcher)
    {
        this.owner = paramResponseTextWatcher;
    }
	public CharSequence filter(CharSequence source,
			int start,
			int end,
			Spanned dest,
			int dstart,
			int dend)
	{
		int num =source.length();
		// An empty source marks a deletion, and returning dest.subSequence(dstart, dend) puts the
		// removed text back. For example, deleting "b" from "ab" (dstart 1, dend 2) returns "b".
		if(num <1)
		{
			return dest.subSequence(dstart, dend);
		}
		
		return "";
	}
}
