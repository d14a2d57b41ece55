/*
 * Supplies one inflated guide_page_item view per drawable id to the guide ViewPager and sets the
 * image on it. On the last page it also shows the skip button, wired to finishCallback.
 * instantiateItem adds each view to the container and destroyItem removes it. The view itself is
 * the page key that isViewFromObject compares.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

public class GuidePagerAdapter extends PagerAdapter {
    private int[] imageResIds;
    private LayoutInflater inflater;
    GuideFinishCallback finishCallback;

    /**
     * Leaves imageResIds null, so getCount reports zero pages.
     */
    public GuidePagerAdapter() {
    }

    public GuidePagerAdapter(Context context, int[] images, GuideFinishCallback finishCallback) {
        this.imageResIds = images;
        this.inflater = LayoutInflater.from(context);
        this.finishCallback = finishCallback;
    }

    @Override
    public int getCount() {
        return imageResIds != null ? imageResIds.length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.guide_page_item, null);

        // With four ids, only position 3 gets a visible button with a click listener. On the other
        // pages the button is left as it was inflated.
        if (position == imageResIds.length - 1) {
            Button button = (Button) view.findViewById(R.id.guide_skip_button);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new FinishButtonClickListener(this));
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.guide_image);
        imageView.setImageResource(imageResIds[position]);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Reference equality works here because instantiateItem returns the very view it added to
        // the container.
        return v == ((View) obj);
    }
}
