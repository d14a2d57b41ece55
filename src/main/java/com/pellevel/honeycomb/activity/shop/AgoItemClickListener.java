/*
 * Opens ShopEditorRecommendDetailActivity for the tapped row, passing the Theme's id as "themeid";
 * the activity is reached through the updater's loader.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Theme;

class AgoItemClickListener implements AdapterView.OnItemClickListener {
    final AgoAdapterUpdater loader;

    AgoItemClickListener(final AgoAdapterUpdater loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(loader.loader.activity, ShopEditorRecommendDetailActivity.class);
        // position indexes recommendItems directly, the same list the adapter was built from, and
        // every element there must be a Theme.
        intent.putExtra("themeid", ((Theme)loader.loader.activity.recommendItems.get(position)).getThemeId());
        loader.loader.activity.startActivity(intent);
    }
}
