/*
 * Fills the detail screen's header with a customer's name and picture, running as a Runnable that
 * looks up each view on the activity when it runs. The picture comes from ImageCache. A drawable
 * it returns at once is set directly, and ImageLoadCallback handles one that arrives later.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ImageCache;

class CustomerInfoBinder implements Runnable {
    final HomeDetailActivity activity;
    private final Customer customer;

    CustomerInfoBinder(HomeDetailActivity activity, Customer customer) {
        this.activity = activity;
        this.customer = customer;
    }

    @Override
    public void run() {
        ((TextView) activity.findViewById(R.id.tv_home_detail_user_name)).setText(customer.getName());
        doUpdateUserImage();
    }

    private void doUpdateUserImage() {
        if (customer.getPictureUrl() != null) {
            // The picture path is appended to a fixed server base. A null path skips this block,
            // so the image view keeps whatever it showed before.
            Drawable cachedImage = new ImageCache().loadDrawable("http://app-server.example:8099/files" + customer.getPictureUrl(), (ImageView) activity.findViewById(R.id.img_user_image), new ImageLoadCallback(this));
            // A drawable with an intrinsic width of 0 or -1 (no intrinsic size) counts as
            // unusable, so the default user picture is shown instead.
            if (cachedImage != null && cachedImage.getIntrinsicWidth() != 0 && cachedImage.getIntrinsicWidth() != -1) {
                ((ImageView) activity.findViewById(R.id.img_user_image)).setImageDrawable(cachedImage);
            } else {
                ((ImageView) activity.findViewById(R.id.img_user_image)).setImageResource(R.drawable.default_user_image);
            }
        }
    }
}
