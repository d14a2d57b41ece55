/*
 * Holds one identifier, equal in value to LayoutIds.showcase.
 */
package com.c.attrs;

public final class LayoutShowcaseIds {
	public static final int showcase = 2130903228;

}
