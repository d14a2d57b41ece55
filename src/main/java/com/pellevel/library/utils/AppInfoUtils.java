package com.pellevel.library.utils;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
