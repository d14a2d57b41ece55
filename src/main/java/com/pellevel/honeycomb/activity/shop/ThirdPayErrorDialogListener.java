/*
 * OK-button listener for the error dialog shown by ShopThirdPayWebViewClient; it dismisses the
 * dialog.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

final class ThirdPayErrorDialogListener implements
		DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	ThirdPayErrorDialogListener(ShopThirdPayWebViewClient owner) {
		this.owner = owner;
	}
	
	final ShopThirdPayWebViewClient owner;
}
