package com.pellevel.library.utils;

import android.widget.FrameLayout;

/**
 * Where a GuideTip sits in the activity's content frame.
 */
public interface LayoutParamsProvider {
    FrameLayout.LayoutParams createLayoutParams();
}
