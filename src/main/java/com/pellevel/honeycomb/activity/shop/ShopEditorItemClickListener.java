/*
 * Opens the shop detail pager for the tapped recommended shop and passes its shop id as the
 * "shopid" extra.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.ShopEditor;

class ShopEditorItemClickListener implements AdapterView.OnItemClickListener {

    final ShopEditorRecommendListRenderer owner;

    ShopEditorItemClickListener(ShopEditorRecommendListRenderer outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Position 0 is the theme header added by ShopEditorRecommendListRenderer, so it is
        // ignored and rows map to editors at position - 1. Tapping position 3 opens
        // editors.get(2).
        if (position != 0) {
            // 打开店铺详情浏览页面
            Intent intent = new Intent();
            intent.setClass(this.owner.owner.activity, ShopDetailPagerActivity.class);
            intent.putExtra("shopid",
                    ((ShopEditor) this.owner.owner.activity.editors.get(position - 1)).getShopId());

            this.owner.owner.activity.startActivity(intent);
        }
    }
}
