/*
 * Handles taps on a customer row in the selection list by toggling the row's check box. It keeps
 * four stores in step: CustomerAdapter's static checkedStates and valueCache, the activity's
 * userSelMap, and the selectedUsers list shown in the gallery. Checking a row adds the customer to
 * all four; unchecking removes it from each. Afterwards a copy of checkedStates is saved into the
 * static selectedMap, which InviteAdapterSetupTask reads back when the adapters are rebuilt.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.pellevel.honeycomb.adapter.CustomerAdapter;

import java.util.HashMap;

class InviteCustomerItemClickListener implements AdapterView.OnItemClickListener
{
    final InviteAdapterSetupTask owner;

    InviteCustomerItemClickListener(InviteAdapterSetupTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The row's tag must hold its CheckBox; the box is toggled first, and its new state drives
        // every branch below.
        CheckBox checkBox = (CheckBox)v.getTag();
        checkBox.toggle();

        // When a row is unchecked its state is recorded as false rather than deleted, so the row
        // keeps showing unchecked.
        CustomerAdapter.checkedStates.put(owner.owner.activity.userList.get(position).getCustomerId(), checkBox.isChecked());
        if (!checkBox.isChecked())
        {
            CustomerAdapter.valueCache.remove(owner.owner.activity.userList.get(position).getCustomerId());
            owner.owner.activity.userSelMap.remove(owner.owner.activity.userList.get(position).getCustomerId());
            int size = owner.owner.activity.selectedUsers.size();
            // Only the first selected entry with the same customerId is removed; entries are
            // matched by id, not by object identity.
            for (int index = 0; index < size; index++)
            {
                if (owner.owner.activity.selectedUsers.get(index).getCustomerId().equals(owner.owner.activity.userList.get(position).getCustomerId()))
                {
                    owner.owner.activity.selectedUsers.remove(index);
                    break;
                }
            }
            // The gallery adapter is set again before the notify calls, so the gallery redraws
            // without the removed person.
            owner.owner.activity.gallery.setAdapter(owner.owner.activity.personListAdapter);
            owner.owner.activity.personListAdapter.notifyDataSetChanged();
            owner.owner.activity.adapter.notifyDataSetChanged();
        }
        else if (owner.owner.activity.userSelMap.size() < 1)
        {
            CustomerAdapter.valueCache.put(owner.owner.activity.userList.get(position).getCustomerId(), owner.owner.activity.userList.get(position));
            owner.owner.activity.userSelMap.put(owner.owner.activity.userList.get(position).getCustomerId(), owner.owner.activity.userList.get(position));
            owner.owner.activity.selectedUsers.add(owner.owner.activity.userList.get(position));
            owner.owner.activity.personListAdapter.notifyDataSetChanged();
            owner.owner.activity.adapter.notifyDataSetChanged();
        }
        else
        {
            CustomerAdapter.valueCache.put(owner.owner.activity.userList.get(position).getCustomerId(), owner.owner.activity.userList.get(position));
            owner.owner.activity.userSelMap.put(owner.owner.activity.userList.get(position).getCustomerId(), owner.owner.activity.userList.get(position));
            owner.owner.activity.selectedUsers.add(owner.owner.activity.userList.get(position));
            owner.owner.activity.personListAdapter.notifyDataSetChanged();
            owner.owner.activity.adapter.notifyDataSetChanged();
        }
        // A clone is stored, so later changes to checkedStates do not affect selectedMap until the
        // next tap.
        InvitePublishSelectPersonActivity.selectedMap = (HashMap<String, Boolean>)CustomerAdapter.checkedStates.clone();
    }
}
