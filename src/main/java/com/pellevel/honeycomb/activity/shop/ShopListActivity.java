/*
 * Shows a pull-to-refresh list of shops that the user filters by city, sort order, category and
 * keyword. onCreate builds a PagedDataLoader fed by ShopPageCallback and wires the list's refresh
 * listeners and the search bar. It then loads the first page at once or starts location first,
 * depending on the intent extras. onCreate uses shopList and searchKind without setting them, so
 * addContentLayout must already have run when the code after super.onCreate continues. bindValue
 * and setViewValue fill each row's views for BindingAdapter, and updateEmptyState swaps the list
 * for an empty-state view.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.location.LocationInfo;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.KeywordSearchHelper;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshListView;
import com.pellevel.honeycomb.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActionBarActivity {

	private KeywordSearchHelper searchController;

	PullToRefreshListView shopList;

	List<Shop> filteredItems;

	BindingAdapter shopAdapter;

	PagedDataLoader shopLoader;

	/**
	 * sortNames is indexed by sortIndex, so only 0 and 1 are valid; index 1 is the sort that waits
	 * for a location fix in onCreate.
	 */
	String sortNames[] = { "热门", "身边" }, categoryNames[] = null;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private LocationInfo dataCache = null;

	SearchBar searchBar;

	private String keyword = "";

	View emptyView;

	/**
	 * After loadIntentFilters runs, categoryId is a position into categoryNames rather than a
	 * category id; selectedCategoryId keeps the id.
	 */
	int categoryId = 0;
	int sortIndex = 0;
	/**
	 * Read from the intent extras; the values 3 and 4 send onCreate down its own branches instead
	 * of the normal first-page load.
	 */
	int searchKind;
	int initialSortIndex = 0;

	int pageIndex;

	String cityName = "";

	Boolean fromInvite = false;

	List<Object> pageItems;

	List<Category> categories;

	double latitude = -1, longitude = -1;

	LocationClient locationClient;

	private RelativeLayout topLayout;

	int pageSize = 0;

	int selectedCategoryId = 0;

	View.OnClickListener clickListener = new LocateClickListener(this);


	/**
	 * Reads the sort and kind extras, and both fall back to -1 when absent, then works out
	 * categoryId, sortIndex and categoryNames.
	 */
	private void loadIntentFilters() {
		sortIndex = getIntent().getIntExtra("shopsearch", -1);
		searchKind = getIntent().getIntExtra("shopsearchkinds", -1);
		List<Category> categoriesList = UserDataManager.getInstance()
				.getCategories();
		// For kinds 0 to 2 the category is looked up by name in the cached list. The else branch
		// resets categoryId on each miss, so the fallback (0, 6 or 3) wins unless a match breaks
		// the loop. For example, if no name matches under kind 1, categoryId ends as 6.
		switch (searchKind) {
		case 0:
			if (categoriesList == null || categoriesList.size() == 0) {
				categoryId = 0;
			} else {

				for (Category category : categoriesList) {
					if (category.getName().equals("美食")) {
						categoryId = category.getCategoryId();
						break;
					} else {
						categoryId = 0;
					}
				}
			}
			break;

		case 1:
			if (categoriesList == null || categoriesList.size() == 0) {
				categoryId = 6;
			} else {
				for (Category category : categoriesList) {
					if (category.getName().equals("影院")) {
						categoryId = category.getCategoryId();
						break;
					} else {
						categoryId = 6;
					}
				}
			}
			break;

		case 2:
			if (categoriesList == null || categoriesList.size() == 0) {
				categoryId = 3;
			} else {
				for (Category category : categoriesList) {
					if (category.getName().equals("休闲")) {
						categoryId = category.getCategoryId();
						break;
					} else {
						categoryId = 3;
					}
				}
			}
			break;
		// Kinds 3 and 4 and any unknown kind start with all categories.
		case 3:
			categoryId = 0;
			break;
		case 4:
			categoryId = 0;

			break;
		default:
			categoryId = 0;
			break;
		}

		// Only negative values, such as a missing extra, are clamped; any other value must already
		// be 0 or 1 because addContentLayout indexes sortNames with it.
		if (sortIndex < 0)
			sortIndex = 0;
		initialSortIndex = sortIndex;

		categories = UserDataManager.getInstance().getCategories();
		if (categories == null)
			categories = new ArrayList<Category>();
		// Slot 0 holds the all-categories entry, so each name sits one past its list index. For
		// example, three categories give an array of four. As in the switch above, a null list
		// counts as empty.
		categoryNames = new String[categories.size() + 1];
		categoryNames[0] = "全部分类";

		for (int i = 1; i < categories.size() + 1; i++) {
			categoryNames[i] = categories.get(i - 1).getName();
		}
		// categoryId is turned into a position here. 0 means all categories, and n means
		// categories.get(n - 1). That matches categoryNames[n], which sets the title in
		// addContentLayout.
		if (categoryId == 0) {
			selectedCategoryId = 0;
		} else {

			// Example: categories with ids 2, 6 and 9 and a categoryId of 6 give position 2, so
			// categoryNames[2] becomes the title. An id not in the list leaves position 0, so the
			// all-categories title shows while selectedCategoryId keeps the id.
			selectedCategoryId = categoryId;
			int position = 0;
			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).getCategoryId() == categoryId) {
					position = i + 1;
					break;
				}
			}
			categoryId = position;
		}
	}

	/**
	 * A list with no adapter counts as empty. If no empty view exists, the list is left visible so
	 * the screen is never blank.
	 */
	void updateEmptyState() {
		// 当前列表的数据是否为空
		boolean listEmpty = shopList.getAdapter() == null
				|| shopList.getAdapter().isEmpty();

		if (listEmpty) {

			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				shopList.setVisibility(View.GONE);
			} else {
				shopList.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView != null) {

				emptyView.setVisibility(View.GONE);

			}
			shopList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Row hook for BindingAdapter: it colours the registered label by whether the shop has a
	 * register time. It hides the distance view and returns an empty string for it, and returns
	 * null for every other view.
	 */
	@Override
	public Object bindValue(View view, Object data) {
		Object v = null;
		Shop shop = (Shop) data;
		switch (view.getId()) {
		case R.id.normalShop_Registered:
			if (shop.getRegisterTime() == null) {
				((TextView) view).setTextColor(getResources().getColor(
						R.color.city_rc_unselected_text));
			} else {
				((TextView) view).setTextColor(getResources().getColor(
						R.color.city_rc_selected_text));
			}
			break;
		case R.id.normalShop_Distance:
			view.setVisibility(View.GONE);
			v = new String();
			break;
			
		}
		return v;
	}

	@Override
	protected void addContentLayout(int layoutResID) {
		// loadIntentFilters has to run before the setRightTextIcon calls, because they index
		// sortNames and categoryNames with values it sets.
		super.addContentLayout(layoutResID);

		loadIntentFilters();

		// Slots 1, 2 and 3 are the city, sort and category selectors, matching the
		// setRightTextIcon calls below.
		setSpinnerListener(this, 1);
		setSpinnerListener(this, 2);
		setSpinnerListener(this, 3);

		setRightTextIcon(sortNames[sortIndex], 2);
		String cityName = UserDataManager.getInstance().getCityName();
		setRightTextIcon(cityName, 1);
		setRightTextIcon(categoryNames[categoryId], 3);

		topLayout = (RelativeLayout) this.findViewById(R.id.topLayout);

		shopList = (PullToRefreshListView) findViewById(R.id.shop_list);

		// topLayout is measured unconstrained so its height is known before any layout pass. The
		// list and suggestion list then get that height minus 5 pixels as their top margin, which
		// places them under the header.
		topLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		ViewGroup.MarginLayoutParams shopListLayoutParams = (ViewGroup.MarginLayoutParams) shopList
				.getLayoutParams();
		shopListLayoutParams.setMargins(0, topLayout.getMeasuredHeight() - 5,
				0, 0);

		ListView suggestionList = (ListView) findViewById(R.id.suggestion_list);
		ViewGroup.MarginLayoutParams suggestLayoutParams = (ViewGroup.MarginLayoutParams) suggestionList
				.getLayoutParams();
		suggestLayoutParams.setMargins(0, topLayout.getMeasuredHeight() - 5, 0,
				0);

		// 设置列表为空时显示的控件

		emptyView = getLayoutInflater().inflate(R.layout.empty_view_shops,null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

			((TextView) emptyView.findViewById(R.id.empty_text_reason))
					.setText("没有找到商户");
			((ImageView) emptyView.findViewById(R.id.empty_image_reason))
					.setImageResource(R.drawable.empty_shops);
			((Button) emptyView.findViewById(R.id.empty_button_reason)).setVisibility(View.VISIBLE);
		    ((Button) emptyView.findViewById(R.id.empty_button_reason)).setText("添加商户");
			((Button) emptyView.findViewById(R.id.empty_button_reason)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent =new Intent(ShopListActivity.this,ShopAddActivity.class);
					startActivity(intent);
				}
			});

		((ViewGroup) shopList.getParent()).addView(emptyView);

	}

	/**
	 * Queues LoadCategoriesCallback on TaskQueue. It is called from the third bottom button and
	 * from onCreate when searchKind is 3.
	 */
	public void requestLocation() {
		TaskQueue.getInstance().enqueue(true, new LoadCategoriesCallback(this), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 当城市选择回调时改变本页面城市选择icon
		if (requestCode == 1 && resultCode == RESULT_OK) {
			int id = data.getIntExtra("cityid", -1);
			if (id != -1) {
				setRightTextIcon(data.getStringExtra("cityname"), 1);
				UserDataManager.getInstance().setCityId(data.getIntExtra("cityid", -1));
				UserDataManager.getInstance().setCityName(data.getStringExtra("cityname"));
				shopList.prepareForRefresh();
				shopLoader.loadFirst();
			}

			
		}
		// Passes the chosen shop back to whoever started this screen and closes it.
		if(requestCode==10 && resultCode==RESULT_OK){
			Intent intent = new Intent();
			intent.putExtra("shop", data.getSerializableExtra("shop"));
			this.setResult(RESULT_OK, intent);
			this.finish();
		}

	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {
		case R.id.bottom_btn_one:
			Intent intent = new Intent();
			intent.setClass(ShopListActivity.this, CityChoiceFirstActivity.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.bottom_btn_two:
			// The sort choice dialog is shown through ShowChoiceDialogRunnable posted with
			// runOnUiThread.
			runOnUiThread(new ShowChoiceDialogRunnable(this));
			break;

		case R.id.bottom_btn_three:

			requestLocation();

			break;
		default:

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideActionBarContent();

		fromInvite = getIntent().getBooleanExtra("isfrominvite", false);

		// The loader starts with an empty list keyed by "shopId", and ShopPageCallback supplies
		// its pages.
		shopLoader = new PagedDataLoader(new ArrayList<Object>(), "shopId",
				this);
		shopLoader.setMode(1);
		shopLoader.setSource(new ShopPageCallback(this));

		shopList.setOnRefreshListenerFoot(new ShopRefreshListener(this));
		shopList.setOnRefreshListener(new ShopResetListener(this));

		searchBar = (SearchBar) findViewById(R.id.keywordSearch);
		searchBar.setOnSearchActionListener(new SearchActionListener(this));
		searchBar.setHint("搜索商户");

		searchBar.setClearListener(new ClearSearchListener(this));

		searchController = new KeywordSearchHelper(this,
				searchBar.getEdittext(),
				(ListView) findViewById(R.id.suggestion_list), shopList);
		searchController.setListener(new SearchTextListener(this));

		// Kind 3 uses the application-wide location client with LocationUpdateCallback and queues
		// requestLocation. Kind 4 starts no load here.
		if (searchKind == 3) {
			locationClient = MyApplication.getInstance().locationClient;
			locationClient.b(new LocationUpdateCallback(this));
			locationClient.c();
			requestLocation();
		}
		else if(searchKind==4){
			ScreenUtils.getScreenWidth((Context) this);
		}
		else
		{
			// Sort index 1 shows the loading view and leaves the first load to LocateErrorCallback
			// on the location client. Every other sort loads the first page directly.
			if (sortIndex == 1) {
				showLoadingView();
				locationClient = MyApplication.getInstance().locationClient;
				locationClient.b(new LocateErrorCallback(this));
				locationClient.c();
			} else {
				shopLoader.loadFirst();
			}
		}
		
	}


	/**
	 * Returns true only for the logo and coupon views, which it fills itself; every other view
	 * reports false.
	 */
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean bound = false;
		switch (view.getId()) {
		case R.id.normalShop_Pic:

			// A null or empty logo path, which TextUtils.isEmpty treats alike, shows the default
			// image.
			if (!TextUtils.isEmpty((CharSequence) data)) {
				// load image
				String logoUrl = "http://img.imagehost.example/show?src=http://www.shopfiles.example:8099/files"
						+ (String) data + ("&w=150");

				Drawable logo = imageLoader.loadDrawable(logoUrl,
						(ImageView) view, new ImageLoadListener(this));
				// If loadDrawable returns null, the default image is shown in the meantime.
				if (logo != null) {
					((ImageView) view).setImageDrawable(logo);
				} else {
					((ImageView) view)
							.setImageResource(R.drawable.load_image_default);
				}
			} else {
				((ImageView) view).setImageResource(R.drawable.load_image_default);
			}
			bound = true;
			break;

		case R.id.couponIcon:
			// The coupon icon is shown only when the row has coupon data.
			if (data == null) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
			bound = true;

			break;
		}
		
		return bound;
	}

}
