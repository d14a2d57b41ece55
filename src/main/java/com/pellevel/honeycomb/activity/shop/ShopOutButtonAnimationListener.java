/*
 * Performs the same end-of-animation swap as ShopInButtonAnimationListener: firstButton turns
 * visible and secondButton turns GONE. Which button is which depends on the order the caller
 * passes them.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.view.animation.Animation;

import com.pellevel.honeycomb.widget.InOutImageButton;

class ShopOutButtonAnimationListener implements Animation.AnimationListener {

    private final InOutImageButton firstButton;
    private final InOutImageButton secondButton;

    final ShopDetailPagerActivity activity;

    ShopOutButtonAnimationListener(ShopDetailPagerActivity activity, InOutImageButton firstButton, InOutImageButton secondButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.GONE);
    }

    /**
     * Only the end of the animation changes visibility; the repeat and start callbacks do nothing.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
