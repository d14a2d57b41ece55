/*
 * Shows a paged list of a user's fans: the signed-in user's fans, or those of the user named by
 * the userid extra. A PagedDataLoader fed by FansListLoader fills the list and the empty-state
 * view. The footer pull-to-refresh and the search box pass their work to listener classes that
 * receive this activity. Each row is bound through two callbacks: setViewValue handles head images
 * and the remove button, and bindValue supplies text and styles names and badges. Tapping a row's
 * remove button opens a confirm dialog, and its confirm listener receives the tapped view.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class HomeFansListActivity extends BaseActionBarActivity {
	
	PullToRefreshNoTopListView listView;
	List<Customer> customers;
	List filteredCustomers;
	protected BindingAdapter adapter;
	String userId = null;
	int pageIndex;
	PagedDataLoader loader;
	/**
	 * Reset to 0 when the clear button is tapped.
	 */
	int searchType = 0;
	boolean isMyself = false;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	EditText searchEdit;
	String searchKeyword = "";
	ImageButton clearButton;

	@Override
	public Object bindValue(View view, Object value) {
		Object result = null;
		switch (view.getId()) {
		case R.id.tv_isfollow:
			result = "移除粉丝";
			break;
		case R.id.tv_name:
			// A name counts as authenticated only when the type is 2 and a register time exists;
			// every other customer gets the uninitialized colour. This branch styles the view and
			// returns null.
			if (((Customer) value).getType() == 2 && ((Customer) value).getRegisterTime() != null) {
				((TextView) view).setTextColor(getResources().getColor(R.color.authentication_name));
			}
			else {
				((TextView) view).setTextColor(getResources().getColor(R.color.uninitialized_customer_name));
			}
			break;
		case R.id.tv_attention:
			// 3 marks a mutual follow
			result = ((Customer) value).getArgs().getInt("attention_status") == 3 ? "(互相关注)" : "";
			break;
		case R.id.iv_local:
			// Uses the same test as the name colour, so the badge shows exactly for the rows whose
			// names get the authentication colour.
			if (((Customer) value).getType() == 2 && ((Customer) value).getRegisterTime() != null) {
				view.setVisibility(View.VISIBLE);
				((ImageView) view).setImageResource(R.drawable.authentication_mark);
			}
			else {
				view.setVisibility(View.GONE);
			}
			break;
		}
		return result;
	}
	
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_isfollow:
			DialogUtils.showTitledDialog(this, R.string.home_mine_follow_pop_title, R.string.home_mine_fans_cancelmessage, R.string.home_mine_follow_cancel, R.string.home_mine_follow_sure, new FansCancelClickListener(this), new FanRemoveClickListener(this, v));
			break;
		case R.id.clear_keyword_button:
			// Clearing resets the search type and the text and drops focus. The text change also
			// reaches the FansSearchTextWatcher added in onCreate.
			searchType = 0;
			searchEdit.setText("");
			searchEdit.clearFocus();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideActionBarContent();
		
		setTitleBarImage(R.string.home_mine_follow_fans, -1);
		
		userId = getIntent().getStringExtra("userid");
		// An absent or empty userid extra means the user's own list. isMyself then picks the
		// empty-state text.
		if (TextUtils.isEmpty(userId)) {
			isMyself = true;
			userId = UserDataManager.getInstance().getUserId();
		}
		System.out.println("isMyself = " + isMyself);
		
		listView = (PullToRefreshNoTopListView) findViewById(R.id.fansListView);
		
		searchEdit = (EditText) findViewById(R.id.search_keyword_edit);
		clearButton = (ImageButton) findViewById(R.id.clear_keyword_button);
		
		// The empty view is created hidden with match-parent size (-1, -1), added to the list's
		// parent and handed to FansListLoader.
		View emptyView = getLayoutInflater().inflate(R.layout.view_empty_note, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// The first text shows for another user's list, the second for the user's own list.
		if (!isMyself) {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("还没有粉丝");
		} else {
			((TextView) emptyView.findViewById(R.id.empty_note_text)).setText("你还没有粉丝哦！");
		}
		((ImageView) emptyView.findViewById(R.id.empty_note_image)).setImageResource(R.drawable.default_img_friend);
		((ViewGroup) listView.getParent()).addView(emptyView);
		
		// The loader starts with an empty list and keys its rows by customerId. The source must be
		// set before loadFirst requests the first page.
		this.loader = new PagedDataLoader(new ArrayList(), "customerId", this);
		this.loader.setMode(1);
		this.loader.setSource(new FansListLoader(this, emptyView));
		this.loader.loadFirst();
		
		listView.setOnRefreshListenerFoot(new FansRefreshListener(this));
		
		searchEdit.addTextChangedListener(new FansSearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new FansSearchActionListener(this));
		clearButton.setOnClickListener(this);
	}
	
	@Override
	public boolean setViewValue(View view, Object value, String binding) {
		boolean handled = false;
		switch (view.getId()) {
		case R.id.iv_head:
			if (!TextUtils.isEmpty((CharSequence) value)) {
				 // The image path is appended to a fixed prefix, followed by a width of 150. A
				 // non-null drawable from loadDrawable is shown at once; otherwise the default
				 // head image is shown, and FansImageLoadCallback is passed along with the load.
				 Drawable drawable = imageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://www.contentserver.example:8099/files" + (String) value + "&w=150", (ImageView) view, new FansImageLoadCallback(this));
				 if (drawable != null) {
					 ((ImageView) view).setImageDrawable(drawable);
				 } else {
					 ((ImageView) view).setImageResource(R.drawable.default_img_head_list);
				 }
			} else {
				((ImageView) view).setImageResource(R.drawable.default_img_head_list);
			}
			// Returning true marks the head image as bound here.
			handled = true;
			break;
		case R.id.tv_isfollow:
			// Returns false after making the button visible and sending its taps to onClick.
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(this);
			break;
		case R.id.iv_local:
			// iv_local is reported as handled here; its visibility and image come from bindValue.
			handled = true;
			break;
		}
		return handled;
	}
}
