/*
 * Shows a paged list of the users someone follows, using the signed-in user's list when no userid
 * extra is given. PagedDataLoader, with FollowListLoader as its source, drives the loading and the
 * empty-state view. The footer refresh goes through FollowRefreshListener. Rows are bound through
 * setViewValue for head images and the unfollow button, and through bindValue for the button label
 * and the mutual-follow marker. The unfollow button opens a confirm dialog whose confirm listener
 * receives the tapped view.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;

import java.util.ArrayList;
import java.util.List;

public class HomeFollowListActivity extends BaseActionBarActivity {
	
	PullToRefreshNoTopListView listView;
	List<Customer> customers;
	List filteredCustomers;
	BindingAdapter adapter;
	PagedDataLoader loader;
	int pageIndex;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	String userId = null;
	boolean isMyself = false;
	String keyword = "";
	
	@Override
	public Object bindValue(View paramView, Object value) {
		// Returns null for every view id except the unfollow button and the attention label.
		Object result = null;
		switch (paramView.getId()) {
		case R.id.tv_isfollow: {
			result = "取消关注";
			break;
		}
		case R.id.tv_attention:
			// 3 marks a mutual follow
			result = ((Customer) value).getArgs().getInt("attention_status") == 3 ? "(互相关注)" : "";
			break;
		}
		return result;
	}
	
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_isfollow: {
			// The tapped view goes to FollowRemoveClickListener; FollowCancelClickListener handles
			// the other button.
			DialogUtils.showTitledDialog(this, R.string.home_mine_follow_pop_title, R.string.home_mine_follow_cancelmessage, R.string.home_mine_follow_cancel, R.string.home_mine_follow_sure, new FollowCancelClickListener(this), new FollowRemoveClickListener(this, v));
			break;
		}
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleBarImage(R.string.home_mine_follow_focus, -1);
		
		hideActionBarContent();
		
		// An absent or empty userid selects the signed-in user's id and sets isMyself, which picks
		// the empty-state text.
		userId = getIntent().getStringExtra("userid");
		if (TextUtils.isEmpty(userId)) {
			isMyself = true;
			userId = UserDataManager.getInstance().getUserId();
		}
		
		listView = (PullToRefreshNoTopListView) findViewById(R.id.fansListView);
		
		View emptyView = getLayoutInflater().inflate(R.layout.view_empty_note, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// The first text shows when the list is the user's own.
		if (isMyself) {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("你还没有关注任何人哦！");
		} else {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("还没有关注");
		}
		((ImageView) emptyView.findViewById(R.id.empty_note_image)).setImageResource(R.drawable.default_img_friend);
		((ViewGroup) listView.getParent()).addView(emptyView);
		
		// Unlike the fans screen, this screen attaches the footer listener before the first load
		// starts.
		listView.setOnRefreshListenerFoot(new FollowRefreshListener(this));
		
		// The loader starts with an empty list and keys its rows by customerId. The source is set
		// before loadFirst.
		this.loader = new PagedDataLoader(new ArrayList(), "customerId", this);
		this.loader.setMode(1);
		this.loader.setSource(new FollowListLoader(this, emptyView));
		this.loader.loadFirst();
	}
	
	@Override
	public boolean setViewValue(final View view, final Object value,
			final String binding) {
		boolean handled = false;
		switch (view.getId()) {
		case R.id.iv_head:
			if (!TextUtils.isEmpty((CharSequence) value)) {
				 // The image path is appended to a fixed prefix, followed by a width of 150. A
				 // drawable returned at once is shown; otherwise the default head image is shown,
				 // and FollowImageListener is passed along with the load.
				 Drawable drawable = imageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://www.contentserver.example:8099/files" + (String) value + "&w=150", (ImageView) view, new FollowImageListener(this));
				 if (drawable != null) {
					 ((ImageView) view).setImageDrawable(drawable);
				 } else {
					 ((ImageView) view).setImageResource(R.drawable.default_img_head_list);
				 }
			} else {
				((ImageView) view).setImageResource(R.drawable.default_img_head_list);
			}
			handled = true;
			break;
		case R.id.tv_isfollow: {
			// Left unhandled (false) after making the button visible and routing its taps to
			// onClick.
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(HomeFollowListActivity.this);
			break;
		}
		}
		return handled;
	}
}
