// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.b;

import android.content.Context;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the map SDK's route search, which asks the map maker's server. Here a(Context, e,
 * mode) answers with one route, the straight way from the start to the destination (a the points
 * in order), and throws a_2 when either end is missing.
 */
public class d {
	public final List<GeoPoint> a;

	private d(List<GeoPoint> a) {
		this.a = a;
	}

	public static List<d> a(Context context, e fromAndTo, int mode) throws a_2 {
		if (fromAndTo.a == null || fromAndTo.b == null) {
			throw new a_2("起点或终点未知");
		}
		List<d> routes = new ArrayList<d>();
		routes.add(new d(Arrays.asList(fromAndTo.a, fromAndTo.b)));
		return routes;
	}
}
