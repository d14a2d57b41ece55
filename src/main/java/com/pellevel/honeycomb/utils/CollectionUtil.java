/*
 * Rejects a null collection with NullPointerException and an empty one with
 * IllegalArgumentException, but only while DebugLog.isEnabled(); otherwise both cases pass
 * silently.
 */
package com.pellevel.honeycomb.utils;

import java.util.Collection;

public class CollectionUtil {
    public static void checkNotEmpty(Collection c) {
        if (c == null) {
            if (DebugLog.isEnabled())
                throw new NullPointerException();
        } else if (c.size() == 0) {
            if (DebugLog.isEnabled())
                throw new IllegalArgumentException("Collection must have some datas");
        }
    }
}
