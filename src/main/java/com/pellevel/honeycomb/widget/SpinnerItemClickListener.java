/*
 * Click handler that asks the ActionBarLayout to show a popup menu anchored at the clicked view,
 * listing the strings given at construction.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class SpinnerItemClickListener implements View.OnClickListener {
    private final String[] items;
    final ActionBarLayout actionBarLayout;

    SpinnerItemClickListener(ActionBarLayout actionBarLayout,String[] orderStr) {
        this.actionBarLayout = actionBarLayout;
        items = orderStr;
    }

    @Override
    public void onClick(View v) {
        actionBarLayout.showPopupMenu(v, items);
    }

}
