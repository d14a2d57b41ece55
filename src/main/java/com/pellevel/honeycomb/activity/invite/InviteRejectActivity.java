/*
 * Screen for rejecting an invite. The user picks a preset reason from radio buttons or types one,
 * and the chosen text goes back to the caller as the "content" extra with RESULT_OK.
 * addContentLayout finds the views and seeds the selection map, and onCreate sets up the action
 * bar and attaches the radio listeners. onCheckedChanged records a preset, while onClick handles
 * taps in the text field and the confirm buttons.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class InviteRejectActivity extends BaseActionBarActivity implements
		CompoundButton.OnCheckedChangeListener {

	private RadioButton r1;
	private RadioButton r2;
	private RadioButton r3;
	private RadioButton r4;
	private EditText reason;
	private String reasonText;

	/**
	 * Maps each radio button to the checked flag it should have. selectReason updates the map and
	 * then applies every flag, so at most one entry is ever true.
	 */
	private HashMap checkedStates = new HashMap(4);
	private ArrayList radioButtons = new ArrayList(4);

	/**
	 * -1 means nothing chosen yet. reasonType 0 and 1 are the two fixed presets; 2 means the text
	 * field's contents are returned.
	 */
	private int selected = -1;
	private int reasonType = -1;
	
	/**
	 * Needs r1 to r4 already found by addContentLayout; if they are still null, these calls throw.
	 * onCreate runs this after super.onCreate.
	 */
	private void bindRadioListeners() {
		r1.setOnCheckedChangeListener(this);
		r2.setOnCheckedChangeListener(this);
		r3.setOnCheckedChangeListener(this);
		r4.setOnCheckedChangeListener(this);
	}

	@Override
	protected void addContentLayout(int contentLayoutId) {
		super.addContentLayout(contentLayoutId);
		this.r1 = ((RadioButton) findViewById(R.id.invite_reject_reason_1));
		this.r2 = ((RadioButton) findViewById(R.id.invite_reject_reason_2));
		this.r3 = ((RadioButton) findViewById(R.id.invite_reject_reason_3));
		this.r4 = ((RadioButton) findViewById(R.id.invite_reject_reason_4));
		this.reason = ((EditText) findViewById(R.id.invite_reject_reason_text));
		// The activity itself handles clicks on the text field, in onClick.
		this.reason.setOnClickListener(this);
		this.radioButtons.add(0, this.r1);
		this.radioButtons.add(1, this.r2);
		this.radioButtons.add(2, this.r3);
		this.radioButtons.add(3, this.r4);
		this.checkedStates.put((RadioButton) this.radioButtons.get(0), false);
		this.checkedStates.put((RadioButton) this.radioButtons.get(1), false);
		this.checkedStates.put((RadioButton) this.radioButtons.get(2), false);
		this.checkedStates.put((RadioButton) this.radioButtons.get(3), false);
	}

	/**
	 * Example: with selected 0, selectReason(2) marks index 2 true and index 0 false, stores 2,
	 * then checks r3 and unchecks r1. The other buttons get their map values.
	 */
	public void selectReason(int id) {
		DefaultLogger.createLogger(getClass()).log("点击测试:{0}", id);
		this.checkedStates.put((RadioButton) this.radioButtons.get(id), true);
		if (this.selected != -1 && this.selected != id) {
			this.checkedStates.put(
					(RadioButton) this.radioButtons.get(this.selected), false);
		}
		this.selected = id;
		Iterator iterator = this.radioButtons.iterator();
		while (iterator.hasNext()) {
			RadioButton b = (RadioButton) iterator.next();
			b.setChecked(((Boolean) this.checkedStates.get(b)).booleanValue());
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only newly checked buttons are handled; unchecking events do nothing. r4 falls to
		// default and changes nothing.
		if (isChecked) {
			switch (button.getId()) {
			case R.id.invite_reject_reason_1:
				reasonType = 0;
				reasonText = "没时间去";
				r1.setChecked(true);
				r2.setChecked(false);
				// Any typed reason is shown in the texthint colour, and the soft keyboard is
				// hidden.
				if (this.reason.getText() != null
						&& this.reason.getText().toString().length() > 0) {
					reason.setTextColor(getResources().getColor(
							R.color.texthint));
				}
				((InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(this.reason
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

				break;
			case R.id.invite_reject_reason_2:
				reasonType = 1;
				reasonText = "暂时不想去";
				r1.setChecked(false);
				r2.setChecked(true);
				if (this.reason.getText() != null
						&& this.reason.getText().toString().length() > 0) {
					reason.setTextColor(getResources().getColor(
							R.color.texthint));
				}
				((InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(this.reason
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

				break;
			case R.id.invite_reject_reason_3:
				// The third option sets reasonType 2 without a fixed string, so the typed text is
				// returned. selectReason does the button bookkeeping, and the field is marked
				// selected.
				reasonType = 2;
				selectReason(2);
				reason.setSelected(true);
				break;
			default:
				break;
			}
		}

	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.invite_reject_reason_text:
			// Tapping the field switches to the typed reason and restores black text, undoing the
			// hint colour set by the preset cases.
			reasonType = 2;
			this.reason.setTextColor(getResources().getColor(R.color.black));
			this.r1.setChecked(false);
			this.r2.setChecked(false);
			break;

		case R.id.actionbar_right_firstbtn:
		case R.id.left_button:
			// Example: after the first preset, reasonType is 0 and its fixed string is returned.
			// After the third option or a tap in the field, the field's current text is returned,
			// which can be empty.
			if ((reasonType == 2) && (reason.getText() != null)) {
				this.reasonText = this.reason.getText().toString();
			}
			// Null becomes an empty string, so the caller always gets a non-null "content" extra,
			// even when nothing was chosen.
			if (this.reasonText == null) {
				this.reasonText = "";
			}
			Intent intent = new Intent();
			intent.putExtra("content", this.reasonText);
			// -1 is Activity.RESULT_OK.
			setResult(-1, intent);
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSpinnerColor(R.string.ir_rightbtn_str, 1);
		setActionBarTitles("拒绝邀请", "");
		setRightButtonListener(this, 1);	
		bindRadioListeners();	
	}
}
