/*
 * Handles the three choices of the exit dialog. Index 0 saves draftCarton as a draft and then
 * finishes, 1 finishes without saving, and 2 only dismisses the dialog. Any other index does
 * nothing.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final BlogPublishSelShopActivity activity;

    ExitDialogClickListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                this.activity.saveDraft(this.activity.draftCarton);
                this.activity.finish();
                dialogInterface.dismiss();
                break;
            case 1:
                this.activity.finish();
                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            default:
                break;
        }
    }
}
