/*
 * After a name search, shows the filtered matches and sets up the empty view that the expandable
 * list falls back to when nothing matched.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class InviteAddressEmptyViewRunnable implements Runnable
{
    final InviteAddressResultCallback owner;

    InviteAddressEmptyViewRunnable(InviteAddressResultCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        // InviteAddressResultCallback filled matchedUsers before it posted this runnable.
        owner.activity.setupAdapter(owner.activity.matchedUsers);
        ViewParent parent = owner.activity.expandableList.getParent();
        // The empty view is looked up in the list's parent, so the layout must place
        // R.id.emptyView as a sibling of the list.
        View emptyView = ((View)parent).findViewById(R.id.emptyView);
        TextView tvEmptyView = (TextView)emptyView.findViewById(R.id.messageText);
        tvEmptyView.setText("没有找到任何信息");
        ImageView emptyViewImage = (ImageView)emptyView.findViewById(R.id.emptyImage);
        emptyViewImage.setImageResource(R.drawable.ic_close_gray);
        owner.activity.expandableList.setEmptyView(emptyView);
    }
}
