// Stand-in for the location SDK (com.baidu.location), which no registry serves: members the app calls only.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the location SDK's client, under the obfuscated name the app calls: b(listener)
 * registers a BDLocationListener or c, c() starts, c(listener) unregisters, d() stops, b() tells
 * whether it is started. Each start answers once, later on the main looper, to every listener
 * still registered. The device's position is the system property honeycomb.location, "longitude,latitude" (default
 * 116.404,39.915 in Beijing); an empty or unreadable value means no position (code 62).
 */
public class e {
	/** Result code of a position that was found. */
	static final int FOUND = 161;
	/** Result code when no position can be had. */
	static final int NOT_FOUND = 62;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public e(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void a(LocationClientOption option) {
		setLocOption(option);
	}

	public boolean b() {
		return started;
	}

	public void b(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void c() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
	}

	public void c(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void d() {
		started = false;
	}

	private void deliver() {
		if (!started) {
			return;
		}
		// Listeners stop and unregister from inside their callback.
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (listeners.contains(listener)) {
				listener.a(locate());
			}
		}
	}

	private static a_2 locate() {
		String[] parts = System.getProperty("honeycomb.location", "116.404,39.915").split(",");
		try {
			return new a_2(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), FOUND);
		} catch (RuntimeException ex) {
			return new a_2(0.0, 0.0, NOT_FOUND);
		}
	}
}
