/*
 * Controls which group of the address list is open as the user clicks, and records the last
 * clicked group in selectedIndex.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.ExpandableListView;

class InviteAddressGroupToggleListener implements ExpandableListView.OnGroupClickListener
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressGroupToggleListener(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // With no earlier click (-1) the group is simply expanded; the branches below are then
        // skipped, because groupPosition is never -1.
        if (activity.selectedIndex == -1)
        {
            activity.expandableList.expandGroup(groupPosition);
        }
        // Clicking a different group closes the previous one first; clicking the same group again
        // toggles it.
        if (activity.selectedIndex != -1 && activity.selectedIndex != groupPosition)
        {
            activity.expandableList.collapseGroup(activity.selectedIndex);
            activity.expandableList.expandGroup(groupPosition);
        }
        else if (activity.selectedIndex == groupPosition)
        {
            if (activity.expandableList.isGroupExpanded(groupPosition))
            {
                activity.expandableList.collapseGroup(groupPosition);
            }
            else if (!activity.expandableList.isGroupExpanded(groupPosition))
            {
                activity.expandableList.expandGroup(groupPosition);
            }
        }
        activity.selectedIndex = groupPosition;
        // Returning true consumes the click, so the list's default expand or collapse does not run
        // on top of this one.
        return true;
    }
}
