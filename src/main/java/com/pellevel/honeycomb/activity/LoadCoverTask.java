/*
 * Uploads the chosen registration cover and stores the returned cover URL in UserDataManager.
 * RegisterStartActivity.selectedIndex picks the source: -1 means the user's own bitmap in
 * coverBitmap, and a non-negative value indexes picList.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class LoadCoverTask implements ResultCallback {

    LoadCoverTask(final RegisterStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(final Object result) {
        final HoneycombClient client = HoneycombClient.getInstance();

        try {
            Customer customer = null;
            if (activity.selectedIndex == -1) {
                // Sends the bitmap compressed with quality argument 50 and no picture string.
                customer = (Customer) client.updateBlogUserStyle(
                        BitmapIoUtils.compressAndRecycle(activity.coverBitmap, 50), null).get(0);
            }
            else if (activity.selectedIndex > -1) {
                // Sends no bytes, only the picList entry at selectedIndex; for example, index 2
                // sends picList.get(2).
                customer = (Customer) client.updateBlogUserStyle((byte[]) null,
                        (String) activity.picList.get(activity.selectedIndex)).get(0);
            }
            // The URL comes from the cover_picture_url entry in the args of the first Customer
            // returned.
            UserDataManager.getInstance().setPicAddress(customer.getArgs().get("cover_picture_url"));
        }
        catch (final ApiException e) {
            e.printStackTrace();
            // Both error types are printed and reported, and the stored cover URL is left as it
            // was.
            CrashReporter.reportCrash(e, activity);
        }
        catch (final IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        }
    }

    final RegisterStartActivity activity;
}
