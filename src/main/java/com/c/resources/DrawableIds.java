/*
 * Lists integer identifiers, one per name, in alphabetical name order, with values rising strictly
 * in that same order, so no two are equal. The constants are inlined into the classes that read
 * them, so a changed value takes effect only after those classes are recompiled.
 */
package com.c.resources;

public final class DrawableIds {

	/**
	 * The class itself does not rely on the ascending order of values; the order only makes
	 * neighbours easy to compare.
	 */
	public static final int a0 = 2130837504;
	public static final int a1 = 2130837505;
	public static final int adapter_img_tick_bg = 2130837507;
	public static final int b0 = 2130837508;
	public static final int b1 = 2130837509;
	public static final int b2 = 2130837510;
	public static final int b3 = 2130837511;
	public static final int back_normal = 2130837512;
	public static final int background = 2130837513;
	public static final int bg_editphoto = 2130837531;
	public static final int bg_focusing = 2130837534;
	public static final int bg_ygmm = 2130837604;
	/**
	 * Each _pd constant is one above the constant whose name it extends. For example, btn_red is
	 * 2130837677 and btn_red_pd is 2130837678. The same holds for btn_silvery and the four icon_
	 * pairs below.
	 */
	public static final int btn_red = 2130837677;
	public static final int btn_red_pd = 2130837678;
	public static final int btn_silvery = 2130837681;
	public static final int btn_silvery_pd = 2130837682;
	/**
	 * bubble_icon_normal and bubble_icon_press differ by one, as do icon_notifon_normal and
	 * icon_notifon_press.
	 */
	public static final int bubble_icon_normal = 2130837689;
	public static final int bubble_icon_press = 2130837690;
	public static final int cling_button_bg = 2130837697;
	public static final int dialog = 2130837701;
	public static final int folder = 2130837738;
	public static final int gallery = 2130837761;
	public static final int ic_launcher = 2130837770;
	public static final int icon = 2130837807;
	public static final int icon_exposure = 2130837822;
	public static final int icon_exposure_pd = 2130837823;
	public static final int icon_filter = 2130837837;
	public static final int icon_filter_pd = 2130837838;
	public static final int icon_focusing = 2130837839;
	public static final int icon_focusing_pd = 2130837840;
	public static final int icon_notifon_normal = 2130837859;
	public static final int icon_notifon_press = 2130837860;
	public static final int icon_selectphoto = 2130837875;
	public static final int icon_spin = 2130837884;
	public static final int icon_spin_pd = 2130837885;
	public static final int line = 2130837902;
	public static final int m_background = 2130837911;
	public static final int m_bookmark = 2130837912;
	public static final int m_search = 2130837913;
	public static final int m_set = 2130837914;
	/**
	 * The four m_ constants and the three mail_effect_ constants together fill 2130837911 to
	 * 2130837917 without a gap.
	 */
	public static final int mail_effect_back = 2130837915;
	public static final int mail_effect_rotat = 2130837916;
	public static final int mail_effect_sure = 2130837917;
	public static final int notification_window = 2130837924;
	/**
	 * photo1 to photo6 are consecutive, so photo1 + (k - 1) equals photok. For example, photo1 + 3
	 * is 2130837928, which is photo4.
	 */
	public static final int photo1 = 2130837925;
	public static final int photo2 = 2130837926;
	public static final int photo3 = 2130837927;
	public static final int photo4 = 2130837928;
	public static final int photo5 = 2130837929;
	public static final int photo6 = 2130837930;
	public static final int picture_carry_out_start = 2130837934;
	public static final int placeholder = 2130837935;
	public static final int progress_bar = 2130837937;
	public static final int progress_bar_rotation = 2130837939;
	public static final int progress_bar_window = 2130837940;
	/**
	 * StringIds also declares select, with a different value. After static-importing both classes,
	 * a bare select is ambiguous and does not compile, so qualify it with the class name.
	 */
	public static final int select = 2130837944;
	/**
	 * The three setting_switch constants hold 2130837945 to 2130837947.
	 */
	public static final int setting_switch = 2130837945;
	public static final int setting_switch_off_bg = 2130837946;
	public static final int setting_switch_on_bg = 2130837947;
	/**
	 * The four sl_ constants run from 2130837949 to 2130837952 without a gap.
	 */
	public static final int sl_back = 2130837949;
	public static final int sl_else = 2130837950;
	public static final int sl_file = 2130837951;
	public static final int sl_txt = 2130837952;
	/**
	 * Eighteen switch_ constants fill 2130837953 to 2130837970 in nine pairs. Each _holo_light
	 * value is one above the _holo_dark value with the same prefix. For example,
	 * switch_track_holo_dark is 2130837969 and switch_track_holo_light is 2130837970.
	 */
	public static final int switch_bg_disabled_holo_dark = 2130837953;
	public static final int switch_bg_disabled_holo_light = 2130837954;
	public static final int switch_bg_focused_holo_dark = 2130837955;
	public static final int switch_bg_focused_holo_light = 2130837956;
	public static final int switch_bg_holo_dark = 2130837957;
	public static final int switch_bg_holo_light = 2130837958;
	public static final int switch_inner_holo_dark = 2130837959;
	public static final int switch_inner_holo_light = 2130837960;
	public static final int switch_thumb_activated_holo_dark = 2130837961;
	public static final int switch_thumb_activated_holo_light = 2130837962;
	public static final int switch_thumb_disabled_holo_dark = 2130837963;
	public static final int switch_thumb_disabled_holo_light = 2130837964;
	public static final int switch_thumb_holo_dark = 2130837965;
	public static final int switch_thumb_holo_light = 2130837966;
	public static final int switch_thumb_pressed_holo_dark = 2130837967;
	public static final int switch_thumb_pressed_holo_light = 2130837968;
	public static final int switch_track_holo_dark = 2130837969;
	public static final int switch_track_holo_light = 2130837970;
	/**
	 * The eight tc_ constants are consecutive, 2130837973 to 2130837980, so tc_black + 7 equals
	 * tc_yellow.
	 */
	public static final int tc_black = 2130837973;
	public static final int tc_blue = 2130837974;
	public static final int tc_gray = 2130837975;
	public static final int tc_green = 2130837976;
	public static final int tc_purper = 2130837977;
	public static final int tc_red = 2130837978;
	public static final int tc_white = 2130837979;
	public static final int tc_yellow = 2130837980;
	/**
	 * test_shape and test_shape0 hold the two highest values in the class.
	 */
	public static final int test_shape = 2130837981;
	public static final int test_shape0 = 2130837982;

}
