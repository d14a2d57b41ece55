/*
 * Runs on the UI thread after the recommended shops have loaded and rebuilds the list screen from
 * the activity's editors. A BindingAdapter binds each ShopEditor into the prizeitem layout, and
 * the activity itself is both its value binder and its view binder. The old list header is
 * replaced with a new full-width image view, and then the click listener and the adapter are
 * attached again. The header is filled with the first editor's theme picture. If loadDrawable
 * returns that picture at once, it is scaled here; otherwise the view is cleared and
 * ShopEditorThemeImageLoadListener fills it later.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.ShopEditor;
import com.pellevel.honeycomb.utils.ScreenUtils;

class ShopEditorRecommendListRenderer implements Runnable {

    final ShopEditorRecommendLoadTask owner;

    ShopEditorRecommendListRenderer(ShopEditorRecommendLoadTask outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void run() {
        // 构建列表适配器
        this.owner.activity.adapter = new BindingAdapter(this.owner.activity,
                this.owner.activity.editors, R.layout.prizeitem, new String[] {
                        "ShopAddress", "ShopName", "Intro", "PictureUrl", "ShopPictureUrl"
                }, new int[] {
                        R.id.prizeAward, R.id.prizeName, R.id.prizeDesc, R.id.PictureUrl,
                        R.id.promotion_type
                });

        // The key and id arrays pair by index: "ShopAddress" goes to prizeAward, "ShopName" to
        // prizeName, and so on, up to "ShopPictureUrl" going to promotion_type.
        this.owner.activity.adapter.setValueBinder(this.owner.activity);
        this.owner.activity.adapter.setViewBinder(this.owner.activity);

        // 主题图
        String themePictureSrc = ((ShopEditor) owner.activity.editors.get(0)).getThemePictureUrl();

        // 更新列表
        ListView listView = (ListView) this.owner.activity.findViewById(R.id.SHOP_EDITOR_LIST);

        // 取消之前的 Header
        if (this.owner.activity.headerView != null) {
            // Without this removal each reload would stack another header, and the click
            // listener's position - 1 offset assumes exactly one header.
            listView.removeHeaderView(this.owner.activity.headerView);
        }

        // 设置 Header 的参数
        LinearLayout.LayoutParams headerViewParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(this.owner.activity),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // The header image is as wide as the screen, and its height wraps the scaled bitmap.
        ImageView imageView = new ImageView(this.owner.activity);

        // 创建并设置 Header 的相对布局
        this.owner.activity.headerView = new RelativeLayout(this.owner.activity);
        this.owner.activity.headerView.addView(imageView, headerViewParams);

        // 设置列表的 Header
        listView.setAdapter(null);
        // Clearing the adapter first lets a header be added to a list that already had an adapter,
        // since older ListView versions reject addHeaderView once an adapter is set.
        listView.addHeaderView(this.owner.activity.headerView);

        // 设置点击监听器
        listView.setOnItemClickListener(new ShopEditorItemClickListener(this));

        // 设置列表适配器
        listView.setAdapter(this.owner.activity.adapter);

        // 异步加载主题图
        if (!TextUtils.isEmpty(themePictureSrc)) {
            // The request carries the theme picture path and the screen width as w. The image view
            // and callback let the loader fill the header later.
            Drawable drawable = this.owner.activity.imageLoader.loadDrawable("http://img.picture-service.example/show?src=http://www.shop-files.example:8099/files"
                    + themePictureSrc
                    + "&w="
                    + ScreenUtils.getScreenWidth(this.owner.activity),
                    imageView, new ShopEditorThemeImageLoadListener(this));

            // A drawable returned at once gets the same scaling as in the callback: a 600x200
            // picture on a 720-wide screen becomes 720x240.
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap,
                        this.owner.activity.screenWidth,
                        this.owner.activity.screenWidth * drawable.getIntrinsicHeight()
                                / drawable.getIntrinsicWidth(),
                        false);

                // Child 0 of the header is the imageView created above, the only view added to it.
                ImageView view = (ImageView) this.owner.activity.headerView.getChildAt(0);

                view.setImageBitmap(newBitmap);
            } else {
                imageView.setImageDrawable(null);
            }
        } else {
            // With no theme picture, the header stays as an empty image view.
            imageView.setImageDrawable(null);
        }
    }
}
