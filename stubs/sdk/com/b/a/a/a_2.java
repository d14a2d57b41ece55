// Stand-in for the map SDK's network location library (com.b.a.a), which no registry serves: members the app calls only.
package com.b.a.a;

/**
 * Stand-in for the network location library's query, which asks a server from the cells and
 * networks seen. Here the device's position is the system property honeycomb.location
 * ("longitude,latitude", default 116.404,39.915); an empty or unreadable value gives no answer
 * (null). City code and description are not known here.
 */
public class a_2 {
	public b a(Object request) {
		String[] parts = System.getProperty("honeycomb.location", "116.404,39.915").split(",");
		try {
			return new b(null, null, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 0);
		} catch (RuntimeException ex) {
			return null;
		}
	}
}
