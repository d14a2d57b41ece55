/*
 * Fetches customer statistics for the activity's userId and keeps the first entry on the activity.
 * It then posts a StatisticsDisplayRunnable that writes the counts into text views on the UI
 * thread. Failures are only printed, and showProgressView runs in finally every time.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;
import com.pellevel.honeycomb.serializable.response.StatisticsOfCustomerListResponse;
import com.pellevel.honeycomb.utils.ResultCallback;

class LoadStatisticsTask implements ResultCallback {
	
	final UserInfoActivity activity;
	
	LoadStatisticsTask(final UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object parameter) {
		activity.showLoadingView();
		final HoneycombClient client = HoneycombClient.getInstance();

		try {
			StatisticsOfCustomerListResponse scResponse = client.getCustomerStatistics(activity.userId);
			// Only element 0 of the returned list is kept. StatisticsDisplayRunnable reads this
			// field, so it must be set before that runnable is posted.
			activity.statistics = (StatisticsOfCustomer) scResponse.getStatisticsOfCustomers().get(0);
			activity.runOnUiThread(new StatisticsDisplayRunnable(this));
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}

}
