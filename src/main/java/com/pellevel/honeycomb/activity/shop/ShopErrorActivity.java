/*
 * Collects an error report about a shop. The user picks one of six reasons, the sixth being free
 * text typed in reasonInput, and the right action-bar button submits it. addContentLayout wires
 * the views and seeds checkedStates. onCreate then calls selectReason(0), so reasonInput and the
 * buttons must already be set by then. selectReason is where the choice changes: it records the
 * index, recolours the text box and copies checkedStates onto every button so only one is on.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopErrorActivity extends BaseActionBarActivity
 implements android.widget.CompoundButton.OnCheckedChangeListener {

	private RadioButton radioButton0;
	private RadioButton radioButton1;
	private RadioButton radioButton2;
	private RadioButton radioButton3;
	private RadioButton radioButton4;
	private RadioButton radioButton5;
	
	EditText reasonInput;
	
	/**
	 * Maps each radio button to whether it should be checked; selectReason keeps exactly one entry
	 * true.
	 */
	private HashMap checkedStates = new HashMap(5);
	/**
	 * A button's index in this list is the reason position passed to selectReason and to the
	 * report task; index 5 is the typed-reason option.
	 */
	private ArrayList radioButtons = new ArrayList(5);
	/**
	 * Index of the current reason, 0 to 5; it starts at 0 to match the seeded map.
	 */
	private int selectedIndex = 0;
	Shop shop = null;
	
	private Intent intent = null;
	
	@Override
	protected void addContentLayout(int layoutID) {
		super.addContentLayout(layoutID);
		
		reasonInput = (EditText)findViewById(R.id.se_et_others);
		reasonInput.setOnClickListener(this);
		
		radioButton0 = (RadioButton)findViewById(R.id.se_rb_1);
		radioButton1 = (RadioButton)findViewById(R.id.se_rb_2);
		radioButton2 = (RadioButton)findViewById(R.id.se_rb_3);
		radioButton3 = (RadioButton)findViewById(R.id.se_rb_4);
		radioButton4 = (RadioButton)findViewById(R.id.se_rb_5);
		radioButton5 = (RadioButton)findViewById(R.id.se_rb_6);
		
		// Checked changes go through onCheckedChanged, which maps these button ids to positions
		// 0-4.
		radioButton0.setOnCheckedChangeListener(this);
		radioButton1.setOnCheckedChangeListener(this);
		radioButton2.setOnCheckedChangeListener(this);
		radioButton3.setOnCheckedChangeListener(this);
		radioButton4.setOnCheckedChangeListener(this);
		
		//设置选项
		radioButtons.add(0, radioButton0);
		radioButtons.add(1, radioButton1);
		radioButtons.add(2, radioButton2);
		radioButtons.add(3, radioButton3);
		radioButtons.add(4, radioButton4);
		radioButtons.add(5, radioButton5);
		
		// Seeds the first reason as checked, consistent with selectedIndex = 0.
		checkedStates.put((RadioButton)radioButtons.get(0), true);
		checkedStates.put((RadioButton)radioButtons.get(1), false);
		checkedStates.put((RadioButton)radioButtons.get(2), false);
		checkedStates.put((RadioButton)radioButtons.get(3), false);
		checkedStates.put((RadioButton)radioButtons.get(4), false);
		checkedStates.put((RadioButton)radioButtons.get(5), false);
	}

	public void selectReason(int position){
		Resources resource = getBaseContext().getResources();
		// Positions 0-4 dim the text box and hide its cursor; position 5 is the typed reason, so
		// the box gets the active colour and a visible cursor.
		if(position!=5)
		{
			ColorStateList csl= resource.getColorStateList(R.color.color_0023);
			reasonInput.setTextColor(csl);
			reasonInput.setCursorVisible(false);
		}else{
			ColorStateList csl= resource.getColorStateList(R.color.color_0021);
            reasonInput.setTextColor(csl);
            
            reasonInput.setCursorVisible(true);
		}
		DefaultLogger.createLogger(getClass()).log("点击测试:{0}", position);
		
		//设置选项
		if(selectedIndex!=-1)
		{
			checkedStates.put((RadioButton)radioButtons.get(selectedIndex), false);
		}
		
		checkedStates.put((RadioButton)radioButtons.get(position), true);
		selectedIndex = position;
		
		RadioButton rb;
		// Checking a button here calls onCheckedChanged and so selectReason again for the same
		// position once. The second pass finds every state already applied, so no further
		// callbacks fire and the loop ends.
		for(int i=0;i<radioButtons.size();i++)
		{
			rb = (RadioButton)radioButtons.get(i);
			rb.setChecked((Boolean)checkedStates.get(rb));
		}
	}
	
	public void submitReport(int position){
		// Queues the report with the chosen position; the work is done in ShopErrorReportTask.
		TaskQueue.getInstance().enqueue(true, new ShopErrorReportTask(this, position), null);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Only a button becoming checked counts, so the unchecks made by selectReason itself do
		// not re-enter it.
		if(isChecked){
			switch(compoundButton.getId()){
			case R.id.se_rb_1:
				selectReason(0);
				break;
			case R.id.se_rb_2:
				selectReason(1);
				break;
			case R.id.se_rb_3:
				selectReason(2);
				break;
			case R.id.se_rb_4:
				selectReason(3);
				break;
			case R.id.se_rb_5:
				selectReason(4);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View view){
		super.onClick(view);
		
		switch(view.getId()){
		case R.id.actionbar_right_firstbtn:
		{
			// Only the typed reason (index 5) needs non-empty text; the other reasons submit
			// without it.
			if(selectedIndex==5&&(reasonInput.getText().toString()==null||reasonInput.getText().length()==0)){
				Toast toast = Toast.makeText(this, "请填写理由", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else{
				submitReport(selectedIndex);
			}
		}
			// 不中断，继续选中填写理由一项
		case R.id.se_et_others:
		{
			// After a submit attempt this also moves the choice to index 5, so pressing the button
			// always ends with the typed-reason option selected.
			selectReason(5);
		}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题
		setTitleBarImage(R.string.se_titile_str, -1);
		
		setSpinnerColor(R.string.se_rightbtn_str, 1);
		setRightButtonListener(this, 1);
		
		intent = getIntent();
		// Null if the intent carries no "shop" extra.
		shop = (Shop)intent.getSerializableExtra("shop");
		
		// Applies the first choice to the views, which needs addContentLayout to have wired them
		// already.
		selectReason(0);
		reasonInput.addTextChangedListener(new ShopEditorInputController(this));
	}
	
}
