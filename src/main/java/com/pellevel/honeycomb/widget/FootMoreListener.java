package com.pellevel.honeycomb.widget;

/**
 * Single no-argument callback for the "more" footer.
 */
public interface FootMoreListener {
    void onLoadMore();
}
