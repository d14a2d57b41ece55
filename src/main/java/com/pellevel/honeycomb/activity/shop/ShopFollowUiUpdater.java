/*
 * Runs on the UI thread after removeFriendship succeeds, and sets the right button to "关注" and
 * isFollowing to false so that the two match.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopFollowUiUpdater implements Runnable {

    final ShopFollowTask owner;

    ShopFollowUiUpdater(ShopFollowTask outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void run() {
        this.owner.owner.activity.setRightButtonText("关注", 1);
        this.owner.owner.activity.isFollowing = false;
    }
}
