/*
 * Lists the comments of the blog passed as the "blog" extra and lets the user post new ones. A
 * PagedDataLoader pulls pages from CommentListCallback, with pull-to-refresh reloading and the
 * footer pull fetching more. Rows are bound in two steps: bindValue maps a Comment to a per-view
 * value and setViewValue renders it. Posting opens BlogResponseActivity for a result, and on back
 * the comments are written into the blog and returned.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogDetailAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.TouchAreaUtils;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlogCommentListActivity extends BaseActionBarActivity {
	Blog blog;
	PullToRefreshListView listView;

	BindingAdapter commentAdapter;

	private Intent intent;
	private BlogDetailAdapter adapter = null;
	long blogId = 0;

	@Override
	public Object bindValue(View view, Object value) {
		Comment com = (Comment) value;
		switch (view.getId()) {
		case R.id.comment_user_name:
			// Taps on the author name go to CustomerClickListener, which gets the whole comment.
			view.setOnClickListener(new CustomerClickListener(this, com));
			return com.getCustomer().getName();
		case R.id.comment_user_respond:

			// Own comments get no reply button
			if (!com.getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId())) {
				
				TouchAreaUtils.expandTouchArea(this, view, 10, 15, 8, 20);
				view.setVisibility(View.VISIBLE);
				ImageView imageView = (ImageView) view;
				imageView.setImageResource(R.drawable.write_txtbox_btn);
				View.OnClickListener listener = new ReplyClickListener(this, com);
				view.setOnClickListener(listener);
			} else {
				view.setVisibility(View.GONE);
			}

			// The reply icon is fully set up above, so an empty value is returned and setViewValue
			// leaves this view untouched.
			return "";

		case R.id.comment_text:
			// A comment answering another user gets a reply prefix naming that user: for relay
			// customer X the text becomes "回复X:" followed by the content.
			if (com.getRelayCustomer() != null) {
				String newService = "回复" + com.getRelayCustomer().getName() + ":" + com.getContent();
				return newService;
			} else {
				return com.getContent();
			}

		default:
			return super.bindValue(view, value);
		}
	}

	@Override
	public boolean setViewValue(View view, Object value, String textRepresentation) {
		boolean status = true;
		switch (view.getId()) {
		case R.id.comment_time:
			// The bound value for this view must be a Date, shown as a relative time string.
			String things = DateUtils.formatRelativeTime((Date) value);
			((TextView) view).setText(things);
			break;
		case R.id.comment_user_respond:
			break;
		case R.id.comment_text:

			// Content is rendered as formatted, clickable text instead of plain text.
			TextFormatUtils.setClickableFormattedText((String) value, (TextView) view, false);
			break;
		default:
			status = super.setViewValue(view, value, textRepresentation);
		}

		return status;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 is the one used when launching BlogResponseActivity below, so a
		// successful post reloads the list from the first page.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			commentLoader.loadFirst();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_right_firstbtn:
			Intent intent = new Intent();
			// -2 marks this launch, distinct from the -3 that BlogDetailActivity's relay button
			// sends to the same activity.
			intent.putExtra("blogtypenum", -2);
			intent.putExtra("blog", blog);
			intent.setClass(this, BlogResponseActivity.class);
			startActivityForResult(intent, 10);
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	List comments;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result is set only when comments is non-null; either way the method returns
			// false, ignoring what super.onKeyDown returns.
			if (comments != null) {
				Intent intent = new Intent();

				blog.setComments(comments);
				blog.setCommentCount(comments.size());

				intent.putExtra("blog", blog);
				setResult(RESULT_OK, intent);
			}
			super.onKeyDown(keyCode, event);
		}
		return false;
	}

	PagedDataLoader commentLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarTitles("查看评论", "");
		setRightButtonText("发表评论", 1);

		hideActionBarContent();
		setRightButtonListener(this, 1);
		
		intent = getIntent();

		blog = (Blog) intent.getSerializableExtra("blog");

		listView = (PullToRefreshListView) this.findViewById(R.id.commentListLV);
	
		// Placeholder shown when there are no comments yet
		View footerView = getLayoutInflater().inflate(R.layout.blank, null);
		// The placeholder starts hidden, fills its parent, and is handed to CommentListCallback
		// together with this activity.
		footerView.setVisibility(View.GONE);
		footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		TextView textView = (TextView) footerView.findViewById(R.id.textView_msg);
		textView.setText("还没有人评论，快抢沙发啊！");

		ImageView imageView = (ImageView) footerView.findViewById(R.id.imageView_icon);
		imageView.setImageResource(R.drawable.a_comment);

		ViewGroup parent = (ViewGroup) listView.getParent();
		// It is added to the list's parent instead of as a list footer, so it sits beside the list
		// in that layout.
		parent.addView(footerView);

		// The loader starts from an empty list and uses "commentId" as its key field.
		commentLoader = new PagedDataLoader(new ArrayList(), "commentId", this);

		commentLoader.setMode(1);
		commentLoader.setSource(new CommentListCallback(this, footerView));

		commentLoader.loadFirst();

		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnRefreshListenerFoot(new LoadMoreListener(this));

	}

}
