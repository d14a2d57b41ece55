/*
 * Handles the update service's two broadcasts for a BaseActionBarActivity. On actionReceived it
 * swaps the activity's registered receiver for a fresh one that listens only for actionStop, then
 * opens UpdateDialogActivity with the received version list. On actionStop it unregisters through
 * the activity and finishes the activity when the "must" extra is true.
 */
package com.pellevel.honeycomb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pellevel.honeycomb.update.UpdateDialogActivity;
import com.pellevel.honeycomb.update.UpdateService;

import java.io.Serializable;
import java.util.List;

class UpdateBroadcastReceiver extends BroadcastReceiver {
    final BaseActionBarActivity activity;

    UpdateBroadcastReceiver(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("接收到广播");
        String action = intent.getAction();

        // The action is assumed to be non-null; a broadcast without an action throws a
        // NullPointerException here.
        if (action.equals(UpdateService.actionReceived)) {
            if (activity.receiver != null) {
                activity.unregisterReceiver(activity.receiver);
            }

            // The old receiver is unregistered first, so only one receiver stays registered on the
            // activity. The new one's filter matches just actionStop.
            activity.receiver = new UpdateBroadcastReceiver(activity);
            IntentFilter filter = new IntentFilter(UpdateService.actionStop);
            activity.registerReceiver(activity.receiver, filter);

            List versions = (List)
                    intent.getSerializableExtra("versionlist");

            Intent intent1 = new Intent();
            intent1.putExtra("appversions", (Serializable) versions);
            intent1.setClass(activity, UpdateDialogActivity.class);
            activity.startActivity(intent1);
        }

        if (action.equals(UpdateService.actionStop)){
            activity.unregisterBroadcastReceiver();

            // must defaults to false, so a stop broadcast without that extra leaves the activity
            // open.
            boolean must = intent.getBooleanExtra("must", false);
            if (must) {
                activity.finish();
            }
        }
    }
}
