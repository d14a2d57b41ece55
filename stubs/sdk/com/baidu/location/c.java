// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

/**
 * Stand-in for the location SDK's listener under the obfuscated name the app calls: the same
 * listener as BDLocationListener, taking the result as a_2 (which the client always hands out).
 */
public interface c extends BDLocationListener {
	void a(a_2 location);

	void b(a_2 location);

	@Override
	default void a(BDLocation location) {
		a((a_2) location);
	}

	@Override
	default void b(BDLocation location) {
		b((a_2) location);
	}
}
