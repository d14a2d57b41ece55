/*
 * Looks up a comment's author through HoneycombClient and opens a profile screen for them. The
 * first customer in the response chooses the screen. Type 1 opens UserInfoActivity with the
 * author's id, type 2 opens ShopDetailPagerActivity with that customer's shop id, and any other
 * type opens nothing. The loading view is shown first and the progress view restored in the
 * finally block.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;

import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class CustomerOpenTask implements ResultCallback {
	final CustomerClickListener parent;
	private final Comment comment;

	CustomerOpenTask(CustomerClickListener parame, Comment comment) {
		this.parent = parame;
		this.comment = comment;
	}

	public void onResult(Object paramObject) {
		parent.activity.showLoadingView();
		HoneycombClient client = HoneycombClient
				.getInstance();
		try {
			List list = client.getCustomer(this.comment.getCustomer().getCustomerId())
					.getCustomers();
			// A null or empty list returns early. The finally block still restores the progress
			// view.
			if ((list == null) || (list.size() < 1))
				return;
			// Both type checks run on the same first element, and since the two values differ, at
			// most one screen is started.
			if (((Customer) list.get(0)).getType() == 1) {
				Intent localIntent1 = new Intent();
				localIntent1.setClass(parent.activity, UserInfoActivity.class);
				localIntent1.putExtra("userid", this.comment.getCustomer()
						.getCustomerId());
				parent.activity.startActivity(localIntent1);
			}
			if (((Customer) list.get(0)).getType() == 2) {
				Intent localIntent2 = new Intent();
				localIntent2.setClass(parent.activity, ShopDetailPagerActivity.class);
				// The shop screen gets its id from the fetched customer, while the user screen
				// gets the id from the comment itself.
				localIntent2.putExtra("shopid", ((Customer) list.get(0))
						.getShopId());
				parent.activity.startActivity(localIntent2);
			}
		} catch (ApiException e) {

			// API and I/O errors are only reported: no toast is shown and no screen opens.
			CrashReporter.reportCrash(e, this.parent.activity);
		} catch (IOException localIOException) {

			CrashReporter.reportCrash(localIOException, this.parent.activity);
		}
		finally
		{
			this.parent.activity.showProgressView();
		}
	}
}
