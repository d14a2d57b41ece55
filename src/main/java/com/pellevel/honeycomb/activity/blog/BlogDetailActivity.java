/*
 * Shows one blog with its comments and a toolbar for liking, commenting and relaying. The blog
 * comes either as the "bean" extra, which fills the adapter and counters in addContentLayout, or
 * is fetched by the "blogid" extra through a BlogLoadTask queued from onCreate. Comment and relay
 * screens are started for a result; a returned blog replaces the current one, refreshes the
 * counters and sets blogUpdated. On back, the blog and that flag go to the caller.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.adapter.BlogDetailAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.ArrayList;
import java.util.List;

public class BlogDetailActivity extends BaseActionBarActivity {
	/**
	 * Request codes for the relay screen (10) and the comment list (11), matched in
	 * onActivityResult.
	 */
	private static int RESPONSE_REQUEST_CODE = 10;
	private static int COMMENT_REQUEST_CODE = 11;

	private LinearLayout headerView;
	private LayoutInflater inflater;
 
	ListView listView;
	Blog blog;
	private Intent intent;
	BlogDetailAdapter adapter = null;
	@SuppressWarnings("rawtypes")
	List comments = new ArrayList();
	boolean useLocalBlog = false;
	private long blogId;
	public boolean blogUpdated;
	UserDataManager currentUser = null;

	final void showAuthorTitle() {
		// Three outcomes: a blog by someone else whose customer type is not 2 gets their name as
		// title plus a user-details button; any blog whose customer type is 2 gets the fixed
		// title, even the current user's own; the current user's blog gets their name and no
		// button.
		if (blog.getCustomer().getType() != 2 && !blog.getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId())) {

			setRightButtonText("用户详情", 1);
			setRightButtonListener(this, 1);
			this.setActionBarTitles(blog.getCustomer().getName().toString(), null);

		} else {
			if (blog.getCustomer().getType() == 2) {
				this.setActionBarTitles("商户蜂闻", null);

			} else {
				this.setActionBarTitles(blog.getCustomer().getName().toString(), null);
			}
		}
	}

	@Override
	protected void addContentLayout(int id) {
		super.addContentLayout(id);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (LinearLayout) inflater.inflate(R.layout.blog_detail_header, null);
		((TextView) headerView.findViewById(R.id.detail_content)).setOnClickListener(this);
		((RelativeLayout) headerView.findViewById(R.id.detail_contentlayout)).setOnClickListener(this);

		listView = (ListView) this.findViewById(R.id.blog_detail_listview);

		listView.setDividerHeight(0);

		this.intent = getIntent();

		blog = (Blog) intent.getSerializableExtra("bean");// 从上个页面传递过来的blog对象

		// Without a "bean" extra no adapter is set and the counters are not filled here.
		if (blog != null) {
			adapter = new BlogDetailAdapter(this, comments, this, blog);

			listView.setAdapter(adapter);

			((TextView) this.findViewById(R.id.blog_num_like)).setText(String.valueOf(blog.getFavoritedCount()));
			((TextView) this.findViewById(R.id.blog_num_comment)).setText(String.valueOf(blog.getCommentCount()));
			((TextView) this.findViewById(R.id.blog_num_relay)).setText(String.valueOf(blog.getForwordCount()));

		}

		// The value is -1 when the extra is absent, and onCreate takes that to mean the local blog
		// is used.
		blogId = intent.getLongExtra("blogid", -1);

		((LinearLayout) findViewById(R.id.linearLayout_like)).setOnClickListener(this);

		((LinearLayout) findViewById(R.id.linearLayout_comment)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.blog_detail_tool_bar_relay)).setOnClickListener(this);

		// Placeholder title; in the local-blog path onCreate replaces it through showAuthorTitle.
		this.setActionBarTitles("载入中...", null);
		this.hideActionBarContent();

	}

	public void loadBlogById(long id) {
		TaskQueue.getInstance().enqueue(true, new BlogLoadTask(this, id), null);
	}

	public void showProgress() {
		ProgressBar progressBar = (ProgressBar) headerView.findViewById(R.id.blogdetailpgbar);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESPONSE_REQUEST_CODE && resultCode == RESULT_OK) {

			// Any failure while reading the returned blog or updating the counters is printed and
			// otherwise ignored.
			try {

				blog = (Blog) data.getSerializableExtra("blog");
				blogUpdated = true;
				((TextView) findViewById(R.id.blog_num_comment)).setText(String.valueOf(blog.getCommentCount()));
				((TextView) findViewById(R.id.blog_num_relay)).setText(String.valueOf(blog.getForwordCount()));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		if (requestCode == COMMENT_REQUEST_CODE && resultCode == RESULT_OK) {
			try {

				blog = (Blog) data.getSerializableExtra("blog");
				blogUpdated = true;

				((TextView) findViewById(R.id.blog_num_comment)).setText(String.valueOf(blog.getCommentCount()));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onClick(View view) {
		// The base class sees every click before this switch.
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		case R.id.actionbar_right_firstbtn:
			intent = new Intent(this, UserInfoActivity.class);
			// Reached from the right action-bar button that showAuthorTitle adds for other users'
			// blogs.
			intent.putExtra("userid", blog.getCustomer().getCustomerId());
			startActivity(intent);
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.detail_content:
		case R.id.detail_contentlayout:
			// Tapping the content only reveals the progress bar in the header view.
			showProgress();

			break;
		case R.id.linearLayout_like:

			TaskQueue.getInstance().enqueue(true, new FavoriteBlogTask(this), null);

			break;
		case R.id.linearLayout_comment:

			intent = new Intent(this, BlogCommentListActivity.class);
			intent.putExtra("blog", blog);

			startActivityForResult(intent, COMMENT_REQUEST_CODE);

			break;
		case R.id.blog_detail_tool_bar_relay:
			intent = new Intent();
			// -3 is sent from the relay button; the comment list sends -2 to the same activity.
			intent.putExtra("blogtypenum", -3);

			intent.putExtra("blog", blog);
			intent.setClass(this, BlogResponseActivity.class);

			startActivityForResult(intent, RESPONSE_REQUEST_CODE);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.currentUser = UserDataManager.getInstance();
		popupWindow = null;
		blogUpdated = false;
		// blogId is assigned only in addContentLayout, so this check expects that method to have
		// run during super.onCreate; otherwise blogId would still be 0 and a load would start.
		if (blogId != -1) {
			System.out.println("tBlogId = " + blogId);
			loadBlogById(blogId);
		} else {
			useLocalBlog = true;
			showAuthorTitle();

			// This branch needs the "bean" extra, since blog is dereferenced in showAuthorTitle
			// and here.
			blogId = blog.getBlogId();

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// The result is always RESULT_OK; this flag is how the caller tells whether the blog
			// changed.
			intent.putExtra("updatefengwen", blogUpdated);
			intent.putExtra("blog", blog);
			setResult(RESULT_OK, intent);

		}
		return super.onKeyDown(keyCode, event);
	}

}
