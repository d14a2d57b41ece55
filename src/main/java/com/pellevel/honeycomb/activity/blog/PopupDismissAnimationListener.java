/*
 * Drives the closing of a popup. When the animation this listener watches starts, each of the
 * container's first five children gets its own exit animation, and when that watched animation
 * ends the popup is dismissed. Only the watched animation is waited for, not the children's.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

class PopupDismissAnimationListener implements Animation.AnimationListener {
    PopupDismissAnimationListener(BlogListActivity activity, ViewGroup viewgroup, PopupWindow popupwindow) {
        this.activity = activity;
        itemContainer = viewgroup;
        popupWindow = popupwindow;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        // This needs at least five children, each tagged with a Boolean, or it throws. Children
        // tagged true grow to twice their size around their own centre while fading out over 700
        // ms; the others only fade, over 500 ms.
        for(int i = 0; i < 5; i++) {
            View view = itemContainer.getChildAt(i);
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
                view.startAnimation(animationset1);
            }
        }

    }

    final BlogListActivity activity;
    private final ViewGroup itemContainer;
    private final PopupWindow popupWindow;
}
