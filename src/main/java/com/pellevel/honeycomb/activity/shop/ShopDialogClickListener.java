/*
 * Handles the three choices of the shop menu dialog. Index 0 queues FollowCallback or
 * UnfollowCallback depending on activity.isFollowing, index 1 opens the SMS app with a message
 * recommending the shop, and index 2 closes the dialog.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pellevel.honeycomb.utils.TaskQueue;

class ShopDialogClickListener implements DialogInterface.OnClickListener {
	
	final ShopDetailPagerActivity activity;

    ShopDialogClickListener(ShopDetailPagerActivity shopDetailPagerActivity) {
        this.activity = shopDetailPagerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	    switch (which) {
	    case 0:
	        // The queued callback receives the dialog so it can dismiss it once its request
	        // succeeds.
	        if (activity.isFollowing) {
	            TaskQueue.getInstance().enqueue(true, new FollowCallback(this, dialog));
	        } else {
// 当前不是关注这家商户时，关注商家。
	            TaskQueue.getInstance().enqueue(true, new UnfollowCallback(this, dialog));
	        }
	        break;
	
	    case 1:
	        StringBuilder sb = new StringBuilder();
	        sb.append("这家商户不错哦：").append(activity.shop.getName()).append(",");
	        
	        // The address part is added only when non-empty. An address longer than 10 characters
	        // is cut to 10 plus "...", so a 14-character address becomes 13 characters.
	        if (!TextUtils.isEmpty(activity.shop.getAddress())) {
	            sb.append("地址是");
	            if (activity.shop.getAddress().length() > 10) {
	// 只取前10个字。
	                sb.append(activity.shop.getAddress().substring(0, 10));
	                sb.append("...");
	            } else {
	                sb.append(activity.shop.getAddress());
	            }
	
	            sb.append(",");
	        }
	        sb.append("详见:").append("http://shop-app.example");
	
	        Uri smsToUri = Uri.parse("smsto:");  
	        Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);  
	        mIntent.putExtra("sms_body", sb.toString());  
	        mIntent.setType("vnd.android-dir/mms-sms");  
	        activity.startActivity(mIntent); 
	        break;
	
	    case 2:
	        dialog.dismiss();
	        break;
	
	    default:
	        break;
	    }

	}

}
