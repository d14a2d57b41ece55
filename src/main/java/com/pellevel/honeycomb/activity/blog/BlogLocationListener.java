/*
 * Handles a location result for the blog list: the value from b() is stored as latitude and a() as
 * longitude, the nearby list loads its first page with the cover marked fresh, and then c(this)
 * and d() are called on the location client.
 */
package com.pellevel.honeycomb.activity.blog;

class BlogLocationListener implements com.baidu.location.c {
    BlogLocationListener(BlogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baidu.location.a_2 bdlocation) {
        activity.latitude = bdlocation.b();
        activity.longitude = bdlocation.a();
        activity.nearbyBlogs.loadFirst();
        activity.hasCover = true;
        activity.listView.setCoverStateStr("刚刚");
        activity.locationClient.c(this);
        activity.locationClient.d();
    }

    @Override
    public void b(com.baidu.location.a_2 bdlocation) {}

    final BlogListActivity activity;
}
