/*
 * Close button for a required update: broadcasts the stop action with the must flag, finishes the
 * dialog, then brings ModulesListActivity forward with must_closed set so that screen learns the
 * user refused.
 */
package com.pellevel.honeycomb.update;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.ModulesListActivity;

//尚在更新，退出程序
//用于必须更新的退出操作，主动退出
class ExitClickListener implements View.OnClickListener {
	final UpdateDialogActivity activity;
	
	ExitClickListener(UpdateDialogActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//停止服务,持续到退出
		Intent intent = new Intent(UpdateService.actionStop);
		intent.putExtra("must", true);
		activity.sendBroadcast(intent);
        activity.finish();
		
		Intent intent2 = new Intent();  
        // CLEAR_TOP closes any activities stacked above an existing ModulesListActivity in this
        // task.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
        intent2.putExtra("must_closed", true);
        intent2.setClass(activity, ModulesListActivity.class);
        activity.startActivity(intent2);
	}
}
