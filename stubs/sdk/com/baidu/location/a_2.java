// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

/**
 * Stand-in for the location SDK's position result under the obfuscated name the app calls: the
 * same result as BDLocation, and the one the client hands out.
 */
public class a_2 extends BDLocation {
	a_2(double longitude, double latitude, int code) {
		super(longitude, latitude, code);
	}
}
