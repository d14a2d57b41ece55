/*
 * Posted by BindAccountTask for error 4103. It shows a dialog whose button only closes it, so the
 * binding activity stays open.
 */
package com.pellevel.honeycomb.activity.bind;

import com.pellevel.honeycomb.utils.DialogUtils;

class BoundByOtherRunnable implements Runnable {
	final BindAccountTask owner;

	BoundByOtherRunnable(BindAccountTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DialogUtils.showCustomDialog(owner.activity, "已被他人绑定", "请先解除另一个帐号的绑定才可继续", "知道了",
				new DismissOnClickListener(this), false);
	}
}
