/*
 * Opens the adapter's popup for the clicked row, choosing to place it above or below the clicked
 * view from that view's vertical screen position.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ScreenUtils;

class PopupClickListener implements View.OnClickListener {
  final BlogListAdapter owner;
  private final View itemView;

  PopupClickListener(BlogListAdapter owner, View itemView) {
    this.owner = owner;
    this.itemView = itemView;
  }

  @Override
  public void onClick(final View v) {
    owner.blog = (Blog) owner.blogs.get(owner.listView
        .getPositionForView(itemView) - 1);
    Rect rect = new Rect();
    v.getWindowVisibleDisplayFrame(rect);
    // screenLocation is an array held by the adapter; index 1 receives the view's y coordinate in
    // pixels.
    v.getLocationOnScreen(owner.screenLocation);

    // popupHeight is the below-popup background's minimum height minus 64dp.
    int popupHeight = (owner.context.getResources()
        .getDrawable(R.drawable.popup_bg_below).getMinimumHeight()
        - ScreenUtils.dipToPx(MyApplication.getInstance(), 64.0F));
    // At 16dp = 32px, 64dp = 128px, a 50px status bar and popupHeight 300: a view at y 500 gives
    // 500 + 32 - 50 - 128 = 354, so the popup goes below; at y 300 the sum is 154, so it goes on
    // top.
    boolean showOnTop = (popupHeight > owner.screenLocation[1]
        + ScreenUtils.dipToPx(MyApplication.getInstance(), 16.0F)
        - ScreenUtils.getStatusBarHeight((Activity) owner.context)
        - ScreenUtils.dipToPx(MyApplication.getInstance(), 64.0F));
    owner.showPopup(v, showOnTop, popupHeight);
  }
}
