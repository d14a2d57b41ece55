/*
 * Sends the user to the login screen from a dialog button and finishes the current screen.
 * adapter.context must be an Activity, because both calls cast it.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.activity.LoginActivity;

class LoginDialogListener implements DialogInterface.OnClickListener {
	
	final BlogListAdapter adapter;

    LoginDialogListener(BlogListAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, LoginActivity.class);
        ((Activity) adapter.context).startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
