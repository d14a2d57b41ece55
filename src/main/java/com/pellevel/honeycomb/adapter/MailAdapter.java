/*
 * Shows a list of Mail items as chat-style rows. Each row uses one of two layouts, chosen by
 * whether the mail's sender is the current user. It shows the relative time, the formatted content
 * and the sender's picture. Pictures are loaded through a ThumbnailLoader backed by a "blogthumbs"
 * memory and disk cache, and a new view is inflated for every position.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Mail;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

import java.util.List;

public class MailAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;
    private Context context = null;
    private com.pellevel.honeycomb.utils.ImageLoader imageLoader = new com.pellevel.honeycomb.utils.ImageLoader();
    private ImageCache bitmapCache;
    private ImageLoader imageWorker;
    private int thumbSize;
    private int lastSelected = 0;
    private int selected = 0;

    public MailAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // Sizes the thumbnails to blog_thumbs_size and enables the disk cache before the
        // ImageCache is built from these parameters.
        this.thumbSize = context.getResources().getDimensionPixelSize(R.dimen.blog_thumbs_size);
        DiskCache cacheParams = new DiskCache(context, "blogthumbs");
        cacheParams.diskCacheEnabled = true;
        // Gives the memory cache 25 percent of the share that DiskCache computes from the context.
        cacheParams.setMemCacheSizePercent(context, 25.0F / 100.0F);
        this.bitmapCache = new ImageCache(cacheParams);
        this.imageWorker = new ThumbnailLoader(context, this.thumbSize);
        // Turns off fade-in and shows the default account image while a picture loads.
        this.imageWorker.setFadeIn(false);
        this.imageWorker.setLoadingImage(R.drawable.app_default_account);
        this.imageWorker.setImageCache(this.bitmapCache);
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
        // convertView is ignored, so each call inflates and binds a new row.
        View itemView;
        // the user's own mails use a different layout
        if(((Mail)this.items.get(position)).getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId())) {
            itemView = this.inflater.inflate(R.layout.mailbox_list_item_1, null);
        } else {
            itemView = this.inflater.inflate(R.layout.mailbox_list_item_2, null);
        }

        ((TextView)itemView.findViewById(R.id.rcv_msg_created_item)).setText(DateUtils.formatRelativeTime(((Mail)this.items.get(position)).getCreateTime()));
        // Content goes through TextFormatUtils rather than setText, so any formatting it applies
        // shows in the bubble.
        TextFormatUtils.setFormattedText(((Mail)this.items.get(position)).getContent(), (TextView)itemView.findViewById(R.id.rcv_msg));
        // An empty or null picture path skips the network load and shows the default account image
        // at once.
        if(!TextUtils.isEmpty(((Mail)this.items.get(position)).getCustomer().getPictureUrl())) {
            // Builds the proxy URL from the sender's picture path with a requested width of 150,
            // and the ThumbnailLoader fills the image view.
            this.imageWorker.loadImage("http://img.imageproxy.example/show?src=http://www.appserver.example:8099/files" + ((Mail)this.items.get(position)).getCustomer().getPictureUrl() + "&w=" + "150", (ImageView)itemView.findViewById(R.id.rcv_msg_usr_pic));
        } else {
            ((ImageView)itemView.findViewById(R.id.rcv_msg_usr_pic)).setImageResource(R.drawable.app_default_account);
        }

        return itemView;
    }
}
