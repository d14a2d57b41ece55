/*
 * Removes one fan on the server as a TaskQueue callback. It calls removeFriendship for the
 * customer at the captured position and, on success, posts FanRemoveRunnable so that row is
 * dropped on the UI thread.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class FanRemoveTask implements ResultCallback {
    final FanRemoveClickListener dialogListener;
    private final View view;
    final int position;

    FanRemoveTask(FanRemoveClickListener dialogListener, View view) {
        this.dialogListener = dialogListener;
        this.view = view;
        this.position = dialogListener.activity.listView.getPositionForView(view);
    }

    @Override
    public void onResult(Object data) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            // The position is resolved from the row view when the task is created, not when it
            // runs.
            client.removeFriendship(
                    dialogListener.activity.customers.get(
                            position
                    ).getCustomerId(), 1
            );
            // Reached only when removeFriendship returns without an exception, so the local list
            // changes only after the server call succeeds.
            dialogListener.activity.runOnUiThread(new FanRemoveRunnable(this, view));
        } catch (ApiException e) {
            // On an API or I/O failure only the stack trace is printed, and the fan stays in the
            // list.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
