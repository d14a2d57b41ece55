/*
 * Handles taps on contact rows of the expandable address list and updates the same selection lists
 * as the adapter callback. The tapped group position is first translated into the adapter's group
 * index. The child at that index then decides whether its phone number or its linked customer is
 * added or removed, and the followText label is hidden while the contact is selected. The method
 * always returns false, so the click is not marked as consumed.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.ExpandableListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;
import com.pellevel.honeycomb.utils.DialogUtils;

class InviteAddressChildClickListener implements ExpandableListView.OnChildClickListener
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressChildClickListener(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Translates the list's group position into the adapter's group. With customerCount 0, one
        // is subtracted; otherwise positions below customerCount + 1 lose one and later positions
        // lose two. With customerCount 3, position 2 maps to group 1 and position 5 maps to group
        // 3.
        int group = 0;
        if (activity.customerCount == 0)
        {
            group = groupPosition - 1;
        }
        else
        {
            if (groupPosition < (activity.customerCount + 1))
            {
                group = groupPosition - 1;
            }
            else
            {
                group = groupPosition - 2;
            }
        }

        final MobileUserPlus customer = (MobileUserPlus)activity.addressAdapter.getChild(group, childPosition);
        if (customer.getCustomer() == null)
        {
            if (activity.selectedPhones.indexOf(customer.getPhone()) == -1)
            {
                activity.selectedPhones.add(customer.getPhone());
                v.findViewById(R.id.followText).setVisibility(View.GONE);
            }
            else
            {
                activity.selectedPhones.remove(customer.getPhone());
                v.findViewById(R.id.followText).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Tapping your own entry only shows a toast; the selection is left untouched.
            if (customer.getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId()))
            {
                DialogUtils.showToastMessage("不能邀请自己");
                return false;
            }
            else
            {
                if (activity.selectedUsers.indexOf(customer.getCustomer()) == -1)
                {
                    activity.selectedUsers.add(customer.getCustomer());
                    v.findViewById(R.id.followText).setVisibility(View.GONE);
                }
                else
                {
                    activity.selectedUsers.remove(customer.getCustomer());
                    v.findViewById(R.id.followText).setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }
}
