/*
 * Runs as the queued task behind the first menu choice of ShopDialogClickListener when
 * activity.isFollowing is true. It calls removeFriendship for the shop's customer id. On success
 * it posts FollowDoneRunnable, which closes the dialog and clears isFollowing. An API or I/O
 * failure is reported instead, and the dialog and flag stay as they were.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class FollowCallback implements ResultCallback {
	final ShopDialogClickListener clickListener;
	private final DialogInterface dialog;
	
	FollowCallback(ShopDialogClickListener shopDialogClickListener,
			DialogInterface dialog) {
		this.clickListener = shopDialogClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
            HoneycombClient client = HoneycombClient.getInstance();
	    clickListener.activity.showLoadingView();
            try {
                client.removeFriendship(clickListener.activity.shop.getCustomerId(), 0);
                // Reached only when removeFriendship returns without throwing, so a failed request
                // never changes isFollowing.
                clickListener.activity.runOnUiThread(new FollowDoneRunnable(this, dialog));
            } catch (ApiException e) {
                CrashReporter.reportCrash(e, clickListener.activity.getApplicationContext());
                e.printStackTrace();
            } catch (IOException e) {
                CrashReporter.reportCrash(e, clickListener.activity.getApplicationContext());
                e.printStackTrace();
            } finally {
	    // Runs after both success and failure, following the loading view shown at the start.
	    clickListener.activity.showProgressView();
            }
        	}
	}
