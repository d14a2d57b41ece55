/*
 * Dialog button handler that turns the given switch off and opens an app market search for the
 * package named in the market URI.
 */
package com.pellevel.honeycomb.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pellevel.library.utils.switchlayout.Switch;

class WechatMarketListener implements DialogInterface.OnClickListener {
    private final Switch switchView;
    private final Context context;

    WechatMarketListener(Switch sw, Context ctx) {
        this.switchView = sw;
        this.context = ctx;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switchView.setChecked(false);
        Uri uriLink = Uri.parse("market://search?q=pname:com.tencent.mm");
        // ACTION_VIEW with a market: URI is resolved by whichever installed app handles that
        // scheme.
        Intent toMarket = new Intent(Intent.ACTION_VIEW).setData(uriLink);
        try {
            context.startActivity(toMarket);
        } catch (ActivityNotFoundException e) {
            // No app handles the market URI; the switch is already unchecked.
        }
    }
}
