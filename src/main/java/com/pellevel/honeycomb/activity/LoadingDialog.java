/*
 * Dialog whose content is the loading_dialog layout, installed in onCreate after super.onCreate so
 * it is in place once the dialog is first shown.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import com.pellevel.honeycomb.R;

public class LoadingDialog extends AlertDialog {

    final BaseHoneycombActivity activity;

    public LoadingDialog(BaseHoneycombActivity activity, Context context, int theme) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
    }

}
