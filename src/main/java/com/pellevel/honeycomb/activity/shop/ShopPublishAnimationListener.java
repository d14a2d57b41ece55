/*
 * Plays the publish menu's exit animation, then opens BlogPublishActivity. When the animation
 * starts, each of the group's first five items animates out, and selected ones scale up while
 * fading. When it ends, the menu view is hidden and the publish screen starts for a result,
 * carrying activity.flag and the shop.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.pellevel.honeycomb.activity.blog.BlogPublishActivity;

class ShopPublishAnimationListener implements Animation.AnimationListener {

    final ShopDetailPagerActivity activity;

    private final ViewGroup group;
    private final View view;

    ShopPublishAnimationListener(ShopDetailPagerActivity activity, ViewGroup group, View view) {
        this.activity = activity;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        Intent intent = new Intent();
        // blogtypenum carries activity.flag, which ShopMenuItemClickListener sets from
        // computeTabFlags. The result returns to the activity's onActivityResult with
        // ShopDetailPagerActivity.maxItems as the request code.
        intent.putExtra("blogtypenum", activity.flag);
        intent.putExtra("shop", activity.shop);
        intent.setClass(activity, BlogPublishActivity.class);
        activity.startActivityForResult(intent, ShopDetailPagerActivity.maxItems);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // selected items grow and fade, the others just fade
        for (int i = 0; i < 5; i++) {

            // Needs at least five children whose default tags are Booleans, or the getTag call or
            // the unboxing fails.
            View child = group.getChildAt(i);
            if ((Boolean) child.getTag()) {
                AnimationSet set = new AnimationSet(true);
                Animation animation1 = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                set.addAnimation(animation1);
                AlphaAnimation animation2 = new AlphaAnimation(1f, 0f);
                set.addAnimation(animation2);
                set.setDuration(700);
                child.startAnimation(set);
            } else {
                AnimationSet set = new AnimationSet(true);
                AlphaAnimation animation3 = new AlphaAnimation(1f, 0f);
                set.addAnimation(animation3);
                set.setDuration(500);
                child.setAnimation(set);
            }
        }
    }

}
