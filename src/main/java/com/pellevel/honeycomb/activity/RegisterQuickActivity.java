/*
 * Shows the quick-registration screen: it styles parts of two help texts, enqueues
 * RegisterQuickLoadTask, and lets the user pick an SMS supplier from a dialog built from
 * suppliers. Its action-bar button returns RESULT_OK, which RegisterFirstActivity handles under
 * request code 2 by finishing with islogin set.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.SmsSupplier;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.Iterator;
import java.util.List;

public class RegisterQuickActivity extends BaseActionBarActivity {
	/**
	 * Raw list of SmsSupplier items. onClick treats null and empty alike and shows no dialog.
	 */
	List suppliers;

	private String[] getSupplierNames() {
		String [] arrNames = new String[suppliers.size()];
		Iterator it = suppliers.iterator();
		while(it.hasNext()) {
			SmsSupplier supplier = (SmsSupplier) it.next();
			// Each name goes to its own list position. If two entries are equal, indexOf returns
			// the first position for both, so the later slot keeps null.
			arrNames[suppliers.indexOf(supplier)] = supplier.getSupplierName();
		}
		return arrNames;
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.sms_send:
			if(suppliers != null && suppliers.size() > 0)
				new android.app.AlertDialog.Builder(this)
				.setTitle("发送短信")
				.setItems(getSupplierNames(), new SmsSendClickListener(this))
				.create().show();
			break;
		case R.id.actionbar_right_firstbtn:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
	}
	
	
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setActionBarTitles("快捷注册", null);
		setRightButtonText("完成", 1);
		setRightButtonListener(this, 1);
		
		TextView txtSms = (TextView) findViewById(R.id.txtSms);
		SpannableString sms_style = new SpannableString(txtSms.getText());
		// Spans end exclusively, so characters 2–3 and 6–7 become orange and 24dp. The text needs
		// at least 8 characters, or setSpan throws IndexOutOfBoundsException.
		sms_style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sms_style.setSpan(new AbsoluteSizeSpan(24, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sms_style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sms_style.setSpan(new AbsoluteSizeSpan(24, true), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtSms.setText(sms_style);
		
		TextView txtAttention = (TextView) findViewById(R.id.txtAttention);
		SpannableString attention_style = new SpannableString(txtAttention.getText());
		// Characters 8–11 and 14–17 are enlarged to 24dp. This needs a text of at least 18
		// characters.
		attention_style.setSpan(new AbsoluteSizeSpan(24, true), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		attention_style.setSpan(new AbsoluteSizeSpan(24, true), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtAttention.setText(attention_style);
		
		// Uses the two-argument enqueue, unlike the three-argument calls in RegisterFirstActivity.
		TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new RegisterQuickLoadTask(this));
	}
}
