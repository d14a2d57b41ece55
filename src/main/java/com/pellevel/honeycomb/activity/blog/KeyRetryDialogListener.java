/*
 * Dialog button listener that keeps a key code and its KeyEvent. On click it dismisses the dialog
 * first and then passes the saved key to BlogResponseActivity.handleBackKey, so the key press held
 * back by the dialog is handled after the dialog closes.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyRetryDialogListener implements DialogInterface.OnClickListener
 {
	 private final KeyEvent keyEvent;
     private final int keyCode;
     final BlogResponseActivity activity;

     KeyRetryDialogListener(BlogResponseActivity parambd, int paramInt, KeyEvent paramKeyEvent)
     {
       this.activity = parambd;
       this.keyCode = paramInt;
       this.keyEvent = paramKeyEvent;
     }

     public void onClick(DialogInterface paramDialogInterface, int paramInt)
     {
       paramDialogInterface.dismiss();
       this.activity.handleBackKey(this.keyCode, this.keyEvent);
     }
   }
