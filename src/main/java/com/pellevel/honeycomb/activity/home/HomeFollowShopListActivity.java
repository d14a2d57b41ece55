/*
 * Shows a paged list of the shops a user follows, using the signed-in user when no userid extra is
 * given. PagedDataLoader, with ShopListLoader as its source, fills the list. updateEmptyView
 * chooses between the list and the empty-state view kept in a field. Rows bind through
 * setViewValue for head images, the badge and the unfollow button, and through bindValue for
 * labels and the name colour. Tapping the unfollow button opens a confirm dialog;
 * UnfollowConfirmListener receives the tapped view, and DismissDialogListener handles the other
 * choice.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
import java.util.Date;
import java.util.List;

public class HomeFollowShopListActivity extends BaseActionBarActivity {
	
	PullToRefreshNoTopListView listView;
	List<Customer> customers;
	List filteredCustomers;
	BindingAdapter adapter;
	PagedDataLoader loader;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	String userId = null;
	boolean isMyself = false;
	
	private String keyword = "";
	
	/**
	 * Built in onCreate and added to the list's parent. updateEmptyView also handles it being
	 * null.
	 */
	private View emptyView;
	
	long lastRefreshTime = 0;
	
	final void updateEmptyView() {
		// A null adapter counts as empty, and so does an adapter whose isEmpty returns true.
		ListAdapter adapter = listView.getAdapter();
		boolean empty = true;
		if (adapter != null && !adapter.isEmpty()) {
			empty = false;
		}
		
		if (empty) {
			// With an empty list, the list is hidden only when an empty view exists. Without one,
			// the list stays visible.
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public Object bindValue(final View paramView, final Object value) {
		Object result = null;
		switch (paramView.getId()) {
		case R.id.right:
			result = "取消关注";
			break;
		case R.id.hfli_tv_content: {
			// 3 marks a mutual follow
			result = ((Customer) value).getArgs().getInt("attention_status") == 3 ? "(互相关注)" : "";
			break;
		}
		case R.id.hfli_tv_who:
			// Unlike the fans screen, the name colour here depends only on a register time; the
			// customer type is not checked.
			Date registerTime = ((Customer) value).getRegisterTime();
			if (registerTime != null) {
				((TextView) paramView).setTextColor(getResources().getColor(R.color.authentication_name));
			}
			else {
				((TextView) paramView).setTextColor(getResources().getColor(R.color.uninitialized_customer_name));
			}
			break;
		case R.id.hfli_iv_v:
			Date registerTime2 = ((Customer) value).getRegisterTime();
			// The badge uses the same register-time test as the name colour, so the two always
			// agree.
			if (registerTime2 != null) {
				paramView.setVisibility(View.VISIBLE);
				((ImageView) paramView).setImageResource(R.drawable.authentication_mark);
			}
			else {
				paramView.setVisibility(View.GONE);
			}
			break;
		}
		return result;
	}
	
	@Override
	public void onClick(final View v) {
		// Only the unfollow button is handled. This override does not call super.onClick, so any
		// other id does nothing here.
		switch (v.getId()) {
		case R.id.right: {
			DialogUtils.showTitledMessageDialog(this, R.string.home_mine_follow_pop_title, "您确定取消关注该商户？", R.string.home_mine_follow_cancel, R.string.home_mine_follow_sure, new DismissDialogListener(this), new UnfollowConfirmListener(this, v));
			break;
		}
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitles("关注商户", null);
		
		hideActionBarContent();
		
		userId = getIntent().getStringExtra("userid");
		if (TextUtils.isEmpty(userId)) {
			isMyself = true;
			userId = UserDataManager.getInstance().getUserId();
		}
		
		listView = (PullToRefreshNoTopListView) findViewById(R.id.followListView);
		// The footer listener is attached before the empty view exists.
		listView.setOnRefreshListenerFoot(new FollowShopEmptyListener(this));
		
		// Stored in the emptyView field, which updateEmptyView reads. ShopListLoader receives only
		// the activity.
		emptyView = getLayoutInflater().inflate(R.layout.view_empty_note, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// The first text shows only when the list is the signed-in user's own.
		if (isMyself) {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("你还没有关注商户");
		} else {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("还没有关注");
		}
		((ImageView) emptyView.findViewById(R.id.empty_note_image)).setImageResource(R.drawable.default_img_business);
		((ViewGroup) listView.getParent()).addView(emptyView);
		
		// The loader starts with an empty list and keys its rows by customerId. The source is set
		// before loadFirst.
		this.loader = new PagedDataLoader(new ArrayList(), "customerId", this);
		this.loader.setMode(1);
		this.loader.setSource(new ShopListLoader(this));
		this.loader.loadFirst();
	}
	
	@Override
	public boolean setViewValue(final View view, final Object value,
			final String binding) {
		boolean handled = false;
		switch (view.getId()) {
		case R.id.hfli_iv_head:
			if (!TextUtils.isEmpty((CharSequence) value)) {
				 // The image path is appended to a fixed prefix, followed by a width of 150. A
				 // drawable returned at once is shown; otherwise the default head image is shown.
				 Drawable drawable = imageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://www.contentserver.example:8099/files" + (String) value + "&w=150", (ImageView) view, new ShopImageLoadListener(this));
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
		case R.id.right: {
			// Returns false after routing the button's taps to onClick and making it visible.
			view.setOnClickListener(HomeFollowShopListActivity.this);
			view.setVisibility(View.VISIBLE);
			break;
		}
		case R.id.hfli_iv_v:
			// Reported as handled here; the badge's visibility and image are set in bindValue.
			handled = true;
			break;
		}
		return handled;
	}
}
