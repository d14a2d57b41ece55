/*
 * Handles a pick in the category dialog. It stores the chosen index, derives sortMode from it,
 * shows the category name on the cate button and restarts the shop list from its first page.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.widget.Button;

import com.pellevel.honeycomb.R;

/**
 * @类名 CategoryChoiceListener.java
 * @描述 选中分类后更新按钮文字并重新加载列表
 */
class CategoryChoiceListener implements android.content.DialogInterface.OnClickListener {
	final CategoryDialogRunnable owner;

	CategoryChoiceListener(CategoryDialogRunnable ow){
		owner = ow;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.task.activity.pageNum = which;
		// Entry 0 of tags is the extra all-categories item, so it maps to sortMode 0. Other
		// entries shift by one, so entry 3 reads shopBlogs.get(2).
		if (which == 0) {
			owner.task.activity.sortMode = 0;
		} else {
			owner.task.activity.sortMode = owner.task.activity.shopBlogs
					.get(owner.task.activity.pageNum - 1).getCategoryId();
		}
		owner.task.activity.categoryName = owner.task.activity.tags[owner.task.activity.pageNum];
		Button tabMenu = ((Button) owner.task.activity.findViewById(R.id.cate));
		tabMenu.setText("分类: " + owner.task.activity.categoryName);
		owner.task.activity.shopLoader.loadFirst();
		dialog.dismiss();
	}
}
