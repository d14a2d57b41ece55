/*
 * Closes the favorite-removal dialog and does nothing else, so the favorite stays in place.
 */
package com.pellevel.honeycomb.adapter;

import android.content.DialogInterface;

class FavoriteDialogDismissListener implements DialogInterface.OnClickListener {
	final FavoriteClickListener2 owner;

    FavoriteDialogDismissListener(FavoriteClickListener2 owner2) {
        owner = owner2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
