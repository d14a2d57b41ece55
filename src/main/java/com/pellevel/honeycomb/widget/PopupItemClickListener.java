package com.pellevel.honeycomb.widget;

import android.view.View;

/**
 * A tap on an item of the spinner popup: the item becomes the title, the popup closes and the
 * spinner listener gets the item's index (the button's tag).
 */
class PopupItemClickListener implements View.OnClickListener {
    final ActionBarLayout actionBarLayout;
    private final String[] items;

    PopupItemClickListener(ActionBarLayout actionBarLayout, String[] items) {
        this.actionBarLayout = actionBarLayout;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        actionBarLayout.setTitleText(items[index], null);
        actionBarLayout.popupWindow.dismiss();
        if (actionBarLayout.listener != null) {
            actionBarLayout.listener.onTabSelected(index);
        }
    }

}
