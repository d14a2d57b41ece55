/*
 * Loads the customer list for the activity's userId, stores it on the activity and refreshes the
 * view. showLoadingView runs before the request, and showProgressView runs in finally whatever the
 * outcome.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ResultCallback;

class LoadCustomerTask implements ResultCallback {
	
	final UserInfoActivity activity;
	
	LoadCustomerTask(final UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object parameter) {
		activity.showLoadingView();
		final HoneycombClient client = HoneycombClient.getInstance();

		try {
			// ApiException and IOException are only printed. On failure customers keeps its
			// previous value and refreshView is never reached.
			final CustomerListResponse response = client.getCustomer(activity.userId);
			// The profile is shown once customers is set; on failure neither happens.
			activity.customers = response.getCustomers();
			activity.refreshView();
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on both caught failures, so this view call always follows the
			// request.
			activity.showProgressView();
		}
	}

}
