/*
 * When a fade animation ends, copies the drawable into the activity's background view, so the
 * background catches up with the image just faded in on the preview.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {

    FadeInAnimationListener(final FadeInImageCallback owner, final Drawable drawable) {
        super();
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Reaches the activity through the owning FadeInImageCallback. The drawable is the same
        // one the callback already set on its consumer view.
        owner.activity.backgroundView.setImageDrawable(drawable);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // no op
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // no op
    }

    final FadeInImageCallback owner;
    private final Drawable drawable;
}
