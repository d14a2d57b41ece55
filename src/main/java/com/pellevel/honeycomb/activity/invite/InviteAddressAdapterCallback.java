/*
 * Handles the row action and the row binding for the contact list on the address selection screen,
 * and decides who will be invited. A contact without a linked customer is tracked by phone number
 * in selectedPhones; one with a customer is tracked by its Customer object in selectedUsers.
 * onUserBlogAction flips membership and hides the followText label while the contact is selected.
 * onUserPlusAction only reads the same lists to set the button's visibility when a row is bound,
 * so both methods must use the same key choice.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BlogActionListener;
import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;
import com.pellevel.honeycomb.utils.DialogUtils;

class InviteAddressAdapterCallback implements BlogActionListener {

    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressAdapterCallback(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUserBlogAction(MobileUser user, MobileUserPlus customer, View itemView) {
        final TextView followText = (TextView)itemView.findViewById(R.id.followText);
        // The label text is reset on every action, before visibility is decided.
        followText.setText("邀请");
        if (customer.getCustomer() == null)
        {
            // indexOf compares with equals, so a phone that is already present is removed rather
            // than added a second time.
            if (activity.selectedPhones.indexOf(customer.getPhone()) == -1)
            {
                activity.selectedPhones.add(customer.getPhone());
                itemView.findViewById(R.id.followText).setVisibility(View.GONE);
            }
            else
            {
                activity.selectedPhones.remove(customer.getPhone());
                itemView.findViewById(R.id.followText).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // The signed-in user cannot invite themself: a toast is shown and neither list
            // changes.
            if (customer.getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId()))
            {
                DialogUtils.showToastMessage("不能邀请自己");
                return;
            }
            else
            {
                if (activity.selectedUsers.indexOf(customer.getCustomer()) == -1)
                {
                    activity.selectedUsers.add(customer.getCustomer());
                    itemView.findViewById(R.id.followText).setVisibility(View.GONE);
                }
                else
                {
                    activity.selectedUsers.remove(customer.getCustomer());
                    itemView.findViewById(R.id.followText).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onUserPlusAction(MobileUserPlus customer, final View itemView) {
        // itemView is the row's button itself (CustomerListAdapter hands on followButton)
        final TextView followText = (TextView)itemView;
        followText.setText("邀请");
        if (customer.getCustomer() == null)
        {
            // Visible means not yet selected; selected rows hide the button, which matches the
            // toggle in onUserBlogAction.
            if (activity.selectedPhones.indexOf(customer.getPhone()) == -1)
                itemView.setVisibility(View.VISIBLE);
            else
                itemView.setVisibility(View.GONE);
        }
        else
        {
            if (activity.selectedUsers.indexOf(customer.getCustomer()) == -1)
                itemView.setVisibility(View.VISIBLE);
            else
                itemView.setVisibility(View.GONE);
        }
    }
}
