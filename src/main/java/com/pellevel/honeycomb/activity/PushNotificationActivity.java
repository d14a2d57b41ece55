/*
 * Push settings screen with a master switch and four other switches (cmt, flw, pms, vsr). Each
 * toggle stores an inverted flag, where checked gives 0 and unchecked gives 1, and the master
 * switch also shows or hides the four sub-rows. onCreate wires the switches, then enqueues
 * PushStatusLoadCallback through saveSettings. The done button enqueues one of two save callbacks,
 * depending on whether a push token exists.
 */
package com.pellevel.honeycomb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.library.utils.switchlayout.Switch;

public class PushNotificationActivity extends BaseActionBarActivity 
	implements CompoundButton.OnCheckedChangeListener{
	
	Switch commentSwitch;
	Switch followSwitch;
	Switch messageSwitch;
	Switch visitSwitch;
	Switch pushSwitch;
	
	/**
	 * Holds the user id read in onCreate.
	 */
	String token;

    /**
     * Each flag starts at 1, the unchecked value, until its switch reports a change.
     */
    int commentFlag = 1;
    int followFlag = 1;
    int messageFlag = 1;
    int visitFlag = 1;
    int pushFlag = 1;
    
    /**
     * Despite the name, this enqueues PushStatusLoadCallback. onCreate calls it once, after the
     * switch listeners are attached.
     */
    public void saveSettings(){
    	TaskQueue.getInstance().enqueue(
				true,
				new PushStatusLoadCallback(this));

    }

    /**
     * The save callbacks run on a queue worker, where a toast cannot be made, so the failure
     * toast is posted to the UI thread.
     */
    void showSaveFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PushNotificationActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every switch maps checked to 0 and unchecked to 1, so turning the flw switch on sets
		// followFlag to 0.
		switch(buttonView.getId()){
		case R.id.cmt_btn:
			if(isChecked){
				commentFlag = 0;
			}
			else{
				commentFlag = 1;
			}
			break;
		case R.id.flw_btn:
			if(isChecked){
				followFlag = 0;
			}
			else{
				followFlag = 1;
			}
			break;
		case R.id.pms_btn:
			if(isChecked){
				messageFlag = 0;
			}
			else{
				messageFlag = 1;
			}
			break;
		case R.id.vsr_btn:
			if(isChecked){
				visitFlag = 0;
			}
			else{
				visitFlag = 1;
			}	
			break;
		case R.id.check_push_notification:
			if(isChecked){
				pushFlag = 0;
				
			}
			else{
				pushFlag = 1;
				
			}
			// Turning the master switch on shows the four sub-rows and the receive_push label in
			// the switch_on colour. Turning it off hides the rows and shows receive_nopush in
			// gray.
			if(isChecked){
				((TextView)findViewById(R.id.text_push_notification)).setText(getResources().getString(R.string.receive_push));
				((TextView)findViewById(R.id.text_push_notification)).setTextColor(getResources().getColor(R.color.switch_on));
				findViewById(R.id.cmt_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.vsr_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.flw_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.pms_layout).setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.text_push_notification)).setText(getResources().getString(R.string.receive_nopush));
				((TextView)findViewById(R.id.text_push_notification)).setTextColor(getResources().getColor(R.color.definite_gray));
				findViewById(R.id.cmt_layout).setVisibility(View.GONE);
				findViewById(R.id.vsr_layout).setVisibility(View.GONE);
				findViewById(R.id.flw_layout).setVisibility(View.GONE);
				findViewById(R.id.pms_layout).setVisibility(View.GONE);
			}
			break;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.actionbar_right_firstbtn:
				// With no push token the plain save callback is enqueued; otherwise the city
				// variant is used. Both receive this activity.
				if(TextUtils.isEmpty(UserDataManager.getInstance().getPushToken())){
					TaskQueue.getInstance().enqueue(
							true,
							new PushSettingsSaveCallback(this));
					
				}
				else{
					TaskQueue.getInstance().enqueue(
							true,
							new PushSettingsSaveWithCityCallback(this));
				}
				
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRightButtonText("完成", 1);		
		setRightButtonListener(this, 1);
		setActionBarTitles("推送设置",null);
		
		commentSwitch = (Switch) findViewById(R.id.cmt_btn);
		followSwitch = (Switch) findViewById(R.id.flw_btn);
		messageSwitch = (Switch) findViewById(R.id.pms_btn);
		visitSwitch = (Switch) findViewById(R.id.vsr_btn);
		pushSwitch = (Switch) findViewById(R.id.check_push_notification);
		
		// All five listeners are attached before the load callback is enqueued at the end of
		// onCreate.
		commentSwitch.setOnCheckedChangeListener(this);
		followSwitch.setOnCheckedChangeListener(this);
		messageSwitch.setOnCheckedChangeListener(this);
		visitSwitch.setOnCheckedChangeListener(this);
		pushSwitch.setOnCheckedChangeListener(this);
		
		token = UserDataManager.getInstance().getUserId();
		
		saveSettings();
	}

}
