/*
 * Receives location results from the com.baidu.location library, passes each one to
 * owner.applyLocation, then calls d() and c(this) on owner.locationClient.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopLocationListener implements com.baidu.location.c {
    public void a(com.baidu.location.a_2 location) {
        switch(location.d()) {
        // failed or unusable location results: clear the coordinates
        case 62:
        case 63:
        case 162:
        case 163:
        case 164:
        case 165:
        case 166:
        case 167:
            // For the listed status codes both values are set to 0.0 through a and b before
            // applyLocation sees the result.
            location.a(0.0D);
            location.b(0.0D);
        	owner.applyLocation(location);
            break;
        default:
        	owner.applyLocation(location);
            break;
        }
        owner.locationClient.d();
        owner.locationClient.c(this);
    }

    public void b(com.baidu.location.a_2 location) {
    }
    
    ShopLocationListener(ShopAddActivity owner) {
    	this.owner = owner;
    }
    
    final ShopAddActivity owner;
}
