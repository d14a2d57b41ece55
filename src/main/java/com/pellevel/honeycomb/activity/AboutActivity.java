/*
 * Shows an about screen. onCreate sets the action-bar title, reads the installed app's versionName
 * from the package manager into the version label, and wires the follow button. A click on that
 * button opens a fixed external page through a VIEW intent, then hands the click to the base
 * class.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

public class AboutActivity extends BaseActionBarActivity {
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.followWeiBo:
                Uri uri = Uri.parse("http://e.weibo.com/example");
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
                break;
        }
        // Runs for every view id, so the base class still gets clicks it handles itself.
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setActionBarTitles("关于", null);
        PackageInfo packageInfo = null;
        PackageManager packageManager = getPackageManager();
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.aboutVersion)).setText(packageInfo.versionName);
        findViewById(R.id.followWeiBo).setOnClickListener(this);
    }
}
