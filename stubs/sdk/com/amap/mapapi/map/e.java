// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import android.app.Activity;

/**
 * Stand-in for the map SDK's map activity base, which BaseHoneycombActivity extends: a plain
 * Activity.
 */
public class e extends Activity {
}
