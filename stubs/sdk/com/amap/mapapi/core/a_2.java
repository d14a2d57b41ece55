// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

/**
 * Stand-in for the map SDK's exception, under the obfuscated name the app calls: a search or query
 * that cannot be answered.
 */
public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
