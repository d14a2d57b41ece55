/*
 * Shows a list of past topics: onCreate sets the title, records the screen width and queues
 * AgoDataLoader on TaskQueue. List cells are bound through setViewValue, which handles only the
 * topic image and passes every other view to the base class. Each image URL joins the item's file
 * path with the screen width. An image that the loader returns right away is scaled to full width,
 * keeping its aspect ratio.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.ArrayList;
import java.util.List;

public class ShopAgoRecommendActivity extends BaseActionBarActivity {
    BindingAdapter adapter = null;
    ListView listView = null;
    List items = null;
    List recommendItems = new ArrayList();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Screen width in pixels, used both as the width requested in the image URL and as the width
     * of the scaled bitmap.
     */
    int imageWidth;

    @Override
    public Object bindValue(View v, Object value) {
        return super.bindValue(v, value);
    }

    public void loadRecommendations() {
        // 在非UI线程中获取
        TaskQueue.getInstance().enqueue(true, new AgoDataLoader(this), null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setActionBarTitles("过往专题", null);
        super.hideActionBarContent();
        listView = (ListView) findViewById(R.id.recommend_list);
        imageWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        loadRecommendations();
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        switch (view.getId()) {
            case R.id.ago_recommend_image:
                // An empty or null path clears the background and loads nothing.
                if (!TextUtils.isEmpty((CharSequence) data)) {
                    Drawable drawable = imageLoader.loadRecommendImage(
                            "http://img.imagehost.example/show?src=http://www.shopfiles.example:8099/files" + data + "&w=" + imageWidth,
                            (ImageView) view, new AgoImageCallback(this));
                    if (drawable != null) {
                        // Height is scaled by the same factor as width, for example 400x200 at
                        // imageWidth 1080 becomes 1080x540. The code multiplies before it divides,
                        // so integer division loses less precision.
                        Bitmap bitmapnew = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), imageWidth,
                                drawable.getIntrinsicHeight() * imageWidth / (drawable.getIntrinsicWidth()), false);
                        ((ImageView) view).setImageBitmap(bitmapnew);
                    } else {
                        // A null result from the loader clears the background.
                        view.setBackgroundDrawable(null);
                    }
                } else {
                    view.setBackgroundDrawable(null);
                }
                break;
            default:
                return super.setViewValue(view, data, textRepresentation);
        }
        // Returning true marks the image view as handled, so the base binding skips it.
        return true;
    }
}
