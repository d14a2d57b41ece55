/*
 * Lists identifiers in alphabetical order with ascending values. The nine picture_ constants take
 * consecutive values from 2130903157 to 2130903165.
 */
package com.c.resources;

public final class LayoutIds {
	public static final int picture_carry_out = 2130903157;
	public static final int picture_carry_out_adapter = 2130903158;
	public static final int picture_carry_out_dialog_loaded_photos = 2130903159;
	public static final int picture_carry_out_effect = 2130903160;
	public static final int picture_carry_out_empty_view_photos_layout = 2130903161;
	public static final int picture_carry_out_mail = 2130903162;
	public static final int picture_carry_out_main = 2130903163;
	public static final int picture_general_popuploading = 2130903164;
	public static final int picture_start = 2130903165;
	/**
	 * showcase lies outside that run and has the same value as LayoutShowcaseIds.showcase.
	 */
	public static final int showcase = 2130903228;
}
