// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

/**
 * Stand-in for the location SDK's listener under its readable name: a gets each position, b the
 * points of interest (never sent here).
 */
public interface BDLocationListener {
	void a(BDLocation location);

	void b(BDLocation location);
}
