/*
 * List click handler that opens ShopDetailPagerActivity for the tapped shop, passing its id as the
 * shopid extra.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.ShopEditor;

class ShopItemClickListener3 implements AdapterView.OnItemClickListener {
    ShopItemClickListener3(ShopEditorHeaderRunnable owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView paramInt,View param2, int position, long arg3){
    	// position 0 is the list header
    	if(0 != position){
    		Intent intent = new Intent();
        	intent.setClass(owner.task.activity,ShopDetailPagerActivity.class);
    		// Positions are shifted by one for the header, so position 3 reads cityThemes.get(2).
    		intent.putExtra("shopid",owner.task.activity.cityThemes.get(position - 1).getShopId());
    		owner.task.activity.startActivity(intent);
    	}
    }

    final ShopEditorHeaderRunnable owner;
}
