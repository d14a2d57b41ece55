/*
 * Start screen: it shows activity_main and gives clicks on the start button to a MainClickListener
 * that holds this activity.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.HoneycombClient;

/**
 * 起始页面
 */
public class MainActivity extends Activity {
	
	private Button startButton;
	/**
	 * 初始化API客户端
	 */
	protected void initClient(){
		// Called only for the effect of getInstance(); the returned client is discarded.
		HoneycombClient.getInstance();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		startButton = (Button) super.findViewById(R.id.button_start);
		startButton.setOnClickListener(new MainClickListener(this));
	}
	
}
