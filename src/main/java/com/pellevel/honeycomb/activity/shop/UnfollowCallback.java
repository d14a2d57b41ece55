/*
 * Runs as the queued task for the first menu choice when activity.isFollowing is false. It calls
 * addFriendship with the shop's customer id and two null arguments, and on success posts
 * UnfollowDoneRunnable, which sets isFollowing and closes the dialog. A failure is reported and
 * leaves the flag and dialog as they were.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class UnfollowCallback implements ResultCallback {
	final ShopDialogClickListener clickListener;
	private final DialogInterface dialog;
	
	UnfollowCallback(ShopDialogClickListener shopDialogClickListener,
			DialogInterface dialog) {
		this.clickListener = shopDialogClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
            HoneycombClient client = HoneycombClient.getInstance();
	    clickListener.activity.showLoadingView();
            try {
// 当前不是关注这家商户时，关注商家。
                client.addFriendship(clickListener.activity.shop.getCustomerId(), null, null);
                // Not reached when addFriendship throws.
                clickListener.activity.runOnUiThread(new UnfollowDoneRunnable(this, dialog));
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
