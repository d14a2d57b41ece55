package com.pellevel.library.utils.pager;

/**
 * Told when a finger starts and stops swiping a ViewFlow.
 */
public interface FlowEventListener {
    void onTouchStart();

    void onTouchEnd();
}
