/*
 * Completes a button swap when an animation ends: showButton becomes visible and hideButton is set
 * to GONE, so it takes no layout space. Start and repeat events are ignored.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.view.animation.Animation;

import com.pellevel.honeycomb.widget.InOutImageButton;

class ShowButtonAnimationListener implements android.view.animation.Animation.AnimationListener {
    ShowButtonAnimationListener(BlogListActivity activity, InOutImageButton inoutimagebutton, InOutImageButton inoutimagebutton1) {
        this.activity = activity;
        showButton = inoutimagebutton;
        hideButton = inoutimagebutton1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        showButton.setVisibility(View.VISIBLE);
        hideButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    final BlogListActivity activity;
    private final InOutImageButton showButton;
    private final InOutImageButton hideButton;
}
