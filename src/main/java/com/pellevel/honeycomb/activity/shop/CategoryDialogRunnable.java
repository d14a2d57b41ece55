/*
 * Builds and shows a single-choice dialog over the activity's tags, with the current pageNum
 * pre-checked, and sends picks to CategoryChoiceListener.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.AlertDialog;

/**
 * @类名 CategoryDialogRunnable.java
 * @描述 显示分类选择对话框
 */
class CategoryDialogRunnable implements Runnable {
	final CategoryLoadTask task;

	CategoryDialogRunnable(CategoryLoadTask task){
		this.task = task;
	}
	@Override
	public void run() {
		AlertDialog.Builder tagDialog = new AlertDialog.Builder(task.activity).setTitle(
				"选择分类").setSingleChoiceItems(task.activity.tags,
				task.activity.pageNum,
				new CategoryChoiceListener(this));
		tagDialog.show();
	}
}
