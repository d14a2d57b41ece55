/*
 * Notified when the user finishes the guide. GuideFinishListener implements it.
 */
package com.pellevel.honeycomb.newfeaturesguide;

public interface GuideFinishCallback {
    void onGuideFinished();
}
