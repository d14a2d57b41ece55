// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

/**
 * Stand-in for the location SDK's request options: a(boolean) use of GPS, a(String) coordinate
 * type, b(String) address detail, a(int) scan interval in ms. The client keeps them.
 */
public class LocationClientOption {
	boolean openGps;
	String coorType;
	String addrType;
	int scanSpan;

	public void a(boolean openGps) {
		this.openGps = openGps;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void b(String addrType) {
		this.addrType = addrType;
	}

	public void a(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
