/*
 * Asks the user to confirm removing a favorite. The dialog can't be cancelled by back or outside
 * taps. Its positive button only dismisses, and its negative button starts removal for the row
 * view captured at construction.
 */
package com.pellevel.honeycomb.adapter;

import android.app.AlertDialog;
import android.view.View;

class FavoriteClickListener2 implements View.OnClickListener {
    private final View view;
	final BlogListAdapter adapter;

    FavoriteClickListener2(BlogListAdapter adapter, View view2) {
        this.adapter = adapter;
        view = view2;
    }

    @Override
    public void onClick(View view2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("你已经收藏该蜂闻了，是否取消收藏?");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new FavoriteDialogDismissListener(this));
        builder.setNegativeButton("确定", new CancelFavoriteListener(this, view));
        builder.show();
    }
}
