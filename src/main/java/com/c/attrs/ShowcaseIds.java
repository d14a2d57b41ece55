/*
 * Repeats six WidgetIds constants with the same names and values, so a value changed in one class
 * must be changed in the other.
 */
package com.c.attrs;

public final class ShowcaseIds {
	public static final int fill = 2131099654;
	public static final int showcase_btn_closed = 2131100603;
	public static final int showcase_fl_picture = 2131100601;
	public static final int showcase_rl_picture = 2131100600;
	public static final int showcase_tv_tip = 2131100602;
	public static final int stroke = 2131099653;
}
