// Stand-in for the map SDK's network location library (com.b.a.a), which no registry serves: members the app calls only.
package com.b.a.a;

/**
 * Stand-in for the network location library's answer: a() the city code, b() the description,
 * c() the longitude, d() the latitude, e() the accuracy in m.
 */
public class b {
	private final String cityCode;
	private final String desc;
	private final double longitude;
	private final double latitude;
	private final double accuracy;

	b(String cityCode, String desc, double longitude, double latitude, double accuracy) {
		this.cityCode = cityCode;
		this.desc = desc;
		this.longitude = longitude;
		this.latitude = latitude;
		this.accuracy = accuracy;
	}

	public String a() {
		return cityCode;
	}

	public String b() {
		return desc;
	}

	public double c() {
		return longitude;
	}

	public double d() {
		return latitude;
	}

	public double e() {
		return accuracy;
	}
}
