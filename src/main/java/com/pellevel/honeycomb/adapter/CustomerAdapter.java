/*
 * Shows one row per customer: an avatar, the name and a checkbox. getView inflates a fresh row
 * every call, loads the avatar through this adapter's ImageCache and frames it with
 * BorderedBitmapBuilder, using CustomerImageCallback for images that arrive later. It falls back
 * to icon_head when there is no picture or the image isn't cached yet. The customer list and
 * checkedStates are static, so each new adapter replaces the values every other instance reads.
 * Check states are keyed by customer id, not row position.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.DefaultLogger;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.BorderedBitmapBuilder;
import com.pellevel.honeycomb.utils.ImageCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    ImageCache imageLoader = new ImageCache();
    public static List customers;
    public static HashMap checkedStates;
    public static Map itemCache = new HashMap();
    public static Map valueCache = new HashMap();

    public CustomerAdapter(Context context, List customers) {
        this.context = context;
        this.customers = customers;

        inflater = LayoutInflater.from(context);
        initSelections();
    }

    /**
     * Replaces checkedStates with an empty map, so every checkbox renders unchecked until entries
     * are put into it.
     */
    private void initSelections() {
        checkedStates = new HashMap();
        for (int i = 0; i < customers.size(); i++) {
        }
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int index) {
        return customers.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reusing convertView.
        final View view = inflater.inflate(R.layout.customer_item, null);

        if (((Customer) customers.get(position)).getPictureUrl() != null) {

            // Builds the proxy URL from the customer's picture path, requesting width 150; this
            // string is also the cache key.
            final String key = "http://img.photoproxy.example/show?src=http://www.shopserver.example:8099/files"
                    + ((Customer) customers.get(position)).getPictureUrl() + "&w=150";
            ImageView imageView = (ImageView) view.findViewById(R.id.customer_icon_imageView);

            Drawable cachedImage = imageLoader.loadDrawable(key, imageView,
                    new CustomerImageCallback(this));

            // A cache hit is framed right away, at 60 by 60 with scale 2.0. These settings match
            // CustomerImageCallback, so immediate and late avatars look the same.
            if (cachedImage != null) {
                BorderedBitmapBuilder borderBuilder = BorderedBitmapBuilder.getInstance();
                borderBuilder.setWidth(60).setHeight(60).setOffset(0xFF000000).setScale(2.0F)
                        .setContext(context);
                ((ImageView) view.findViewById(R.id.customer_icon_imageView))
                        .setImageDrawable(borderBuilder.decorate(cachedImage));
            } else
                ((ImageView) view.findViewById(R.id.customer_icon_imageView))
                        .setImageResource(R.drawable.icon_head);
        } else
            ((ImageView) view.findViewById(R.id.customer_icon_imageView))
                    .setImageResource(R.drawable.icon_head);
        ((TextView) view.findViewById(R.id.customer_item_name)).setText(((Customer) customers
                .get(position)).getName());

        CheckBox btn = (CheckBox) view.findViewById(R.id.customer_item_checkbox);
        // The row's tag holds its CheckBox for code that receives the row view.
        view.setTag(btn);
        // Looks up the Boolean stored under the customer's id. If there is none, the box is shown
        // unchecked; either case is logged with the row position.
        if (checkedStates.get(((Customer) customers.get(position)).getCustomerId()) != null) {
            ((CheckBox) view.findViewById(R.id.customer_item_checkbox))
                    .setChecked((Boolean) checkedStates.get(((Customer) customers.get(position))
                            .getCustomerId()));
            DefaultLogger.createLogger(this.getClass()).log("isSelect[{0}]:{1}", position,
                    ((Boolean) checkedStates.get(((Customer) customers.get(position))
                            .getCustomerId())).toString());
        } else {
            ((CheckBox) view.findViewById(R.id.customer_item_checkbox)).setChecked(false);
            DefaultLogger.createLogger(this.getClass()).log("isSelect[{0}]:{1}", position, "false");
        }

        return view;
    }

}
