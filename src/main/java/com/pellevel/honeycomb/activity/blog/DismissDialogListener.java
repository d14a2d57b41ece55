/*
 * Dialog button listener for BlogResponseActivity that only dismisses the dialog, whichever button
 * was pressed.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final BlogResponseActivity activity;

    DismissDialogListener(BlogResponseActivity parambd)
    {
      this.activity =parambd;
    }
   public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
 }
