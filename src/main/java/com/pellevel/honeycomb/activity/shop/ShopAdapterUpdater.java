/*
 * UI-thread runnable that builds a fresh BlogDetailAdapter2 from the detail screen's current
 * comments, activity and blog and attaches it to the list view.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.adapter.BlogDetailAdapter2;

final class ShopAdapterUpdater implements Runnable {
    @Override
    public void run() {
        owner.adapter = new BlogDetailAdapter2(owner, owner.comments, owner, owner.activity, owner.blog);
        owner.listView.setAdapter(owner.adapter);
        owner.adapter.notifyDataSetChanged();
    }

    ShopAdapterUpdater(ShopYouhuiDetailActivity owner) {
        this.owner = owner;
    }

    final ShopYouhuiDetailActivity owner;
}
