/*
 * Callback that receives the clicked head-image view; PullcoverListView stores one and forwards
 * img_head clicks to it.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

public interface HeadImageClickListener {
    void onHeadImageClick(View view);
}
