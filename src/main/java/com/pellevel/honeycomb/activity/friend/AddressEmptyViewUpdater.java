/*
 * Runnable that AddressSearchTask posts through runOnUiThread: it rebinds the address list to the
 * activity's filteredContacts, then sets the list's empty view to the sibling empty layout with a
 * no-result message and image.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class AddressEmptyViewUpdater implements Runnable
{
	final AddressSearchTask searchTask;

	AddressEmptyViewUpdater(AddressSearchTask searchTask)
	{
		this.searchTask = searchTask;
	}

	@Override
	public void run()
	{
		this.searchTask.activity.bindAdapter(this.searchTask.activity.filteredContacts);

		// 设置空View
		View emptyView = ((View) this.searchTask.activity.addressList.getParent())
				.findViewById(R.id.empty_layout);
		((TextView) emptyView.findViewById(R.id.empty_tv)).setText("没有找到任何信息");
		((ImageView) emptyView.findViewById(R.id.empty_iv))
				.setImageResource(R.drawable.no_search_result);
		// When the filter matches nothing, the list then shows this layout instead of rows.
		this.searchTask.activity.addressList.setEmptyView(emptyView);
	}
}
