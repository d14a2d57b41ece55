/*
 * Removes a person when their item in the selected-people gallery is tapped, undoing the selection
 * in every store that InviteCustomerItemClickListener fills.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.adapter.CustomerAdapter;
import com.pellevel.honeycomb.adapter.GalleryItemListener;

class InviteSelectedItemRemovalListener implements GalleryItemListener
{
    final InviteAdapterSetupTask owner;

    InviteSelectedItemRemovalListener(InviteAdapterSetupTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes selectedUsers, so the entry is read here and in the next two steps
        // before it is removed from the list.
        CustomerAdapter.valueCache.remove(owner.owner.activity.selectedUsers.get(position).getCustomerId());
        owner.owner.activity.userSelMap.remove(owner.owner.activity.selectedUsers.get(position).getCustomerId());
        // The state is set to false rather than removed, so the matching list row redraws
        // unchecked.
        CustomerAdapter.checkedStates.put(owner.owner.activity.selectedUsers.get(position).getCustomerId(), false);
        owner.owner.activity.selectedUsers.remove(owner.owner.activity.selectedUsers.get(position));
        owner.owner.activity.personListAdapter.notifyDataSetChanged();
        owner.owner.activity.adapter.notifyDataSetChanged();
    }
}
