/*
 * Runs on the UI thread after addFriendship succeeds, and shows "取消关注" on the right button and
 * sets isFollowing to true.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopUnfollowUiUpdater implements Runnable {

    final ShopUnfollowTask owner;

    ShopUnfollowUiUpdater(ShopUnfollowTask outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void run() {
        this.owner.activity.setRightButtonText("取消关注", 1);
        this.owner.activity.isFollowing = true;
    }
}
