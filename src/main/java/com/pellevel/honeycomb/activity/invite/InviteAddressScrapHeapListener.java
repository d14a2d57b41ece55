/*
 * When a recycled row whose id is R.id.itemLayout moves to the scrap heap, calls
 * onDetachedFromWindow on the expandable list.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.AbsListView;

import com.pellevel.honeycomb.R;

class InviteAddressScrapHeapListener implements AbsListView.RecyclerListener
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressScrapHeapListener(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // -1 is View.NO_ID, so rows without an id are skipped before their id is compared.
        if (view.getId() != -1)
        {
            int id = view.getId();
            if (id == R.id.itemLayout)
            {
                activity.expandableList.onDetachedFromWindow();
            }
        }
    }
}
