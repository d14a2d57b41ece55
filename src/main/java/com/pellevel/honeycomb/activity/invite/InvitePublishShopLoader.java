/*
 * Callback that fetches the shop named by the edited invite's shop id, keeps the first result as
 * selectedShop and then posts a UI-thread update of the shop button.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InvitePublishShopLoader implements ResultCallback {

	final InvitePublishActivity activity;

	InvitePublishShopLoader(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void onResult(Object o) {
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			activity.selectedShop = (Shop) client.getShopDetail(
					activity.editingInvite.getShopId()).get(0);
			activity.runOnUiThread(new InvitePublishShopNameUpdater(this));
		} catch (ApiException apiexception) {
			apiexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
