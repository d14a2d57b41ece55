/*
 * Runs on the UI thread once AgoDataLoader has fetched themes. It builds a BindingAdapter that
 * puts each item's PictureUrl into the row image, with the activity as view binder. It then wires
 * the click listener and the adapter into the list view.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;

class AgoAdapterUpdater implements Runnable {

    final AgoDataLoader loader;

    AgoAdapterUpdater(final AgoDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A null or empty fetch keeps the previous recommendItems on screen instead of replacing
        // them with nothing.
        if (this.loader.activity.items != null && this.loader.activity.items.size() > 0) {
            loader.activity.recommendItems = loader.activity.items;
        }
        loader.activity.adapter = new com.pellevel.honeycomb.adapter.BindingAdapter(this.loader.activity, loader.activity.recommendItems,
                R.layout.ago_recommend_item,
                new String[] {"PictureUrl"},
                new int[] {R.id.ago_recommend_image});
        loader.activity.adapter.setViewBinder(loader.activity);

        loader.activity.listView.setOnItemClickListener(new AgoItemClickListener(this));
        loader.activity.listView.setAdapter(loader.activity.adapter);
    }
}
