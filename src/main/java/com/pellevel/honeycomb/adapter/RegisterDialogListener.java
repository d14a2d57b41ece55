/*
 * Opens the registration start screen from a dialog button. Unlike the login listener, it leaves
 * the current screen running, and it starts the activity directly from adapter.context.
 */
package com.pellevel.honeycomb.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.activity.RegisterStartActivity;

class RegisterDialogListener implements DialogInterface.OnClickListener {
	final BlogListAdapter adapter;

    RegisterDialogListener(BlogListAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, RegisterStartActivity.class);
        adapter.context.startActivity(intent);
    }
}
