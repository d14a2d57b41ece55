/*
 * Location callback for the shop selection screen, branching on the status from d(). For the
 * listed codes it sets a footer hint, points the footer pull at the activity's listListener and
 * shows the progress view. For any other code it builds a nearby ShopSearchParams and starts
 * loading the first page.
 */
package com.pellevel.honeycomb.activity.blog;
import com.pellevel.honeycomb.R;

class ShopLocateCallback implements com.baidu.location.c {
    final BlogPublishSelShopActivity activity;

    ShopLocateCallback(BlogPublishSelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baidu.location.a_2 bdLocation) {
        switch (bdLocation.d()) {
            case 62:
            case 63:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            // location failed
            case 167:
                activity.shopListView.setFootText(activity.getText(R.string.pull_to_refresh_pull_side_shop));
                activity.shopListView.setOnRefreshListenerFoot(activity.listListener);
                activity.showProgressView();
                break;

            default:
                // b() is passed as the latitude argument and a() as the longitude; setParams later
                // copies both into the query.
                activity.nearbySearcher = new ShopSearchParams(
                        activity,
                        bdLocation.b(),
                        bdLocation.a()
                );
                // setMode has to come before setParams, which changes nothing while mode is still
                // -1, the constructor's value.
                activity.nearbySearcher.setMode(ShopSearchParams.MODE_NEARBY);
                // With MODE_NEARBY this clears the search box and sets a 3000 radius around the
                // new coordinates, all before loadFirst runs.
                activity.nearbySearcher.setParams(activity.searchBar.getEdittext());
                activity.shopListAdapter.loadFirst();
                activity.showProgressView();
                break;
        }

        // Both branches reach these calls, so c receives this callback whatever the status was.
        activity.locationClient.c(this);
        activity.locationClient.d();
    }

    @Override
    public void b(com.baidu.location.a_2 bdLocation) {
    }
}
