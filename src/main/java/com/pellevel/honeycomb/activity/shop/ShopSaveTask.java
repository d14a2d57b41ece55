/*
 * Creates a shop on the server through HoneycombClient, stores it in owner.shop and posts
 * ShopSaveDoneRunnable to the UI thread, with failures reported to CrashReporter.
 * showLoadingIndicator is called before the request and hideLoadingIndicator in finally, so the
 * latter runs on every path.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ShopSaveTask implements ResultCallback {
	@Override
	public void onResult(Object result) {
	      owner.showLoadingIndicator(false);
          HoneycombClient client = HoneycombClient.getInstance();
          try {
        	  // owner.shop is set before the runnable is posted, so code run from it sees the new
        	  // shop; the null and 0 arguments are fixed literals.
        	  owner.shop = client.createShop(name,type,latitude,longitude,null,null,areaId,0,address,null);
        	  owner.runOnUiThread(new ShopSaveDoneRunnable(this));
          }catch (ApiException e) {
              CrashReporter.reportCrash(e, owner.getApplicationContext());
              return;
          }catch (IOException e) {
              CrashReporter.reportCrash(e, owner.getApplicationContext());
              return;
          }finally {
        	  owner.hideLoadingIndicator(false);
          }
		
	}
    ShopSaveTask(ShopAddActivity owner,String name,int type,double latitude,double longitude,int areaId,String address) {
    	this.owner = owner;
    	this.name = name;
    	this.type = type;
    	this.latitude = latitude;
    	this.longitude = longitude;
    	this.areaId = areaId;
    	this.address = address;
    }
    final ShopAddActivity owner;
    private final int areaId;
    private final double latitude;
    private final double longitude;
    private final String name;
    private final int type;
    private final String address;
}
