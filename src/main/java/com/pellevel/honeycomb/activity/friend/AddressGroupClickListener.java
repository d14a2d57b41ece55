/*
 * Keeps at most one address group open through this listener. Clicking a new group collapses the
 * recorded one and expands the new one. Clicking the recorded group again toggles it.
 * activity.expandedGroup holds the recorded group and is -1 when there is none.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;
import android.widget.ExpandableListView;

// 对分组单击事件进行监听
class AddressGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FriendInviteFromAddressListActivity activity;

    AddressGroupClickListener(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        // This is the first click, with nothing recorded yet, so the group is just expanded. The
        // later checks fail because a group position is never -1.
        if (activity.expandedGroup == -1) {
            activity.addressList.expandGroup(groupPosition);
        }
        if ((activity.expandedGroup != -1)
                && (activity.expandedGroup != groupPosition)) {
            activity.addressList.collapseGroup(activity.expandedGroup);
            activity.addressList.expandGroup(groupPosition);
        }
        else if (activity.expandedGroup == groupPosition) {
            if (activity.addressList.isGroupExpanded(groupPosition)) {
                activity.addressList.collapseGroup(groupPosition);
            }
            else if (!activity.addressList.isGroupExpanded(groupPosition)) {
                activity.addressList.expandGroup(groupPosition);
            }
        }
        // The position is recorded after every click. For example, with 2 recorded, a click on 5
        // collapses 2, expands 5 and records 5.
        activity.expandedGroup = groupPosition;

        // Returning true consumes the click, so ExpandableListView does not run its own expand or
        // collapse on top of this.
        return true;
    }

}
