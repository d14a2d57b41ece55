/*
 * UI-thread task that shows the selected shop's name on the shop button and then refreshes the map
 * preview for it.
 */
package com.pellevel.honeycomb.activity.invite;

class InvitePublishShopNameUpdater implements Runnable {

	final InvitePublishShopLoader loader;

	InvitePublishShopNameUpdater(InvitePublishShopLoader shopLoader) {
		loader = shopLoader;
	}

	@Override
	public void run() {
		loader.activity.shopButton.setText(loader.activity.selectedShop.getName());
		loader.activity.loadMapPreview();
	}
}
