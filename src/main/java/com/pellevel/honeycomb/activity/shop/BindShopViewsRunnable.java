/*
 * Fills the shop page's first tab on the UI thread from the activity's shop and pendingItems,
 * which LoadShopCallback loads before posting this runnable. It sets the text fields and makes the
 * activity the click listener for the register, bargain and address views. It shows either the
 * register button or the register-time block. It then loads item thumbnails through the activity's
 * imageLoader, and ImageLoadCallback applies any image that arrives later.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Item;

final class BindShopViewsRunnable implements Runnable {
    final LoadShopCallback callback;
    private final View view;

    BindShopViewsRunnable(LoadShopCallback loadShopCallback, View view) {
        callback = loadShopCallback;
        this.view = view;
    }

    @Override
    public void run() {
        ((TextView) view.findViewById(R.id.title)).setText(callback.adapter.activity.shop.getName());

        ((TextView) view.findViewById(R.id.address)).setText(callback.adapter.activity.shop.getAddress());
        ((TextView) view.findViewById(R.id.phone)).setText(callback.adapter.activity.shop.getPhone());
        ((TextView) view.findViewById(R.id.intro)).setText(callback.adapter.activity.shop.getIntro());

        ((Button) view.findViewById(R.id.register)).setOnClickListener(callback.adapter.activity);
        ((Button) view.findViewById(R.id.bargain)).setOnClickListener(callback.adapter.activity);
        view.findViewById(R.id.sdiv_ll_shopaddress).setOnClickListener(callback.adapter.activity);

        // A shop with a register time shows that block and hides the register button; a shop
        // without one gets the reverse.
        if (callback.adapter.activity.shop.getRegisterTime() != null) {
            ((LinearLayout) view.findViewById(R.id.register_time)).setVisibility(View.VISIBLE);
            ((Button) view.findViewById(R.id.register)).setVisibility(View.GONE);
        } else {
            ((Button) view.findViewById(R.id.register)).setVisibility(View.VISIBLE);
            ((LinearLayout) view.findViewById(R.id.register_time)).setVisibility(View.GONE);
        }

        ViewGroup items = (ViewGroup) view.findViewById(R.id.items);
        // The last child of the items group is left out of the thumbnail slots. With 5 children
        // and 7 pending items, slots 0 to 3 are filled; with 2 pending items, only slots 0 and 1
        // are filled.
        int itemCount = Math.min(items.getChildCount() - 1, callback.adapter.activity.pendingItems.size());
        if (itemCount != 0) {
            for (int i = 0; i < itemCount; i++) {
                // Inside the loop, view names the thumbnail ImageView and not the page view held
                // in the field.
                ImageView view = (ImageView) items.getChildAt(i);

                String pictureUrl = ((Item) callback.adapter.activity.pendingItems.get(i)).getPictureUrl();
                Item item = (Item) callback.adapter.activity.pendingItems.get(i);

                if (!TextUtils.isEmpty(pictureUrl)) {
                    Drawable drawable = callback.adapter.activity.imageLoader.loadDrawable(
                            "http://img.picproxy.example/show?src=http://www.appserver.example:8099/files" + pictureUrl + "&w=150",
                            view,
                            new ImageLoadCallback(this)
                    );
                    // A drawable returned at once is shown. A null return clears the slot, and
                    // ImageLoadCallback sets the image if the loader later reports one.
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    } else {
                        view.setImageDrawable(null);
                    }
                } else {
                    // An item without a picture gets an empty, hidden slot, but the slot still
                    // receives the click listener below.
                    view.setImageDrawable(null);
                    view.setVisibility(View.GONE);
                }

                view.setOnClickListener(new OpenGoodsClickListener(this, item));
            }
        }

        // The child at index 4 always opens the full item list, whether or not any thumbnails were
        // filled.
        items.getChildAt(4).setOnClickListener(new OpenItemListClickListener(this));
    }
}
