/*
 * Turns a tap on the photo chooser into an action started from the owner's activity. Any index
 * other than 0 and 1 does nothing.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.camera.CameraHelper;

/**
 * The items of ShowPhotoDialogRunnable's chooser: 0 picks from the album under request code 1,
 * the one RegisterStartTestActivity reads; 1 starts the camera.
 */
class TestPhotoChoiceListener implements DialogInterface.OnClickListener {

    TestPhotoChoiceListener(final ShowPhotoDialogRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0: {
                final Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                owner.activity.startActivityForResult(intent, 1);
            }
                break;
            case 1:
                new CameraHelper(owner.activity).startCamera(owner.activity);
                break;
            default:
                break;
        }
    }

    final ShowPhotoDialogRunnable owner;
}
