/*
 * Shows a searchable, paged list of the user's customers from which a new private message is
 * started. onCreate measures the search box to offset the list and adds a hidden empty-state view
 * beside it. It then wires a PagedDataLoader, whose source receives that empty view, plus footer
 * load-more and search/clear listeners, and calls loadFirst last. The overridden setViewValue and
 * bindValue supply each row's content: bindValue derives labels, icons and colours from a
 * Customer, and setViewValue loads avatars and reports which views it handled.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;
import com.pellevel.honeycomb.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class UserMessagesAddActivity extends BaseActionBarActivity {

	List filteredCustomers;
	List customers;
	List selectedCustomers;
	PullToRefreshNoTopListView customerList;
	protected BindingAdapter adapter;
	PagedDataLoader customerLoader;
	int position;
	
	int page = 0;
	/**
	 * Shared ImageLoader singleton that serves avatar drawables for every row.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	String keyword = "";
	private SearchBar searchBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitles("新建私信", null);
		customerList = (PullToRefreshNoTopListView)this.findViewById(R.id.customer_list);
		RelativeLayout searchBox = (RelativeLayout) findViewById(R.id.search_box);
		// In onCreate the box has not been laid out yet, so it is measured with UNSPECIFIED specs
		// to make getMeasuredHeight return a real size.
		searchBox.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		// 列表顶部留出搜索框的高度
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)customerList.getLayoutParams();
		// The top margin is the measured height minus 5 px, so the list tucks 5 px under the box;
		// a 60 px box gives a 55 px margin.
		params.setMargins(0, searchBox.getMeasuredHeight() - 5, 0, 0);
		
		// The empty view starts GONE and is added to the list's parent rather than the list; the
		// loader source receives it so it can be shown when there is nothing to list.
		View emptyView = getLayoutInflater().inflate(R.layout.empty, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		((TextView)emptyView.findViewById(R.id.emptyTextView)).setText("你还没有粉丝哦！");
		((ImageView)emptyView.findViewById(R.id.emptyImageView)).setImageResource(R.drawable.empty_mail);
		((ViewGroup)customerList.getParent()).addView(emptyView);
		
		// The loader starts from an empty list and is given the "customerId" field name and this
		// activity.
		this.customerLoader = new PagedDataLoader(new ArrayList(), "customerId", this);
		this.customerLoader.setMode(1);
		this.customerLoader.setSource(new UserMessagesLoader(this, emptyView));
		// Pulling at the list's footer requests the next page.
		this.customerList.setOnRefreshListenerFoot(new UserMessagesLoadMoreListener(this));
		 
		searchBar = (SearchBar) findViewById(R.id.searchbar_in_customer_list);
		searchBar.setHint("搜索我的粉丝");
		searchBar.setOnSearchActionListener(new UserMessagesSearchListener(this));
		searchBar.setClearListener(new UserMessagesSearchClearListener(this));
		// The first load runs only after the source and listeners are attached.
		this.customerLoader.loadFirst();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean isBound = true;
		
		switch(view.getId()) {
			case R.id.avatarImageView:
				// Data must be a CharSequence here; null or empty skips loading and shows the
				// default icon.
				if (!TextUtils.isEmpty((CharSequence)data)) {
					// The stored path is appended after "files" with a width of 150, so "/a.jpg"
					// becomes ".../files/a.jpg&w=150".
					Drawable drawable = imageLoader.loadDrawable(
							"http://img.thumbs.example/show?src=http://www.media-store.example:8099/" 
							+ "files" + (String)data 
							+ "&w=150",
							((ImageView)view),
							new UserMessagesImageLoadCallback(this));
					// When loadDrawable returns null, the default icon is set instead.
					if(drawable != null)
						((ImageView)view).setImageDrawable(drawable);
					else
						((ImageView)view).setImageResource(R.drawable.default_user_icon);
				}
				else {
					((ImageView)view).setImageResource(R.drawable.default_user_icon);
				}
				break;
			// The checkbox is hidden and reported unbound; bindValue gives it an empty string.
			case R.id.invisibleCB:
				view.setVisibility(View.GONE);
				isBound = false;
				break;
			// Reported bound with no change, because bindValue already set this icon's visibility
			// and image.
			case R.id.typeImageView:
				break;
			default:
				// Any other view reports false.
				isBound = false;
				break;
		}
		return isBound;
	}

	@Override
	public Object bindValue(View view, Object data) {
		Object bindData = null;
		
		switch(view.getId()) {
			case R.id.attentionTextView:
				
				// Only attention_status 3 yields the mutual-follow label; any other value gives an
				// empty string.
				int isMutualAttention = ((Customer)data).getArgs().getInt("attention_status");
				bindData = (isMutualAttention == 3) ? "(互相关注)" : "";
				
				break;
			case R.id.invisibleCB:
				bindData = new String();
				break;
			case R.id.typeImageView:
				// 类型为2且已注册的用户显示图标
				if(((Customer)data).getType() != 2 || ((Customer)data).getRegisterTime() == null) {
					view.setVisibility(View.GONE);
				}
				else {
					view.setVisibility(View.VISIBLE);
					((ImageView)view).setImageResource(R.drawable.type_icon);
				}
				break;
			case R.id.customerTextView:
				// 类型为2且已注册的用户使用高亮颜色
				if(((Customer)data).getType() != 2 || ((Customer)data).getRegisterTime() == null) {
					((TextView)view).setTextColor(this.getResources().getColor(R.color.muted_text));
				}
				else 
					((TextView)view).setTextColor(this.getResources().getColor(R.color.theme));
					
				break;
		}
		return bindData;
	}
}
