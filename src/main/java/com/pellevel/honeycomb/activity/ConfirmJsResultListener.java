/*
 * Dialog button listener that calls confirm() on the pending JavaScript dialog result, whichever
 * button index was clicked, so the page's dialog gets an answer.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmJsResultListener implements DialogInterface.OnClickListener {

    ConfirmJsResultListener(final AgreementChromeClient owner, final JsResult acceptSuccess) {
        super();
        this.owner = owner;
        jsResult = acceptSuccess;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        jsResult.confirm();
    }

    final AgreementChromeClient owner;
    private final JsResult jsResult;
}
