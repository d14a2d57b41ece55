/*
 * Remembers a gallery position and reports it to the adapter's item listener on click.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final int position;

    GalleryItemClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Throws if setItemClickListener was never called on the adapter.
        this.adapter.itemClickListener.onItemSelected(this.position);
    }
}
