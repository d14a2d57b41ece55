/*
 * Location callback for the place selection screen that forwards every result to
 * onReceiveLocation. When d() returns one of the listed codes, it first passes 0.0 to a and b on
 * the location.
 */
package com.pellevel.honeycomb.activity.blog;

class WhereLocateCallback implements com.baidu.location.c {
    final BlogPublishSelWhereActivity activity;

    WhereLocateCallback(BlogPublishSelWhereActivity activity) {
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
                bdLocation.a(0.0);
                bdLocation.b(0.0);
                activity.onReceiveLocation(bdLocation);
                break;

            default:
                activity.onReceiveLocation(bdLocation);
                break;
        }

        // Runs after both branches, so c and d are called whatever the status was.
        activity.locationClient.c(this);
        activity.locationClient.d();
    }

    @Override
    public void b(com.baidu.location.a_2 bdLocation) {
    }
}
