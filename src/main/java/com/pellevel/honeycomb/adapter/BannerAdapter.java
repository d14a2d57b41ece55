/*
 * Supplies banner views for a list widget that scrolls through advertisements. A position maps to
 * an ad as position modulo the ad count. getView builds the ad's picture URL and posts a
 * BannerImageTask to the hosting ShopHomePageActivity's UI thread. That task loads the image
 * through the shared ThumbnailLoader, and when the bitmap passes through BannerBitmapCallback a
 * BannerClickListener is attached that calls back into handleAdvertisementClick. The Context
 * passed in must be a ShopHomePageActivity, because getView casts it to one.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.shop.ShopHomePageActivity;
import com.pellevel.honeycomb.activity.shop.ShopHomePageWebActivity;
import com.pellevel.honeycomb.serializable.bean.Advertisement;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

import java.util.List;

public class BannerAdapter extends BaseAdapter {
    ImageLoader imageLoader;
    Context context;
    private LayoutInflater inflater;
    private List ads;
    private int count;
    private int bannerHeight;
    private ImageCache bannerCache;
    public BannerAdapter(){

    }
    /**
     * The ad list must be non-null because its size is read here. count is taken once, so later
     * changes to the list do not change getCount or the modulo mapping. The loader is built for
     * the banner dimension's height and shows ic_photo while loading.
     */
    public BannerAdapter(Context context,List ads) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.ads = ads;
        this.count = this.ads.size();
        bannerHeight = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
        DiskCache diskCache = new DiskCache(context, "blogthumbs");
        diskCache.setMemCacheSizePercent(context, 0.25f);
        bannerCache = new ImageCache(diskCache);

        imageLoader = new ThumbnailLoader(context, bannerHeight);
        imageLoader.setLoadingImage(R.drawable.ic_photo);
        imageLoader.setImageCache(bannerCache);
    }

    public void handleAdvertisementClick(int position){

        if(ads == null||(position>=count&&ads.get(position)==null))
            return;



        // Only jump type 1 does anything, by opening ShopHomePageWebActivity with the ad's URL
        // under the "url" extra. Any other type leaves the click with no effect.
        switch (((Advertisement)ads.get(position)).getJumpType()) {
            case 1: {
                //获取跳转路径
                String jumpUrl = ((Advertisement) ads.get(position)).getJumpUrl();
                // An ad whose jump URL is null or empty starts no activity.
                if(TextUtils.isEmpty(jumpUrl))
                    return;
                Intent intent = new Intent();
                intent.setClass(context, ShopHomePageWebActivity.class);
                intent.putExtra("url", jumpUrl);
                context.startActivity(intent);
                break;
            }
        }
    }

    // a single banner is shown once; more banners repeat endlessly
    @Override
    public int getCount() {
        return count==1?count:Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself rather than the ad, so callers can't use getItem to look up
        // the advertisement.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        // With an empty list getCount still reports Integer.MAX_VALUE, because count is not 1, so
        // every position falls into this branch and shows the ic_photo placeholder.
        if(count<=0){
            if (arg1 == null) {
                arg1 = inflater.inflate(R.layout.ad_backgroud, null);
            }
            ((ImageView) arg1.findViewById(R.id.adsImage))
                    .setImageResource(R.drawable.ic_photo);
        }else {
            // Folds the huge virtual position onto a real ad index; for example, with 3 ads,
            // position 7 gives 7 % 3 = 1.
            final int position = arg0%count;
            if (arg1 == null) {
                arg1 = inflater.inflate(R.layout.ad_backgroud, null);
            }
            final ImageView imageView = (ImageView) arg1
                    .findViewById(R.id.adsImage);

			if (ads!=null&&position<count&&ads.get(position) != null
                    && ((Advertisement) ads.get(position)).getPictureUrl() != null
                    && !TextUtils.isEmpty(((Advertisement) ads.get(position))
                    .getPictureUrl())) {
                // The URL joins the screen width and the ad's picture path into the proxy address.
                // Loading is posted through runOnUiThread, which is why the context is cast to
                // ShopHomePageActivity.
                final String url = "http://img.photoproxy.example/" + ScreenUtils.getScreenWidth(context)
                        + "/www.shopserver.example:8099/files"
                        + ((Advertisement) ads.get(position))
                        .getPictureUrl();
                ((ShopHomePageActivity)context).runOnUiThread(new BannerImageTask(this,url,imageView,position));


            } else {
                // The listener is cleared so that a recycled view which showed another ad does not
                // keep that ad's click handler.
                imageView.setImageResource(R.drawable.ic_photo);
                imageView.setOnClickListener(null);
            }

        }
        return arg1;
    }
}
