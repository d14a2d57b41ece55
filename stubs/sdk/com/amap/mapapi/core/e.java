// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

import android.content.Context;

/**
 * Stand-in for the map SDK's key check with its server, which cannot be had: a is the cached
 * answer (-1 not asked, 1 allowed), c counts the location queries made since, and a(Context)
 * always refuses.
 */
public class e {
	public static int a = -1;
	public static int c = 0;

	public static boolean a(Context context) {
		return false;
	}
}
