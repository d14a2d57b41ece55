/*
 * Static drawable-id tables for the filter and bottom icons, plus shared static width, height and
 * mode. SpliceView.drawBackground reads width and height.
 */
package com.pellevel.pictureFilterSplicing;

import com.c.resources.DrawableIds;

public class ResourceIds {
	public static final int[] filterIcons = { DrawableIds.a0,
		DrawableIds.a1 };

	public static final int[] bottomIcons = { DrawableIds.b0,
			DrawableIds.b1, DrawableIds.b2,
			DrawableIds.b3 };

	public static int width, height;

	public static int mode;

}
