// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

/**
 * Stand-in for the location SDK's position result: a() is the longitude, b() the latitude, d() the
 * result code (the callers take 62, 63 and 162-167 as no position). The client hands out a_2,
 * its twin under the obfuscated name, which both kinds of listener take.
 */
public class BDLocation {
	private double longitude;
	private double latitude;
	private final int code;

	BDLocation(double longitude, double latitude, int code) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.code = code;
	}

	public double a() {
		return longitude;
	}

	public void a(double longitude) {
		this.longitude = longitude;
	}

	public double b() {
		return latitude;
	}

	public void b(double latitude) {
		this.latitude = latitude;
	}

	public int d() {
		return code;
	}
}
