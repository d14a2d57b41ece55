/*
 * Runs the closing of a popup menu. When the close animation starts, each of the group's first
 * five items plays its own exit animation. When it ends, the popup window is dismissed.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

class ShopMenuCloseAnimationListener implements Animation.AnimationListener {

    final ShopDetailPagerActivity activity;

    private final ViewGroup group;
    private final PopupWindow popupWindow;

    ShopMenuCloseAnimationListener(ShopDetailPagerActivity activity, ViewGroup group, PopupWindow popupWindow) {
        this.activity = activity;
        this.group = group;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissal waits for the end, so the item animations started in onAnimationStart play
        // inside the still-open popup.
        popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // selected items grow and fade, the others just fade
        for (int i = 0; i < 5; i++) {

            // The group needs at least five children, each with a Boolean default tag. A missing
            // child or a null tag throws at this point.
            View child = group.getChildAt(i);
            if ((Boolean) child.getTag()) {
                AnimationSet set = new AnimationSet(true);
                // Scales from 1x to 2x around the item's centre (pivot 0.5 of its own width and
                // height) while fading out over 700 ms. Unselected items fade in 500 ms.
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
                child.startAnimation(set);
            }
        }
    }
}
