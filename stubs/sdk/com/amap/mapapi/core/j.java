// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the map SDK's helpers: a() the time in ms, a(lat, lng) whether a point lies in
 * China (where positions are offset), a(Context, Location) keeps the last position handed out,
 * c(Context) whether the network is up (the network location provider needs it).
 */
public class j {
	static Location b;

	public static long a() {
		return System.currentTimeMillis();
	}

	public static boolean a(double latitude, double longitude) {
		return longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271;
	}

	public static void a(Context context, Location location) {
		b = location;
	}

	public static boolean c(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
