/*
 * Handles one draft row's checkbox by writing the new state into checkedStates at its fixed
 * position, then rebinding that row. Unchecking scans for any checked entry left and, if none
 * remains, resets the left button and clears anyChecked. The first check after none shows the
 * trash icon on the right button and sets the secondary button listener.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pellevel.honeycomb.R;

class DraftCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	private final int position;
	private final View convertView;
	private final ViewGroup parent;
	final DraftCartonAdapter adapter;

	DraftCheckedChangeListener(DraftCartonAdapter paramDraftCartonAdapter,
			int paramInt, View paramView, ViewGroup paramViewGroup) {
		adapter = paramDraftCartonAdapter;
		this.position = paramInt;
		this.convertView = paramView;
		this.parent = paramViewGroup;
	}

	@Override
	public void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (!paramBoolean) {
			adapter.checkedStates.set(this.position, false);
			int i = 0;

			int j;
			// j becomes 1 at the first true entry, or 0 at the end; e.g. [false, true] gives j 1,
			// so the buttons stay.
			do {
				if (i >= adapter.checkedStates.size()) {
					j = 0;
					break;
				}
				if (((Boolean) adapter.checkedStates.get(i)).booleanValue()) {
					j = 1;
					break;
				}
				i++;
			} while (true);

			// nothing is checked any more
			if (j == 0) {
				adapter.activity.setLeftButtonImage(1);
				adapter.anyChecked = false;
			}
			adapter.getView(this.position, this.convertView, this.parent);
			return;
		}

		adapter.checkedStates.set(this.position, true);
		if (!adapter.anyChecked) {
			adapter.activity.setRightButtonImage(R.drawable.black_trash_icon,1);
			adapter.activity.setSecondaryButtonListener(adapter.activity,1);
			adapter.anyChecked = true;
		}
		adapter.getView(this.position, this.convertView, this.parent);
	}
}
