/*
 * Fetches the server's cover pictures into RegisterStartActivity.picList. It then posts
 * RefreshListRunnable so a random cover is shown on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class LoadCustomersTask implements ResultCallback {

    LoadCustomersTask(final RegisterStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(final Object result) {
        activity.showLoading(false);

        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            // Set before the request, so randomEnabled stays true even if getCoverPictures throws.
            activity.randomEnabled = true;
            activity.picList = client.getCoverPictures();
            // Reached only when the fetch succeeds; an error skips showing a random cover.
            activity.runOnUiThread(new RefreshListRunnable(this));
        }
        catch (final ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        }
        catch (final IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        }
        finally {
            // Closes the progress dialog on success and on both error paths.
            activity.showProgressDialog(false);
        }
    }

    final RegisterStartActivity activity;
}
