/*
 * Runs on the UI thread once InviteCustomerLoadCallback has filled the activity's user list, and
 * sets up both views of the selection screen. A gallery shows the people already selected, and
 * InviteSelectedItemRemovalListener handles taps on its items. The list view shows all loaded
 * customers, and InviteCustomerItemClickListener handles taps on its rows. Before the list adapter
 * is attached, CustomerAdapter's static valueCache and checkedStates are pointed at the activity's
 * saved selections, so rows render with their earlier check marks.
 */
package com.pellevel.honeycomb.activity.invite;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.pellevel.honeycomb.adapter.CustomerAdapter;
import com.pellevel.honeycomb.adapter.GalleryAdapter;

class InviteAdapterSetupTask implements Runnable
{
    final InviteCustomerLoadCallback owner;

    InviteAdapterSetupTask(InviteCustomerLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.personListAdapter = new GalleryAdapter(owner.activity.getApplicationContext(), owner.activity.selectedUsers);
        // The removal listener is given this task so it can reach the activity through
        // owner.owner.
        owner.activity.personListAdapter.setItemClickListener(new InviteSelectedItemRemovalListener(this));
        owner.activity.gallery.setAdapter(owner.activity.personListAdapter);
        // Builds a down event and an up event at fixed coordinates and passes them to onFling with
        // a horizontal velocity of -800 and no vertical velocity, which moves the gallery without
        // user input.
        MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                89.333336F, 265.33334F, 0);

        MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                300F, 238.00003F, 0);
        owner.activity.gallery.onFling(e1, e2, -800F, 0F);

        DisplayMetrics metrics = new DisplayMetrics();
        owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) owner.activity.gallery.getLayoutParams();
        // Shifts the gallery left by half the screen width plus 120 pixels; on a 1080-pixel-wide
        // display the left margin becomes -(120 + 540) = -660, and the other margins stay
        // unchanged.
        mlp.setMargins(-(120 + metrics.widthPixels / 2),
                mlp.topMargin, mlp.rightMargin,
                mlp.bottomMargin);

        owner.activity.gallery.setUnselectedAlpha(1.1F);
        owner.activity.adapter = new CustomerAdapter(owner.activity.getApplicationContext(), owner.activity.userList);
        if (owner.activity.userSelMap.size() > 0)
        {
            // The cache is replaced only when there is something to restore; the assignment shares
            // the same map object, so later edits to userSelMap also show in valueCache.
            CustomerAdapter.valueCache = owner.activity.userSelMap;
        }
        if (InvitePublishSelectPersonActivity.selectedMap != null)
        {
            if (InvitePublishSelectPersonActivity.selectedMap.size() > 0)
            {
                CustomerAdapter.checkedStates = InvitePublishSelectPersonActivity.selectedMap;
            }
        }
        owner.activity.listView.setAdapter(owner.activity.adapter);
        owner.activity.listView.setOnItemClickListener(new InviteCustomerItemClickListener(this));
    }
}
