/*
 * Image-load callback for RegisterStartActivity. It puts a loaded drawable into the requesting
 * view, fades the preview from 30% to full opacity over 200 ms, and copies the drawable to the
 * background when the fade ends.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class FadeInImageCallback implements ImageLoadListener {

    FadeInImageCallback(final RegisterStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(final String url, final Drawable d, final ImageView consumer) {
        // A null drawable leaves both views unchanged and starts no animation.
        if (d != null) {
            consumer.setImageDrawable(d);
            final AnimationSet set = new AnimationSet(true);
            final AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            set.addAnimation(animation);
            set.setDuration(200l);
            set.setAnimationListener(new FadeInAnimationListener(this, d));
            activity.previewView.startAnimation(set);
        }
    }

    final RegisterStartActivity activity;
}
