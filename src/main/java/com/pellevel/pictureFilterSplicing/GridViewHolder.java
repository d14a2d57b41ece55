/*
 * Caches one grid cell's thumbnail and selection-tick views so binding needs no repeated lookups.
 */
package com.pellevel.pictureFilterSplicing;

import android.widget.ImageView;

public class GridViewHolder {
    public ImageView thumb;
    public ImageView tick;
}
