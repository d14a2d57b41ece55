/*
 * Receives the position of a tapped gallery item button.
 */
package com.pellevel.honeycomb.adapter;

public interface GalleryItemListener {
    void onItemSelected(int position);
}
