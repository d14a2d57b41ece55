/*
 * Handles clicks on the two-item photo source list from ShowPhotoChoiceRunnable. Item 0 opens the
 * gallery, item 1 the camera, and any other index does nothing.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoChoiceListener implements DialogInterface.OnClickListener {
    
    
    PhotoChoiceListener(final ShowPhotoChoiceRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        switch (which) {
            case 0: {
                final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                owner.activity.startActivityForResult(intent, 1);
            }
                break;
            case 1:
                // Camera capture is delegated to the activity's cameraHelper.
                owner.activity.cameraHelper.startCamera(owner.activity);
                break;
            default:
                break;
        }
    }

    final ShowPhotoChoiceRunnable owner;
}
