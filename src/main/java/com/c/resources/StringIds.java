/*
 * Lists identifiers in alphabetical name order. The 24 values fill 2131492864 to 2131492887, each
 * used exactly once, but they do not rise with the name order. For example, hello holds the lowest
 * value while app_name, listed first, is one above it.
 */
package com.c.resources;

public final class StringIds {
	public static final int app_name = 2131492865;
	public static final int attachToContact = 2131492879;
	public static final int button0 = 2131492875;
	public static final int button1 = 2131492876;
	public static final int cancel = 2131492883;
	public static final int hello = 2131492864;
	public static final int loading = 2131492885;
	public static final int loading_photos = 2131492884;
	/**
	 * n0 to n6 are consecutive, so n0 + k equals nk for k from 0 to 6. For example, n0 + 4 is
	 * 2131492872, which is n4.
	 */
	public static final int n0 = 2131492868;
	public static final int n1 = 2131492869;
	public static final int n2 = 2131492870;
	public static final int n3 = 2131492871;
	public static final int n4 = 2131492872;
	public static final int n5 = 2131492873;
	public static final int n6 = 2131492874;
	public static final int ok = 2131492882;
	public static final int photoPickerNotFoundText = 2131492880;
	public static final int photoPickerNotFoundText1 = 2131492881;
	public static final int pick_photo = 2131492878;
	public static final int select = 2131492887;
	public static final int select_photos = 2131492886;
	/**
	 * switch_off and switch_on hold the consecutive values 2131492866 and 2131492867.
	 */
	public static final int switch_off = 2131492866;
	public static final int switch_on = 2131492867;
	public static final int take_photo = 2131492877;
}
