/*
 * Lets the user pick customers to @-mention and returns them as one string under "str". The search
 * bar sets keyword and calls loadFirst on a PagedDataLoader fed by AtUserListLoader, and the
 * footer listener handles the list's footer refresh. Rows are bound through setViewValue and
 * bindValue, which read selectedCustomers to show ticks. The done button turns that same selection
 * into the result.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.widget.ClearListener;
import com.pellevel.honeycomb.widget.EditorActionListener;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;
import com.pellevel.honeycomb.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class BlogPublishSelAtActivity extends BaseActionBarActivity implements TextView.OnEditorActionListener,ClearListener, EditorActionListener{
	
	private SearchBar searchBar;
	PullToRefreshNoTopListView listView;
	private com.pellevel.honeycomb.utils.ImageLoader imageLoader=com.pellevel.honeycomb.utils.ImageLoader.getInstance();
	
	List customerList;
	List resultList;
	int pageNumber;
	/**
	 * This is the EditorActionListener form. It matches the three-argument TextView form below:
	 * store the text, reload from the first page, hide the keyboard, and return false so the
	 * action is not consumed.
	 */
	@Override
	public boolean onEditorAction(TextView v) {
		keyword=v.getText().toString();
		customerAdapter.loadFirst();
		InputMethodManager imm = (InputMethodManager)getSystemService(BlogPublishSelAtActivity.this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		return false;
	}
	
	protected BindingAdapter adapter;

	PagedDataLoader customerAdapter;

	String keyword="";
	
	/**
	 * Raw list of Customer. Membership decides whether a row shows its tick and which names go
	 * into the result string.
	 */
	List selectedCustomers=new ArrayList();

	@Override
	public void onClear() {
		// Clearing the search resets keyword to empty before reloading the first page.
		keyword="";
		customerAdapter.loadFirst();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.actionbar_right_firstbtn:
				// Builds "@name:id " for each selected customer. For Ann with id 5 and Bo with id
				// 9 that gives "@Ann:5 @Bo:9 " with a trailing space. No selection gives "".
				StringBuffer cusStr=new StringBuffer();
				for(Customer customer:(List<Customer>)selectedCustomers)
				{
					cusStr.append("@");
					cusStr.append(customer.getName());
					cusStr.append(":");
					cusStr.append(customer.getCustomerId());
					cusStr.append(" ");
				}
				
				final Intent newIntent = new Intent();  
				
				newIntent.putExtra("str", cusStr.toString());
				setResult(RESULT_OK,newIntent);
				this.finish();
				break;
		}
		// The base handler runs after the switch, even after finish has been called on the done
		// path.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEventWithValue(this, "PublishBlog", 3, "HasAt");

		setActionBarTitles("@好友", "");
		setRightButtonText("完成", 1);
		setRightButtonListener(this, 1);
		
		searchBar=(SearchBar) this.findViewById(R.id.shop_custom_search);
		searchBar.setOnSearchActionListener(this);
		searchBar.setClearListener(this);
		searchBar.setHint("搜索粉丝");
		listView=(PullToRefreshNoTopListView) this.findViewById(R.id.at_custom_list);
		// The loader starts with an empty list and is given "customerId" as its key property.
		customerAdapter=new PagedDataLoader(new ArrayList<Customer>(), "customerId", this);
		customerAdapter.setMode(1);
		customerAdapter.setSource(new AtUserListLoader(this));
		customerAdapter.loadFirst();
		
		listView.setOnRefreshListenerFoot(new SelAtRefreshListener(this));
	}
	
	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		keyword=textView.getText().toString();
		customerAdapter.loadFirst();
		InputMethodManager imm = (InputMethodManager)getSystemService(BlogPublishSelAtActivity.this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		return false;
	
	}


	@Override
	public boolean setViewValue(View view, Object bean,String property) {
		switch(view.getId())
		{
			case R.id.photo://head photo
					String picurl=(String)bean;
					
					// An empty url skips loading and shows the default head. Otherwise a drawable
					// handed back at once is shown, or the default head stays up while
					// AvatarLoadCallback is passed for the pending load.
					if (!TextUtils.isEmpty(picurl)) {
						Drawable drawable=null;
							drawable = imageLoader.loadDrawable("http://images.example/show?src=http://media.example:8099/files"+picurl+"&w=150", (ImageView) view,new AvatarLoadCallback(this));
							
						if (drawable != null) {
							((ImageView) view).setImageDrawable(drawable);
						} else {
							((ImageView) view).setImageResource(R.drawable.default_head);
						}
					} else {
						((ImageView) view).setImageResource(R.drawable.default_head);
					}
				return true;
			case R.id.icon_name://V
				// A non-zero shopId marks the customer with the V badge. The same test colours the
				// name in bindValue.
				if(((Customer)bean).getShopId()!=0l)
				{
					view.setVisibility(View.VISIBLE);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
				return true;
			case R.id.select://tick
				// Handled with no work here, because bindValue already set the tick's visibility.
				return true;
		}
		return false;
	}

	@Override
	public Object bindValue(View view, Object bean) {
		switch(view.getId())
		{
			case R.id.type_name://name color
				Customer cus=(Customer)bean;
				if(cus.getShopId()!=0l)
				{
					((TextView)view).setTextColor(this.getResources().getColor(R.color.name_v));
				}
				else
				{
					((TextView)view).setTextColor(this.getResources().getColor(R.color.name_common));
				}
				return null;
			
			case R.id.select://tick
				// Relies on Customer equality for contains. The empty string returned means the
				// tick view gets no text.
				if(selectedCustomers.contains(bean))
				{
					view.setVisibility(View.VISIBLE);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
				String desc=new String();
				return desc;
		}
		return null;
	}
	

}
