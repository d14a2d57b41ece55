/*
 * Shows a horizontal strip of customers, one view per Customer in items, each with a name, a photo
 * and a button. Photos come from an ImageCache that may answer at once, or later through
 * GalleryImageCallback. Button clicks go through GalleryItemClickListener to the
 * GalleryItemListener set with setItemClickListener.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ImageCache;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;
    private Context context = null;
    /**
     * Serves drawables from memory when it has them; otherwise it hands the result to a callback.
     */
    ImageCache imageLoader = new ImageCache();
    /**
     * Must be set before any item button is clicked, because GalleryItemClickListener calls it
     * without a null check.
     */
    GalleryItemListener itemClickListener;

    public GalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(GalleryItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new view on each call and ignores convertView.
        View itemView = this.inflater.inflate(R.layout.gallery_item_2, null);
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        Gallery.LayoutParams params = new Gallery.LayoutParams(-2, -1);
        itemView.setLayoutParams(params);
        ((TextView)itemView.findViewById(R.id.tv_gallery_item)).setText(((Customer)this.items.get(position)).getName());
        ((TextView)itemView.findViewById(R.id.tv_gallery_item)).setTextColor(-1);
        ((Button)itemView.findViewById(R.id.btn_gallery_item)).setOnClickListener(new GalleryItemClickListener(this, position));
        // customer id "0" has no own picture
        if(((Customer)this.items.get(position)).getPictureUrl() != null && !((Customer)this.items.get(position)).getCustomerId().equals("0")) {
            // A null result means the image is not ready yet; GalleryImageCallback sets it when it
            // arrives, and the default image fills in until then.
            Drawable picture = this.imageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://www.appserver.example:8099/files" + ((Customer)this.items.get(position)).getPictureUrl() + "&w=" + "150", (ImageView)itemView.findViewById(R.id.item_photo), new GalleryImageCallback(this));
            if(picture != null) {
                ((ImageView)itemView.findViewById(R.id.item_photo)).setImageDrawable(picture);
            } else {
                ((ImageView)itemView.findViewById(R.id.item_photo)).setImageResource(R.drawable.app_default_account);
            }
        } else {
            ((ImageView)itemView.findViewById(R.id.item_photo)).setImageResource(R.drawable.app_default_account);
        }

        return itemView;
    }
}
