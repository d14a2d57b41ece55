// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the location SDK's client under its readable name: the same client as e.
 */
public class LocationClient extends e {
	public LocationClient(Context context) {
		super(context);
	}
}
