/*
 * Once the grid has a real width, works out how many cells fit across it and the cell height, and
 * hands both to the item adapter.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.ViewTreeObserver;

class ItemGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ShopItemListActivity activity;
	
	ItemGridLayoutListener(ShopItemListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		// Work out the column count once the grid has a width
		if(activity.itemAdapter.getHeaderCount() == 0) {
			// E.g. width 720, imageSize 200 and spacing 10 give 720/210 = 3 cells, and the height
			// below is 720/3 - 10 = 230.
			int i = (int) Math.floor(activity.gridView.getWidth() / (activity.imageSize + activity.spacing));
			if(i > 0) {
				int e = activity.gridView.getWidth() / i - activity.spacing;
				activity.itemAdapter.setHeaderCount(i);
				activity.itemAdapter.setItemHeight(e);
			}
		}
	}
	
}
