/*
 * Opens BlogPublishActivity for a tapped draft carton and waits for its result under request code
 * 1. The intent carries the carton's list position, a Shop rebuilt from the draft's shop fields,
 * its state as the blog type and the draft object itself.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.blog.BlogPublishActivity;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;

class DraftItemClickListener implements AdapterView.OnItemClickListener {
    final HomeDraftCartonActivity activity;

    DraftItemClickListener(HomeDraftCartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, BlogPublishActivity.class);
        // The position is used directly as an index into activity.drafts, so the rows shown must
        // follow that list's order.
        DraftCarton draftCarton = activity.drafts.get(position);
        intent.putExtra("draftcartonnum", position);
        intent.putExtra("activityid", 1);
        intent.putExtra("shop", new Shop(draftCarton.getShopId(), draftCarton.getShopName(), draftCarton.getPictureUrl(), draftCarton.getAddress()));
        intent.putExtra("blogtypenum", draftCarton.getState());
        intent.putExtra("draftcartonobject", draftCarton);
        activity.startActivityForResult(intent, 1);
    }
}
