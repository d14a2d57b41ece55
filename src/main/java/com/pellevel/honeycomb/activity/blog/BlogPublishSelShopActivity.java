/*
 * Picks the shop a new blog post is about and hands it to BlogPublishActivity. initPage builds a
 * header list of the user's shop history, a paged list of nearby or searched shops, search
 * suggestions through KeywordSearchHelper, and an empty view with an add-shop button. Picking a
 * shop starts BlogPublishActivity with request code 0 and carries draftCarton along. An OK result
 * finishes this screen with OK, and a cancel brings back an updated draft that Back then offers to
 * save. Codes 2 and 3 return a city and a location, which change the search parameters in
 * nearbySearcher before the shop list is reloaded.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.KeywordSearchHelper;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.widget.ActionBarLayout;
import com.pellevel.honeycomb.widget.RefreshListener;
import com.pellevel.honeycomb.widget.PullToRefreshHistoryListView;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;
import com.pellevel.honeycomb.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class BlogPublishSelShopActivity extends BaseActionBarActivity {

	ListView searchResultList;
	
	/**
	 * Set by createHeaderView. Once true, initIfReady returns early and does not rebuild the page.
	 */
	boolean headerInflated = false;
	
	SearchBar searchBar;
	PullToRefreshNoTopListView shopListView;
	PagedDataLoader shopListAdapter;
	BindingAdapter shopAdapter;
	List allShops = new ArrayList();
	/**
	 * Holds the shop history; its size decides whether the header shows the history list.
	 */
	List shops = new ArrayList();
	List filteredShops = new ArrayList();
	int blogType;
	private com.pellevel.honeycomb.utils.image.ImageCache imageCache;
	private com.pellevel.honeycomb.utils.image.ImageLoader imageLoader; 
	private int thumbnailSize;

	/**
	 * Made lazily by the code 3 result. Its mode and params are set before each
	 * shopListAdapter.loadFirst.
	 */
	ShopSearchParams nearbySearcher;
	
	/**
	 * Passed into each publish intent, replaced when that screen comes back cancelled, and offered
	 * for saving on Back.
	 */
	DraftCarton draftCarton=null;
	
	private PullToRefreshHistoryListView historyListView;
	
	com.baidu.location.e locationClient;

	View emptyView;
	com.pellevel.library.utils.GuideTip noShopDialog;
	
	RelativeLayout headerLayout;	
	int lastIndex;
	/**
	 * Both flags are cleared in initIfReady before the layout and page are rebuilt.
	 */
	boolean refreshing=false;
	boolean pendingRefresh=false;
	
	private View.OnClickListener addShopListener = new AddShopClickListener(this);	

	/**
	 * The toast and the return value both follow whether UserDataManager accepted the draft.
	 */
	boolean saveDraft(DraftCarton draftCarton2) {
		if(UserDataManager.getInstance().addDraftCarton(draftCarton2))
		{
			Toast.makeText(this, "成功保存到草稿箱！",Toast.LENGTH_LONG).show();
			return true;
		}
		else
		{
			Toast.makeText(this, "保存到草稿箱失败！",Toast.LENGTH_LONG).show();
		}
		return false;
		
	}
	RefreshListener listListener=new ShopRefreshListener(this); 
	
	/**
	 * Writes the id under "userFirstShop" in the "shopdata" preferences, where getUserFirstShop
	 * reads it back. Any exception is logged and ignored.
	 */
	final void saveFirstShop(int shopId){
		try{			
			SharedPreferences prefrences = MyApplication.getInstance().getSharedPreferences("shopdata", 0);
			SharedPreferences.Editor editor = prefrences.edit();
			editor.putInt("userFirstShop", shopId);
			editor.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	final void updateEmptyView(){
		// With no adapter, or one with no rows, the empty view replaces the list. If the empty
		// view has not been made yet, the list stays visible.
		ListAdapter adapter = shopListView.getAdapter();
		boolean empty = adapter == null || adapter.isEmpty();
		if(empty) {
			if(emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				shopListView.setVisibility(View.GONE);
			} else {
				shopListView.setVisibility(View.VISIBLE);
			}		
		} else {
			if(emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			shopListView.setVisibility(View.VISIBLE);
		}	
	
	}
	
	final void requestLocation(){
		// The loading view is shown before a ShopLocateFallbackListener is handed to the location
		// client.
		showLoadingView();
		locationClient.b(new ShopLocateFallbackListener(this));
		runOnUiThread(new LocateStopRunnable(this));
	}

	
	private void initShopAdapter() {
		// A fresh loader keyed on "shopId", whose rows come from ShopListLoader.
		shopListAdapter = new PagedDataLoader(new ArrayList(), "shopId", this);
		shopListAdapter.setMode(1);
		shopListAdapter.setSource(new ShopListLoader(this));

	}
	
	private void startLocating(){
 		
		shopListView.setAdapter(shopAdapter);
		showLoadingView();
		// The location client is shared through MyApplication, not owned by this activity.
		locationClient = MyApplication.getInstance().locationClient;
		locationClient.b(new ShopLocateCallback(this));
		locationClient.c();
	}
	


	private int getUserFirstShop() {
		try{
			SharedPreferences prefrences = MyApplication.getInstance().getSharedPreferences("shopdata", 0);
			 // Returns -1 when nothing is stored or reading fails, and initPage treats that like
			 // any id below 1.
			 return prefrences.getInt("userFirstShop", -1);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	final void initIfReady() {
		// Runs only before the header exists and once both the list view and the history are set.
		if(headerInflated || shopListView == null || shops == null) 
			return;	
		pendingRefresh = false;
		refreshing = false;
	
		initLayout();			
		initPage();							
	}
	
	
	private void initLayout() {
		// Replaces the whole content view with the selection layout. If the extra layout fails, a
		// toast is shown and the page carries on.
		setContentView(R.layout.sel_blog_shop);
		setActionBar((ActionBarLayout)findViewById(R.id.bottom_fixed));
		try {
			addContentLayout(R.layout.blog_sel_at_shop);
		}catch (Exception e) { 
			Toast.makeText(BlogPublishSelShopActivity.this, "获取程序相关信息失败！",Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	
	private void initPage() {
		com.e.a.a_2.a(this, "进入页面_发蜂闻搜索商户页");

		// Shows the guide tip until a first shop has been saved. Its width is 7/9 of the screen,
		// for example 560 px on a 720 px screen.
		if(getUserFirstShop()<1){
			noShopDialog=new com.pellevel.library.utils.GuideTip();
			noShopDialog.show(BlogPublishSelShopActivity.this, "找到一家你想发蜂闻的商户，如果没有找到，你可以新建一家", R.drawable.fab_btn, 
					ScreenUtils.getScreenWidth(this)*7/9, new FabLayoutParamsProvider(this), new DismissPopupClickListener(this));
		}

		setRightButtonImage(R.drawable.ic_right_button, 1);
		setSecondaryButtonListener(this,1);
		
		
		setRightText(UserDataManager.getInstance().getCityName());		
		setRightTextListener(this);
		
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.shop_details_thumbnail_size);
		com.pellevel.honeycomb.utils.image.DiskCache diskCache = new com.pellevel.honeycomb.utils.image.DiskCache(this, "blogthumbs");
		diskCache.setMemCacheSizePercent(BlogPublishSelShopActivity.this, 0.25F);
		imageCache = new com.pellevel.honeycomb.utils.image.ImageCache(diskCache);
		imageLoader = new com.pellevel.honeycomb.utils.image.ThumbnailLoader(this, thumbnailSize);
		imageLoader.setLoadingImage(R.drawable.default_head);
		imageLoader.setImageCache(imageCache);
		
		shopListView = (PullToRefreshNoTopListView) findViewById(R.id.sel_blog_list);
		searchResultList = (ListView) findViewById(R.id.result_in_sel_blog);
		
		shops = UserDataManager.getInstance().getShopHistory();
		
		// Adding the header also sets headerInflated.
		shopListView.addHeaderView(createHeaderView(shops.size()));

		// The empty view is added to the list's parent as a sibling, so updateEmptyView can swap
		// the two.
		emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		((TextView)emptyView.findViewById(R.id.empty_hint)).setText("没有找到商户，立即添加一个吧");
		((ImageView)emptyView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_nofound_fail);
		((Button)emptyView.findViewById(R.id.empty_button)).setVisibility(View.VISIBLE);
		((Button)emptyView.findViewById(R.id.empty_button)).setText("添加商户");
		((Button)emptyView.findViewById(R.id.empty_button)).setOnClickListener(new AddShopClickListener(this));
		((ViewGroup)(shopListView.getParent())).addView(emptyView);
		
		// both lists start just below the search bar
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.sel_blog_shop_search_bar);
		// Measuring with UNSPECIFIED gives the search bar its natural height before layout. A
		// height of 120 gives a top margin of 115, so both lists tuck 5 px under the bar.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		layout.measure(w, h);		
		
		((ViewGroup.MarginLayoutParams)shopListView.getLayoutParams()).setMargins(0, layout.getMeasuredHeight() -5, 0, 0);
		((ViewGroup.MarginLayoutParams)searchResultList.getLayoutParams()).setMargins(0, layout.getMeasuredHeight() -5, 0, 0);
		
		initShopAdapter();
		
		searchBar = (SearchBar) findViewById(R.id.sel_blog_search_shop);
		
		searchBar.setHint("搜索商户");
		searchBar.setOnSearchActionListener(new ShopLocateEditorListener(this));
		searchBar.setClearListener(new ShopScrollEndListener(this));
		
		// Connects the search text box to the suggestion list and the main list;
		// ShopNameSelectListener handles a chosen suggestion.
		KeywordSearchHelper searchHelper = new KeywordSearchHelper(this,searchBar.getEdittext(),searchResultList,shopListView);
		
		searchHelper.setListener(new ShopNameSelectListener(this));
		
		
		// -1 means the caller sent no type, so no title is set and locating does not start.
		blogType=getIntent().getIntExtra("blogtypenum", -1);
		
		if(blogType!=-1)
		{
			// The checks run in order and the first matching flag picks the title, so a value with
			// several flags set gets the earliest match.
			StatusFlags flags = new StatusFlags();
			flags.setFlags(blogType);
			if(flags.isWantToGo())
			{
				setTitleBarImage(R.string.bpss_title_wishto_str, -1);
			}
			else if(flags.isDoing())
			{
				setTitleBarImage(R.string.bpss_title_current_str, -1);
			}
			else if(flags.isRecommended())
			{
				setTitleBarImage(R.string.bpss_title_approved_str, -1);
			}
			else if(flags.isDisliked())
			{
				setTitleBarImage(R.string.bpss_title_disapproved_str, -1);
			}
			else if(flags.isVisited())
			{
				setTitleBarImage(R.string.bpss_title_already_str, -1);
			}
			startLocating();
		}

	}
	
	@Override
	public Object bindValue(View view, Object bean) {
		switch (view.getId()) {
		case R.id.sel_blog_name:

			Shop shop = (Shop) bean;

			if (shop.getRegisterTime() != null) {
				((TextView) view).setTextColor(getResources().getColor(R.color.name_v));
			} else {
				((TextView) view).setTextColor(getResources().getColor(R.color.name_common));
			}

			return ((Shop) bean).getName();
		}
		return null;
	}

	public View createHeaderView(int count){
		
		headerInflated = true;
		if(headerLayout == null){
			headerLayout = (RelativeLayout) ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.blog_sel_oftenview, null); 
			
			historyListView=(PullToRefreshHistoryListView) headerLayout.findViewById(R.id.sel_blog_searchhistory_list);
			// With no history, the title and list are hidden but the header is still returned.
			if(count<1)
			{
				headerLayout.findViewById(R.id.sel_blog_shophistory_title).setVisibility(View.GONE);
				historyListView.setVisibility(View.GONE);
			}
			else
			{
				headerLayout.findViewById(R.id.sel_blog_shophistory_title).setVisibility(View.VISIBLE);
				historyListView.setVisibility(View.VISIBLE);
				// The column keys map in order to photo, name, address and V icon. The empty key
				// leaves the name to bindValue.
				BindingAdapter historyListAdapter = new BindingAdapter(BlogPublishSelShopActivity.this,shops, R.layout.blog_shop_list_item, 
						new String[]{"PictureUrl","","Address","RegisterTime"},
						new int[]{R.id.sel_blog_photo,R.id.sel_blog_name,R.id.sel_blog_address,R.id.vicon});
				
				historyListAdapter.setViewBinder(BlogPublishSelShopActivity.this);
				historyListAdapter.setValueBinder(BlogPublishSelShopActivity.this);
				historyListView.setAdapter(historyListAdapter);
				historyListView.disablePullRefresh();
				historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> av, View v, int index,long id) {
						// The index is decremented and then incremented again, so
						// getItemAtPosition gets the position as clicked.
						index-=1;
						Intent intent=new Intent(BlogPublishSelShopActivity.this, BlogPublishActivity.class);
						if(blogType!=-1)
							intent.putExtra("blogtypenum",blogType);
						 
						Shop userSelectedShop=(Shop)historyListView.getItemAtPosition(index+1);
						
						intent.putExtra("shop",userSelectedShop);
						intent.putExtra("draftcartonobject", draftCarton);
						intent.putExtra("isfromselshop", true);
						// Request code 0 brings the publish screen's outcome back to
						// onActivityResult.
						BlogPublishSelShopActivity.this.startActivityForResult(intent,0);

					}
				});
			}

		}
		
		return headerLayout;
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==0)
		{
			// A finished post ends this screen with OK as well. A cancel brings back the edited
			// draft in the result extras.
			if(resultCode==RESULT_OK)
			{
				setResult(RESULT_OK);
				finish();
			}
			else if(resultCode==RESULT_CANCELED)
			{
				draftCarton=(DraftCarton)data.getSerializableExtra("draftcartonobject");
			}
		}
		
		if(requestCode==1 && resultCode==RESULT_OK)
		{
			Intent intent=new Intent();
			intent.setClass(BlogPublishSelShopActivity.this, BlogPublishActivity.class);
			intent.putExtra("draftcartonobject", draftCarton);
			intent.putExtra("blogtypenum",blogType);
			intent.putExtra("shop", data.getSerializableExtra("shop"));
			intent.putExtra("isfromselshop", true);
			BlogPublishSelShopActivity.this.startActivityForResult(intent,0);
		}
		
		if(requestCode == 2 && resultCode == RESULT_OK) {
			// A city id of -1 means no city was chosen. With a city chosen and an empty search
			// box, the method stops after updating the city.
			if(data.getIntExtra("cityid",-1)!=-1)
			{
				setRightText(data.getStringExtra("cityname"));
				UserDataManager.getInstance().setCityId(data.getIntExtra("cityid",-1));
				UserDataManager.getInstance().setCityName(data.getStringExtra("cityname"));
				
				if(TextUtils.isEmpty(searchBar.getEdittext().getText().toString()))
				{
					return;
				}
			}
			// With coordinates already known, the current search text is rerun in mode 1 and the
			// results list is brought forward. Otherwise a ShopLocationListener is registered with
			// the location client.
			if(nearbySearcher != null && nearbySearcher.hasCoordinates()) {
				nearbySearcher.setMode(1);
				nearbySearcher.setParams(new Object[]{searchBar.getEdittext()});
				shopListAdapter.loadFirst();
				
				ScreenUtils.hideSoftKeyboard((Context) this);
				searchResultList.setVisibility(View.GONE);
				shopListView.setVisibility(View.VISIBLE);
				showProgressView();
			} else {
				locationClient = MyApplication.getInstance().locationClient;	
				locationClient.b(new ShopLocationListener(this));
					
				locationClient.c();
			}

		}

		if(requestCode == 3 && resultCode == RESULT_OK) {
			if(nearbySearcher == null) {
				nearbySearcher = new ShopSearchParams(this);
			}	
			nearbySearcher.setMode(3);
			// Coordinates missing from the result default to -1.
			nearbySearcher.setParams(searchBar.getEdittext(), data.getDoubleExtra("lat", -1), data.getDoubleExtra("lon", -1));
			shopListAdapter.loadFirst();
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The first right-hand layout opens the location picker (code 3), and the third opens the
		// city chooser (code 2).
		case R.id.actionbar_right_firstlayout:
			Intent newIntent=new Intent();
			newIntent.setClass(this, BlogPublishSelWhereActivity.class);
			startActivityForResult(newIntent,3);
			break;
		case R.id.actionbar_right_third_layout:
			newIntent=new Intent(this,CityChoiceFirstActivity.class);
			startActivityForResult(newIntent,2);
			break;
		default:
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initPage();
	}

	
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back asks first only when a draft exists. Saving and discarding both finish with
		// RESULT_CANCELED, while "取消" (cancel, which 2) just closes the dialog. Every key returns
		// false.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			if(draftCarton!=null)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(BlogPublishSelShopActivity.this);
				builder.setTitle("是否放弃？");
				String[] items={"存入草稿箱","放弃","取消"};
				builder.setItems(items, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {

						case 0:
							saveDraft(draftCarton);
							setResult(RESULT_CANCELED);
							finish();
							break;
						case 1:
							setResult(RESULT_CANCELED);
							finish();
							break;
						}
					}
				});
				builder.show();
			}else
			{
				finish();
			}
		}

		return false;
	}

	@Override
	public boolean setViewValue(View view, Object bean, String arg2) {
		switch (view.getId()) {
		case R.id.sel_blog_photo:
			String picurl = (String) bean;
			if (!TextUtils.isEmpty(picurl)) {
				imageLoader.loadImage("http://images.example/show?src=http://media.example:8099/files"+picurl+"&w=150", (ImageView) view);
			} else {
				((ImageView) view).setImageResource(R.drawable.default_head);
			}
			return true;
		case R.id.vicon:
			if(bean!=null){
				view.setVisibility(View.VISIBLE);
			}
			else{
				view.setVisibility(View.GONE);
			}
			return true;

		}
		return false;
	}
	
}
