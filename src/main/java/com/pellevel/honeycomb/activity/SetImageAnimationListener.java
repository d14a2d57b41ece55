/*
 * Copies a drawable into RegisterStartActivity's background view once an animation ends. It acts
 * like FadeInAnimationListener but holds the activity directly.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

class SetImageAnimationListener implements Animation.AnimationListener {

    SetImageAnimationListener(final RegisterStartActivity activity, final Drawable d) {
        super();
        this.activity = activity;
        drawable = d;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Done at the end, so the background changes only after the animated view finishes. Start
        // and repeat events are ignored.
        activity.backgroundView.setImageDrawable(drawable);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // noop
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // noop
    }

    final RegisterStartActivity activity;
    private final Drawable drawable;
}
