/*
 * Plays the exit of the publish selector and then opens BlogPublishSelShopActivity. On start, the
 * first five children of the container animate out. On end, the target view is hidden and the
 * activity is started for a result with request code BlogListActivity.blogRequestCode, passing
 * sortMode as blogtypenum.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class PublishSelectorAnimationListener implements Animation.AnimationListener {
    PublishSelectorAnimationListener(BlogListActivity activity, ViewGroup viewgroup, View view) {
        this.activity = activity;
        container = viewgroup;
        targetView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The target view is hidden only after the animation, so it stays on screen while the
        // children animate.
        targetView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("blogtypenum", activity.sortMode);
        intent.setClass(activity, BlogPublishSelShopActivity.class);
        activity.startActivityForResult(intent, BlogListActivity.blogRequestCode);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        // Each of the five children must exist and carry a Boolean tag. Those tagged true scale
        // from 1x to 2x about their own centre and fade over 700 ms; the others get a 500 ms fade.
        for(int i = 0; i < 5; i++) {
            View view = container.getChildAt(i);
            if(((Boolean)view.getTag()).booleanValue()) {
                AnimationSet animationset = new AnimationSet(true);
                animationset.addAnimation(new ScaleAnimation(1.0F, 2.0F, 1.0F, 2.0F, 1, 0.5F, 1, 0.5F));
                animationset.addAnimation(new AlphaAnimation(1.0F, 0.0F));
                animationset.setDuration(700L);
                view.startAnimation(animationset);
            } else {
                AnimationSet animationset1 = new AnimationSet(true);
                animationset1.addAnimation(new AlphaAnimation(1.0F, 0.0F));
                animationset1.setDuration(500L);
                view.setAnimation(animationset1);
            }
        }

    }

    final BlogListActivity activity;
    private final ViewGroup container;
    private final View targetView;
}
