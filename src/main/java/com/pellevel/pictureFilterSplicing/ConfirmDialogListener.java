/*
 * Dialog button handler whose action type, fixed at construction, decides what follows the
 * dismissal. Type 0 posts message 0 to the load handler. Type 1 stops the effect, resets the
 * selection and branches on the start activity's filter mode: mode 1 removes the edit view,
 * releases the effect and finishes; mode 2 either releases and reloads, or resets the splice
 * pieces and returns ImageEditView to mode 1.
 */
package com.pellevel.pictureFilterSplicing;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final PictureCarryOutActivity activity;
    private final int actionType;

    ConfirmDialogListener(PictureCarryOutActivity activity, int type) {
        this.activity = activity;
        actionType = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (actionType) {
            case 0:
                activity.loadHandler.sendEmptyMessage(0);
                break;
            case 1:
                activity.stopEffect();
                activity.resetSelection();
                switch (PictureStartActivity.filterMode) {
                    case 1:
                        activity.bufferLayout.removeView(activity.photoEditView);
                        activity.releaseEffect();
                        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the edit
                        // as abandoned.
                        activity.setResult(0, activity.getIntent());
                        activity.finish();
                        break;
                    case 2:
                        if (activity.isLoaded) {
                            activity.releaseEffect();
                            activity.loadHandler.sendEmptyMessage(0);
                        } else {
                            PictureCarryOutActivity.spliceView.resetPieces();
                            ImageEditView.mode = 1;
                            activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                        }
                        break;
                }
                break;
        }
    }
}
