/*
 * Holds one integer identifier per attribute name: twenty distinct values that fill 2130771999 to
 * 2130772018 with no gap. StyleableIds repeats these same numbers as array elements, so a value
 * changed here must also be changed in the matching array. These are compile-time constants, so
 * every class that reads them must be recompiled after a change.
 */
package com.c.attrs;

public final class AttrIds {
	public static final int activeColor = 2130772010;
	public static final int activeRadius = 2130772018;
	public static final int activeType = 2130772016;
	public static final int circleSeparation = 2130772017;
	public static final int fadeOut = 2130772014;
	public static final int inactiveColor = 2130772011;
	public static final int inactiveType = 2130772015;
	public static final int sidebuffer = 2130772009;
	public static final int switchMinWidth = 2130772006;
	public static final int switchPadding = 2130772007;
	public static final int switchStyle = 2130771999;
	public static final int switchTextAppearance = 2130772005;
	public static final int textAllCaps = 2130772008;
	public static final int textOff = 2130772003;
	public static final int textOn = 2130772002;
	public static final int thumb = 2130772000;
	public static final int thumbTextPadding = 2130772004;
	public static final int track = 2130772001;
	public static final int ucentered = 2130772013;
	public static final int uradius = 2130772012;

}
