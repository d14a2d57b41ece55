/*
 * Turns the guide-finished notification into a call to NewFeaturesGuideActivity.enterApp, which
 * opens the next screen and finishes the guide.
 */
package com.pellevel.honeycomb.newfeaturesguide;

class GuideFinishListener implements GuideFinishCallback {
    final NewFeaturesGuideActivity activity;

    GuideFinishListener(NewFeaturesGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideFinished() {
        activity.enterApp();
    }
}
