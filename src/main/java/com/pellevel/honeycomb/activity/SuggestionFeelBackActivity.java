/*
 * Collects free-text feedback and submits it when the right action-bar button is pressed. Empty
 * text shows a toast. Otherwise a submitFeedback call is queued, and the activity finishes when
 * the reply's "message" is "success". A server error is shown as a dialog, and the text watcher
 * attached in onCreate has empty callbacks.
 */
package com.pellevel.honeycomb.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  用户建议反馈
 */
public class SuggestionFeelBackActivity extends BaseActivity {

    EditText feedbackInput;

    @Override
    public void onClick(View v) {
        // Read before the switch and declared final, so the queued callback sends the text as it
        // was at the click.
        final String feedbackStr = feedbackInput.getText().toString();
        switch (v.getId()) {
            case R.id.actionbar_right_firstbtn:
                // The break leaves the switch, so an empty submission does not reach
                // super.onClick.
                if (TextUtils.isEmpty(feedbackStr)) {
                    android.widget.Toast.makeText(SuggestionFeelBackActivity.this,
                            "请您填写宝贵建议后再提交", Toast.LENGTH_SHORT).show();
                    break;
                }
                TaskQueue.getInstance().enqueue(true, new ResultCallback() {
                    @Override
                    public void onResult(Object param) {
                        ApiClient.getInstance().submitFeedback(feedbackStr, new ResponseCallback() {
                            @Override
                            public boolean onResponseError(Object tag, String error, String message) {
                                DialogUtils.showMessageDialogText(SuggestionFeelBackActivity.this, error, message);
                                return true;
                            }

                            @Override
                            public void onResponseObject(Object tag, JSONObject jsonObject) {
                                String message = null;
                                try {
                                    message = jsonObject.get("message").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The constant-first equals returns false for a null message, so a
                                // missing key leaves the screen open instead of throwing.
                                if ("success".equals(message)) {
                                    finish();
                                }
                            }
                        });
                    }
                });

            // The submit case has no break, so after queueing the request, control also runs
            // super.onClick for that click.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitles("意见反馈", null);
        setRightButtonText("完成", 1);
        setRightButtonListener(this, 1);
        feedbackInput = (EditText) findViewById(R.id.feelBack);
        feedbackInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
