/*
 * Sends the registration SMS for the supplier picked in the list dialog by opening the messaging
 * app with an smsto: URI to that supplier's number.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pellevel.honeycomb.serializable.bean.SmsSupplier;

class SmsSendClickListener implements DialogInterface.OnClickListener {
    final RegisterQuickActivity activity;

    SmsSendClickListener(RegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        String name = activity.getIntent().getStringExtra("name");
        String password = activity.getIntent().getStringExtra("password");

        // arg1 is the picked position in activity.suppliers.
        Uri smsToUri = Uri.parse("smsto:"
                + ((SmsSupplier) activity.suppliers.get(arg1)).getSupplierNumber());

        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // The body joins the launching intent's name and password with a space, so "abc" and "123"
        // give "abc 123".
        intent.putExtra("sms_body", new StringBuilder().append(name).append(" ").append(password).toString());
        activity.startActivity(intent);
    }
}
