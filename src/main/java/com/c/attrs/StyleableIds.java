/*
 * Groups attribute identifiers into five int arrays and gives each attribute's index within its
 * array as a constant named Group_attribute. Each element equals the AttrIds constant of the same
 * attribute, except the first seven entries of TextAppearance. For example,
 * CircleFlowIndicator_activeRadius is 8, and CircleFlowIndicator[8] is 2130772018, which is
 * AttrIds.activeRadius.
 */
package com.c.attrs;

public final class StyleableIds {

	public static final int CircleFlowIndicator_activeColor = 0;

	public static final int CircleFlowIndicator_activeRadius = 8;

	public static final int CircleFlowIndicator_activeType = 6;

	public static final int CircleFlowIndicator_circleSeparation = 7;

	public static final int CircleFlowIndicator_fadeOut = 4;

	public static final int CircleFlowIndicator_inactiveColor = 1;

	public static final int CircleFlowIndicator_inactiveType = 5;

	public static final int CircleFlowIndicator_ucentered = 3;

	public static final int CircleFlowIndicator_uradius = 2;

	public static final int Switch_switchMinWidth = 6;

	public static final int Switch_switchPadding = 7;

	public static final int Switch_switchTextAppearance = 5;

	public static final int Switch_textOff = 3;

	public static final int Switch_textOn = 2;

	public static final int Switch_thumb = 0;

	public static final int Switch_thumbTextPadding = 4;

	public static final int Switch_track = 1;

	public static final int TextAppearance_android_textColor = 3;

	public static final int TextAppearance_android_textColorHighlight = 4;

	public static final int TextAppearance_android_textColorHint = 5;

	public static final int TextAppearance_android_textColorLink = 6;

	public static final int TextAppearance_android_textSize = 0;

	public static final int TextAppearance_android_textStyle = 2;

	public static final int TextAppearance_android_typeface = 1;

	public static final int TextAppearance_textAllCaps = 7;

	public static final int Theme_switchStyle = 0;

	public static final int ViewFlow_sidebuffer = 0;

	/**
	 * Elements ascend by value, so index order follows value order rather than name order.
	 * Inserting an element shifts every later position, so the index constants after it must be
	 * renumbered to match.
	 */
	public static final int[] CircleFlowIndicator = { 2130772010, 2130772011,
			2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
			2130772017, 2130772018 };

	public static final int[] Switch = { 2130772000, 2130772001, 2130772002,
			2130772003, 2130772004, 2130772005, 2130772006, 2130772007 };

	/**
	 * Only the last element, at TextAppearance_textAllCaps index 7, equals an AttrIds constant.
	 * The seven android_ index constants cover positions 0 to 6.
	 */
	public static final int[] TextAppearance = { 16842901, 16842902, 16842903,
			16842904, 16842905, 16842906, 16842907, 2130772008 };

	public static final int[] Theme = { 2130771999 };

	public static final int[] ViewFlow = { 2130772009 };
}
