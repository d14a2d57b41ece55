/*
 * On refresh, stops the banner's auto-flipping; viewFlow stays null until the banner renderer has
 * run.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopHomePageRefreshListener implements ActionCallback {

    final ShopHomePageActivity activity;

    ShopHomePageRefreshListener(ShopHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        if (this.activity.viewFlow != null) {
            this.activity.viewFlow.stopAutoFlow();
        }
    }
}
