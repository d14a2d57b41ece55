/*
 * Shows the message thread with one user, named by the "touserid" and "tousername" extras, and
 * lets the user type replies. onCreate wires the editor action listener, a hidden empty-state
 * view, a PagedDataLoader with a detail source and pull-to-refresh, a layout listener that watches
 * the keyboard, and an emoticon panel. It then calls loadFirst. reloadMessages and loadMessages
 * hand their tasks to the shared TaskQueue, and the right action-bar button reloads the first
 * page.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.MailAdapter;
import com.pellevel.honeycomb.utils.EmoticonPanel;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshNoMoreListView;

import java.util.ArrayList;
import java.util.List;

public class UserMessagesDetailActivity extends BaseActionBarActivity {
	MailAdapter messageAdapter;
	PullToRefreshNoMoreListView messageList;
	View emptyView;
	String toUserId;
	List pendingMessages;
	List historyMessages;
	private Intent intent;
	PagedDataLoader messageLoader;
	private String toUserName;
	EditText inputEdit;
	long lastTime = 0;
	private EmoticonPanel inputHelper;
	
	/**
	 * Counts bytes, not characters; with Android's UTF-8 default a Chinese character takes 3
	 * bytes, so 93 of them (279 bytes) pass and 94 (282 bytes) are rejected with a toast.
	 */
	boolean validateLength(String str) {
		boolean flag = true;
		int length = str.getBytes().length;// 获得字节数组的长度
		if (length > 280) {
			// 超过280字节
			Toast.makeText(this, "私信内容不能超过280个字符", Toast.LENGTH_LONG).show();
			flag = false;
		}
		return flag;
	}
	
	/**
	 * Both this and loadMessages use the TaskQueue singleton with the same true flag and null
	 * third argument.
	 */
	final void reloadMessages() {
		TaskQueue.getInstance().enqueue(true, new SendMessageTask(this), null);
	}

	public void loadMessages() {
		TaskQueue.getInstance().enqueue(true, new LoadMessagesTask(this), null);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.actionbar_right_firstlayout:
				// The right action-bar layout restarts the thread from its first page.
				this.messageLoader.loadFirst();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Index 1 ties the right button image and its listener to the same slot, routing taps to
		// onClick.
		setRightButtonImage(R.drawable.icon_user, 1);
		setSecondaryButtonListener(this, 1);
		// 获取传递过来的数据
		this.intent = getIntent();
		// Null when the extra is absent.
		this.toUserId = intent.getStringExtra("touserid");
		messageList = (PullToRefreshNoMoreListView) this
				.findViewById(R.id.messageList);
		inputEdit = ((EditText) findViewById(R.id.input_edit));
		inputEdit.setOnEditorActionListener(new UserMessagesEditorActionListener(this));
		this.toUserName = intent.getStringExtra("tousername");// 详情界面title

		// The title is set only for a non-empty name; otherwise the inherited title stays.
		if (!TextUtils.isEmpty(toUserName)) {
			setActionBarTitles(intent.getStringExtra("tousername"), "");
		} 
		
		this.emptyView = getLayoutInflater().inflate(R.layout.empty, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		((TextView)emptyView.findViewById(R.id.emptyTextView)).setText("输入文字开始聊天");
		((ImageView)emptyView.findViewById(R.id.emptyImageView)).setImageResource(R.drawable.empty_chat);
		((ViewGroup)messageList.getParent()).addView(emptyView);
		
		this.messageLoader = new PagedDataLoader(new ArrayList(), "mailId", this);
		this.messageLoader.setMode(1);
		this.messageLoader.setSource(new UserMessagesDetailLoader(this));
		this.messageList.setOnRefreshListener(new DetailRefreshListener(this));
		
		View contentView = findViewById(R.id.content_root);
		View decorView = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		// The listener receives the decor view's first child and the content root and runs on each
		// global layout change of the content root.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, decorView, contentView));
		
		inputHelper = new EmoticonPanel(this,
		         (EditText) findViewById(R.id.input_edit),
		         (ImageView) findViewById(R.id.turnto_emoticons),
		         new int[] { R.drawable.face_normal, R.drawable.face_click });
		// Loading starts only after the source and refresh listener exist.
		messageLoader.loadFirst();
	}
}
