/*
 * Expandable list with the three standard constructors whose detach-from-window callback has an
 * empty body, so none of the parent's detach handling runs when it leaves a window.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AddressExpandableList extends ExpandableListView{
	
	public AddressExpandableList(Context context) {
		super(context);
	}

	public AddressExpandableList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddressExpandableList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDetachedFromWindow() {
		// 有意不调用父类实现
	}
}
