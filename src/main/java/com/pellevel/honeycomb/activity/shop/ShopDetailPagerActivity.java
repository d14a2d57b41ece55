/*
 * Builds a shop detail screen: a ViewPager of three inflated pages (shop profile, blog list,
 * activity list), a row of four tab headers with a sliding marker image, a publish popup menu
 * opened from the send button, and action-bar follow and share menus. onCreate reads the shop from
 * the intent, wires the click handlers and loaders, and picks the first page. The page adapter and
 * page-change listener call back into loadTabContent and loadTop. currentTab is shared between
 * these paths and holds either a 1-based tab index or a tab view id, depending on whether
 * selectInitialTab has run yet. The popup menu's open and close animations pass through
 * popupSentWindow, computeTabFlags, animateMenuClose and animatePopupDismiss, with listener
 * classes relaying the events back.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.home.HomeFansListActivity;
import com.pellevel.honeycomb.activity.home.HomeFollowListActivity;
import com.pellevel.honeycomb.activity.invite.InvitePublishActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.serializable.bean.ShopStatistics;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.widget.InOutImageButton;
import com.pellevel.honeycomb.widget.PullToRefreshListView;
import android.support.v4.view.ViewPager;

import com.pellevel.honeycomb.statistics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailPagerActivity extends BaseActionBarActivity {
	
	/**
	 * Marker size, copied from the tab's "first" image by moveMarkerToTab.
	 */
	private int indicatorHeight;
	/**
	 * Left position where moveMarkerToTab placed the marker; loadTop subtracts it so translations
	 * are relative to that spot.
	 */
	private int indicatorOffset;

	static int maxItems = 10;
	/**
	 * Items for the dialog shown when tab 2 is tapped while already selected;
	 * ShopTabSelectListener receives the picked index.
	 */
	static String tabTitles[] = {"好友蜂闻", "用户蜂闻", "商户蜂闻", "取消"};
	BindingAdapter blogAdapter, userBlogAdapter, activityAdapter, merchantBlogAdapter;
	/**
	 * Adapters whose randomId is matched against request codes in onActivityResult.
	 */
	BlogListAdapter blogListAdapter, secondResultHandler;
	
	PagedDataLoader blogLoader, favoriteBlogLoader, activityLoader, merchantBlogLoader;

	boolean isFollowing;
	int initialView;
	ArrayList dataList, pageViews;
	Shop shop;
	long shopId;
	ShopStatistics shopStatistics;
	ArrayList statisticsList;

	private ViewPager viewPager;
	private ImageButton sendButton;
	
	PullToRefreshListView blogListView,  activityListView;
	View emptyView;
	PopupWindow popupWindow3;
	private RelativeLayout tabContainer, tab_1, tab_2, tab_3, tab_4;
	/**
	 * Current horizontal translation of the moving marker. It starts at 0 because the marker is
	 * first placed at indicatorOffset with no translation.
	 */
	private int indicatorX;
	private int indicatorWidth;

	/**
	 * Each PagedDataLoader is built with this activity, so the source callbacks can reach these
	 * fields.
	 */
	int loadState = 0;
	long lastActivityTime, lastBlogTime;
	int flag;
	long sinceId = 0L;
	long maxId = 0L;
	
	/**
	 * Starts as a 1-based index (initialView + 1). selectInitialTab later swaps in R.id.shop_tab_1
	 * or R.id.shop_tab_2, and loadTop then stores view ids only.
	 */
	private int currentTab = 1;

	List blogs = new ArrayList();
	List activities = new ArrayList();
	List activityCache = new ArrayList();
	List blogCache = new ArrayList();
	List userBlogs, merchantBlogs, merchantCache;
	private List pendingItems = new ArrayList();
	List friendItems = new ArrayList();
	List userItems = new ArrayList();
	List shopItems = new ArrayList();
	private boolean selected0 = false;
	private boolean selected1 = false;
	private boolean selected2 = false;
	private boolean selected3 = false;
	private boolean selected4 = false;
	/**
	 * Set once the marker has been created, so selectInitialTab runs only on the first loadTop
	 * call.
	 */
	private boolean isTop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.e.a.a_2.a(this, "进入页面_商户详情页");
		setActionBarTitles("商户详情", null);
		hideActionBarContent();

		setSecondaryButtonListener(this, 1);
		setRightButtonListener(this, 1);

		// A Shop object in the extras takes priority. Without it only the id is known, and a
		// missing "shopid" extra gives -1.
		shop = (Shop) getIntent().getSerializableExtra("shop");
		if (shop != null)
			shopId = shop.getShopId();
		else
			shopId = getIntent().getLongExtra("shopid", -1);

		sendButton = (ImageButton) findViewById(R.id.BtnSend);
		sendButton.setOnClickListener(this);

		tabContainer = (RelativeLayout) findViewById(R.id.top);
		tab_1 = (RelativeLayout) findViewById(R.id.shop_tab_1);
		tab_1.setOnClickListener(this);

		tab_2 = (RelativeLayout) findViewById(R.id.shop_tab_2);
		tab_2.setOnClickListener(this);

		tab_3 = (RelativeLayout) findViewById(R.id.shop_tab_3);
		tab_3.setOnClickListener(this);

		tab_4 = (RelativeLayout) findViewById(R.id.shop_tab_4);
		tab_4.setOnClickListener(this);

		// The loaders must exist before the pager adapter is set below, because the adapter calls
		// loadTabContent, which uses blogLoader and activityLoader.
		initLoaders();
		
		LayoutInflater inflater = getLayoutInflater();
		// The order gives page positions 0, 1 and 2, matching the cases in loadTabContent.
		pageViews = new ArrayList();
		pageViews.add(inflater.inflate(R.layout.fragment_shop_detail, null));
		pageViews.add(inflater.inflate(R.layout.shop_pager_blog_item, null));
		pageViews.add(inflater.inflate(R.layout.shop_pager_blog_item, null));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new ShopDetailPagerAdapter2(this));

		try {
			// A missing extra yields -1, which the range check below turns into 0.
			initialView = getIntent().getIntExtra("showview", -1);
		} catch (Exception e) {
			initialView = 0;
			e.printStackTrace();
		}
		// Only pages 0 and 1 may be chosen from the intent; any other value, e.g. 5, opens page 0.
		if ((initialView < 0) || (initialView > 1)) {
			initialView = 0;
		}
		viewPager.setCurrentItem(initialView);
		// 1-based here (0 becomes 1), so selectInitialTab can later map it to a tab view id.
		currentTab = initialView + 1;
		
		switch (initialView) {
		case 0:
			//透明图复位
			((ImageView) tab_1.findViewWithTag("first")).setVisibility(View.VISIBLE);
			break;
		case 1:
			((ImageView)tab_2.findViewWithTag("first")).setVisibility(View.VISIBLE);
			
			// The arrow is shown only while tab 2 is current; loadTop toggles it on later moves.
			findViewById(R.id.imageview_horizontal_scrollview_arrow).setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
		viewPager.setOnPageChangeListener(new ShopDetailPageChangeListener(this));
		
		// Built hidden and full-size, but never attached to any layout in this method.
		emptyView = getLayoutInflater().inflate(R.layout.xlistview_empty, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		TextView nodata = (TextView) emptyView.findViewById(R.id.emptiedit);
		nodata.setText("没有新蜂闻");
		((ImageView) emptyView.findViewById(R.id.notfound_imgId)).setImageResource(
				R.drawable.pic_follower_list_empty);
	}

	/**
	 * 初始化下拉控件
	 */
	private void initLoaders() {
		// The string names the id field each loader pages by; blog loaders use mode 0 and the
		// activity loader mode 1.
		blogLoader = new PagedDataLoader(new ArrayList(), "blogId", this);
		blogLoader.setMode(0);
		blogLoader.setSource(new ShopBlogListCallback(this));
		
		favoriteBlogLoader = new PagedDataLoader(new ArrayList(), "blogId", this);
		favoriteBlogLoader.setMode(0);
		favoriteBlogLoader.setSource(new ShopBlogLoader(this));

		activityLoader = new PagedDataLoader(new ArrayList(), "activityId", this);
		activityLoader.setMode(1);
		activityLoader.setSource(new ShopActivityLoader(this));

		merchantBlogLoader = new PagedDataLoader(new ArrayList(), "blogId", this);
		merchantBlogLoader.setMode(0);
		merchantBlogLoader.setSource(new ShopFeedLoader(this));
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		// Only the blog creation time gets custom formatting; every other view falls through to
		// the base binder.
		switch (view.getId()) {
		case R.id.textview_pager_blog_created_at:
			TextFormatUtils.setFormattedText((String) data, (TextView)view);
			return true;
		default:
			break;
		}
		return super.setViewValue(view, data, textRepresentation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result reaches one of the adapters only when its randomId equals the request code and
		// the result is RESULT_OK; cancelled results change nothing.
		if ((secondResultHandler != null) && (requestCode == secondResultHandler.randomId) && (resultCode == RESULT_OK))
			secondResultHandler.updateCountsFromResult(data);
		if ((blogListAdapter != null) && (requestCode == blogListAdapter.randomId) && (resultCode == RESULT_OK))
			blogListAdapter.updateCountsFromResult(data);

		return;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.actionbar_right_firstlayout) {
			// Menu labels depend on isFollowing, so the same list position means follow or
			// unfollow.
			String[] attentions = isFollowing ? new String[] { "取消关注", "短信分享", "取消" }
					: new String[] { "关注", "短信分享", "取消" };
			new AlertDialog.Builder(this).setItems(attentions, new ShopDialogClickListener(this)).show();
		} else if(id == R.id.actionbar_right_firstbtn){
			// When following, the user must confirm in a dialog first; otherwise the task is
			// enqueued at once, with no dialog.
			if (isFollowing) {
				DialogUtils.showTitledTwoButtonDialog(this, "提示", "您确定取消关注该商户？",
						"取消", "确定", new ShopCancelDialogListener(this),
						new ShopConfirmDialogListener(this));
			} else {
				TaskQueue.getInstance().enqueue(true, new ShopUnfollowTask(this));
			}
		} else if(id == R.id.BtnSend){
			InOutImageButton mButton = (InOutImageButton) findViewById(R.id.tab_layout_cancel_button);
			// Slides the cancel button in from (-6.67, 6) to its place over 300 ms;
			// animateMenuClose and animatePopupDismiss run the reverse path.
			TranslateAnimation top = new TranslateAnimation(-6.6666665F, 0.0F, 6.0F,
					0.0F);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(top);
			animationSet.setDuration(300L);
			mButton.setVisibility(View.VISIBLE);
			mButton.startAnimation(animationSet);
			v.setVisibility(View.GONE);
			popupSentWindow(v);
		} else if (id == R.id.map) {
			if (this.shop != null) {
				// Map data counts as present only when both latitude and longitude are nonzero; a
				// shop at exactly 0.0 on either axis gets the search prompt.
				if ((this.shop.getLatitude() != 0.0D) && (this.shop.getLongitude() != 0.0D)) {
					Intent intent = new Intent();
					intent.setClass(this, ShopMapActivity.class);
					intent.putExtra("shop", this.shop);
					startActivity(intent);
					return;
				}
				DialogUtils.showTitledTwoButtonDialog(this, "无地图数据", "该商户暂无地图信息，是否打开地图软件搜索",
						"取消", "搜索", new ShopDismissDialogListener(this),
						new ShopMapDialogListener(this));
			}
		} else if(id == R.id.attention){
			Intent intent = new Intent(this, HomeFollowListActivity.class);
			intent.putExtra("userid", shop.getCustomerId());
			startActivity(intent);
		} else if(id == R.id.fan){
			Intent intent = new Intent(this, HomeFansListActivity.class);
			intent.putExtra("userid", shop.getCustomerId());
			startActivity(intent);			
		} else if (id == R.id.addfriends) {
			Intent intent = new Intent();
			intent.setClass(this, InvitePublishActivity.class);
			intent.putExtra("shop", this.shop);
			startActivity(intent);
		} else if (id == R.id.call) {
			// The call dialog appears only when a phone number is set; an empty or null number
			// makes the tap do nothing.
			if (!TextUtils.isEmpty(shop.getPhone())) {
				new AlertDialog.Builder(this).setTitle("是否拨打电话？")
						.setItems(new String[]{"呼叫 " + this.shop.getPhone(), "取消"},
								new ShopPhoneDialogListener(this))
								.show();
			}
		} else if (id == R.id.shop_charm) {
			Intent intent = new Intent();
			intent.setClass(this, ShopChaimActivity.class);
			intent.putExtra("shopid", this.shopId);
			startActivity(intent);
		} else if(id == R.id.shop_error){
			Intent intent = new Intent();
			intent.setClass(this, ShopErrorActivity.class);
			intent.putExtra("shop", this.shop);
			startActivity(intent);
		} else if(id == R.id.shop_tab_1){
			viewPager.setCurrentItem(0);
		} else if(id == R.id.shop_tab_2){
			// currentTab may hold either the index 2 or the view id, so both are checked. A tap on
			// the tab that is already current opens the tabTitles dialog instead of paging.
			if(currentTab != R.id.shop_tab_2 && currentTab != 2){
				viewPager.setCurrentItem(1);
			} else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setItems(tabTitles, new ShopTabSelectListener(this));
				builder.show();	
			}
		} else if(id == R.id.shop_tab_3){
			viewPager.setCurrentItem(2);
		} else if(id == R.id.shop_tab_4){
			viewPager.setCurrentItem(3);
		}
	}
	
	/**
	 * 弹出发送菜单，已显示时关闭
	 */
	public void popupSentWindow(View v1) {
		// Acts as a toggle: a new popup is built when none exists or the old one is hidden;
		// otherwise the showing popup is dismissed.
		if ((popupWindow3 == null) || (!popupWindow3.isShowing())) {
			com.e.a.a_2.a(this, "点击_商户详情页_小蜜蜂");
			MobclickAgent.onEvent(MyApplication.getInstance(), "PublishBlog");

			View view = getLayoutInflater().inflate(R.layout.popupwindow_billboard,
					null);
			ImageView imageView = (ImageView) view.findViewById(R.id.arrow);
			ViewGroup menuTabView = (ViewGroup) view
					.findViewById(R.id.popup_menu_tab_container_id);

			// 测量View的宽高
			imageView.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));

			popupWindow3 = new PopupWindow(view, imageView.getMeasuredWidth(),
					imageView.getMeasuredHeight());
			
			popupWindow3.setOnDismissListener(new ShopPublishMenuDismissListener(this));
			popupWindow3.setOutsideTouchable(false); // 设置是否允许在外点击使其消失
			popupWindow3.setFocusable(true);
			popupWindow3.setBackgroundDrawable(new BitmapDrawable(getResources()));

			sendButton.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
							0, View.MeasureSpec.UNSPECIFIED));
			popupWindow3.showAsDropDown(v1);
			popupWindow3.setTouchInterceptor(new ShopPopupTouchListener(this, imageView));

			// Expects at least five menu children. Each gets a Boolean default tag (read later by
			// computeTabFlags as its selection state) and a separate keyed statusflag tag.
			for (int i = 0; i < 5; i++) {
				RelativeLayout layout = (RelativeLayout) menuTabView
						.getChildAt(i);
				layout.setTag(false);
				layout.setTag(R.id.statusflagID, true);
				layout.setOnClickListener(new ShopMenuItemClickListener(this, menuTabView, view, imageView));

				AnimationSet animationSet = new AnimationSet(true);

				AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1.0F);
				animationSet.addAnimation(alphaAnimation);
				// Staggers the fade-ins: for i = 0..4 the offsets are 0, 50, 100, 150 and 200 ms.
				animationSet.setStartOffset(200 * i / 4);

				// Each item shrinks from 1.4x to normal size around its own center as it fades in.
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.4F, 1.0F,
						1.4F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
						Animation.RELATIVE_TO_SELF, 0.5F);
				animationSet.addAnimation(scaleAnimation);
				animationSet.setDuration(200L);
				layout.startAnimation(animationSet);
			}
		} else {
			popupWindow3.dismiss();
		}
	}
	
	/**
	 * Must run after layout, because moveMarkerToTab reads view sizes, which are 0 before layout.
	 * Mapping 1 or 2 to a view id lets loadTop compare currentTab with view ids from then on.
	 */
	private void selectInitialTab() {
		if (this.currentTab == 1) {
			this.currentTab = R.id.shop_tab_1;
		}
		if (this.currentTab == 2) {
			this.currentTab = R.id.shop_tab_2;
		}
		switch (this.currentTab) {
		case R.id.shop_tab_1:
			moveMarkerToTab(this.tab_1);
			break;
		case R.id.shop_tab_2:
			moveMarkerToTab(this.tab_2);
			break;
		case R.id.shop_tab_3:
			moveMarkerToTab(this.tab_3);
			break;
		case R.id.shop_tab_4:
			moveMarkerToTab(this.tab_4);
		}
	}
	
	public void loadShopStatistics(View view) {
		// Enqueues the shop-statistics load with a one-slot argument array; the callback receives
		// the view to fill.
		TaskQueue.getInstance().enqueue(true, new ShopBaseLoadCallback(this, view), new Object[1]);
	}

	public void loadTop(View view) {
		if (!isTop) {
			selectInitialTab();
			isTop = true;
		}
		// Found only after selectInitialTab has added the "move" image to tabContainer, so the
		// one-time setup above must come first.
		ImageView moveView = (ImageView) tabContainer.findViewWithTag("move");
		boolean moved;
		int targetX;
		switch (view.getId()) {
		case R.id.shop_tab_1:
			if (currentTab != R.id.shop_tab_1) {
				// Centers the marker under the tab. Example: parent left 0, tab left 200, tab
				// width 100, marker width 40 gives 0 + 200 + 50 - 20 = 230.
				targetX = ((LinearLayout) tab_1.getParent()).getLeft() + tab_1.getLeft()
						+ tab_1.getWidth() / 2 - indicatorWidth / 2;
				currentTab = R.id.shop_tab_1;
				moved = true;
				break;
			}
			moved = false;
			targetX = 0;
			break;
		case R.id.shop_tab_2:
			if (currentTab != R.id.shop_tab_2) {
				targetX = ((LinearLayout) tab_2.getParent()).getLeft() + tab_2.getLeft()
						+ tab_2.getWidth() / 2 - indicatorWidth / 2;
				currentTab = R.id.shop_tab_2;
				moved = true;
				break;
			}
			moved = false;
			targetX = 0;
			break;
		case R.id.shop_tab_3:
			if (currentTab != R.id.shop_tab_3) {
				targetX = ((LinearLayout) tab_3.getParent()).getLeft() + tab_3.getLeft()
						+ tab_3.getWidth() / 2 - indicatorWidth / 2;
				currentTab = R.id.shop_tab_3;
				moved = true;
				break;
			}
			moved = false;
			targetX = 0;
			break;
		case R.id.shop_tab_4:
			if (currentTab != R.id.shop_tab_4) {
				targetX = ((LinearLayout) tab_4.getParent()).getLeft() + tab_4.getLeft()
						+ tab_4.getWidth() / 2 - indicatorWidth / 2;
				currentTab = R.id.shop_tab_4;
				moved = true;
				break;
			}
			moved = false;
			targetX = 0;
			break;
		default:
			moved = false;
			targetX = 0;
			break;
		}
		// Nothing happens when the tapped tab is already current or the view id is unknown.
		if (moved) {
			if (currentTab == R.id.shop_tab_2) {
				findViewById(R.id.imageview_horizontal_scrollview_arrow).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.imageview_horizontal_scrollview_arrow).setVisibility(View.GONE);
			}
			// 指示图从当前位置滑到选中的标签
			TranslateAnimation animation = new TranslateAnimation(indicatorX,
					targetX - indicatorOffset, 0.0F, 0.0F);
			indicatorX = targetX - indicatorOffset;
			animation.setDuration(300L);
			animation.setFillAfter(true);
			moveView.bringToFront();
			moveView.startAnimation(animation);
		}
	}
	
	/**
	 * Called with a page index. 0 starts the full shop load, 1 binds and starts the blog list, 2
	 * starts the activity list with pull and footer listeners, and any other position returns
	 * null.
	 */
	View loadTabContent(int position, View contentView) {
		switch(position) {
		//商户简介
		case 0:
			TaskQueue.getInstance().enqueue(true, new ShopFullLoadCallback(this, contentView), new Object[1]);
			break;
		//好友蜂闻
		case 1:
			blogListView = (PullToRefreshListView) contentView
					.findViewById(R.id.pulllistview);
			blogLoader.loadFirst();
			break;
		//用户发布
		case 2:
			activityListView = (PullToRefreshListView) contentView
					.findViewById(R.id.pulllistview);
			activityLoader.loadFirst();
			activityListView.setOnRefreshListener(new ShopDetailRefreshCallback(this));
			activityListView.setOnRefreshListenerFoot(new ShopRetryListener(this));
			break;
		default:
			contentView = null;			
		}
		return contentView;
	}

	/**
	 * Reverses the send-button slide over 300 ms while fading the arrow image over 400 ms; the
	 * listeners carry out the button swap and the menu teardown when each animation ends.
	 */
	final void animateMenuClose(ViewGroup menuTabView, View menuView, View imageView) {
		InOutImageButton sendButton = (InOutImageButton) findViewById(R.id.BtnSend);
		InOutImageButton cancelButton = (InOutImageButton) findViewById(R.id.tab_layout_cancel_button);

		AnimationSet as2 = new AnimationSet(true);
		TranslateAnimation mm = new TranslateAnimation(0.0F, -6.6666665F, 0.0F,
				6.0F);
		as2.addAnimation(mm);
		as2.setDuration(300L);
		as2.setAnimationListener(new ShopOutButtonAnimationListener(this,
				sendButton, cancelButton));
		cancelButton.startAnimation(as2);

		AnimationSet animationSet2 = new AnimationSet(true);
		animationSet2.addAnimation(new AlphaAnimation(1.0F, 0.0F));
		animationSet2.setDuration(400L);
		animationSet2.setAnimationListener(new ShopPublishAnimationListener(this,
				menuTabView, menuView));
		imageView.startAnimation(animationSet2);
	}
	
	/**
	 * The fade-out runs only if the popup is still showing, and its listener receives the popup.
	 * The cancel button slides back either way, with a different end listener than in
	 * animateMenuClose.
	 */
	void animatePopupDismiss(PopupWindow popupWindow) {
		LayoutInflater inf = getLayoutInflater();
		View view = popupWindow.getContentView();
		ImageView imageView = (ImageView) view.findViewById(R.id.arrow);
		ViewGroup menuTabView = (ViewGroup) view
				.findViewById(R.id.popup_menu_tab_container_id);

		InOutImageButton sendButton = (InOutImageButton) findViewById(R.id.BtnSend);
		InOutImageButton cancelButton = (InOutImageButton) findViewById(R.id.tab_layout_cancel_button);

		if (popupWindow.isShowing()) {
			AnimationSet animationSet2 = new AnimationSet(true);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
			animationSet2.addAnimation(alphaAnimation);
			animationSet2.setDuration(400L);

			animationSet2.setAnimationListener(new ShopMenuCloseAnimationListener(this,
					menuTabView, popupWindow));
			imageView.startAnimation(animationSet2);		
		}
		AnimationSet as2 = new AnimationSet(true);
		TranslateAnimation mm = new TranslateAnimation(0.0F, -6.6666665F, 0.0F,
				6.0F);
		as2.addAnimation(mm);
		as2.setDuration(300L);

		as2.setAnimationListener(new ShopInButtonAnimationListener(this,
				sendButton, cancelButton));
		cancelButton.startAnimation(as2);		
	}
	
	/**
	 * Replaces the tab's static "first" image with a movable "move" image in tabContainer at the
	 * same spot. Left and top margins add the image offset to its parent's offset so the position
	 * is in container coordinates.
	 */
	private void moveMarkerToTab(RelativeLayout caller) {
		ImageView imageV = (ImageView) caller.findViewWithTag("first");

		// Size comes from the laid-out view; before layout both are 0.
		this.indicatorWidth = imageV.getWidth();
		this.indicatorHeight = imageV.getHeight();
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				this.indicatorWidth, this.indicatorHeight);

		localLayoutParams.leftMargin = (imageV.getLeft() + 
				((RelativeLayout) imageV.getParent()).getLeft());
		localLayoutParams.topMargin = (imageV.getTop() + 
				((RelativeLayout) imageV.getParent()).getTop());

		this.indicatorOffset = (imageV.getLeft() + 
				((RelativeLayout) imageV.getParent()).getLeft());

		ImageView imageM = new ImageView(this);
		imageM.setTag("move");
		imageM.setImageResource(R.drawable.honeycomb_home_move);

		// The static image is removed, so this must happen only once per tab, as the isTop guard
		// ensures.
		caller.removeView(imageV);
		this.tabContainer.addView(imageM, localLayoutParams);
	}
	
	/**
	 * Enforces exclusivity among the five Boolean tags, reads them into selected0..4, builds a
	 * flag value, and shows each item's check image to match its tag. Every child must already
	 * hold a Boolean tag, as popupSentWindow sets.
	 */
	public int computeTabFlags(ViewGroup menu,
			View v) {
		StatusFlags flags = new StatusFlags();

		int index = menu.indexOfChild(v);

		RelativeLayout imageLayout0 = (RelativeLayout) menu.getChildAt(0);
		RelativeLayout imageLayout1 = (RelativeLayout) menu.getChildAt(1);
		RelativeLayout imageLayout2 = (RelativeLayout) menu.getChildAt(2);
		RelativeLayout imageLayout3 = (RelativeLayout) menu.getChildAt(3);
		RelativeLayout imageLayout4 = (RelativeLayout) menu.getChildAt(4);
		
		// Clears the tags that conflict with the tapped item: 0 clears all others, 1 and 4 clear
		// each other and 0, and 2 and 3 clear each other and 0. The tapped item's own tag is not
		// changed here.
		if ((index != 0) && (index != 1) && (index != 4)) {
			if (index == 2) {
				menu.getChildAt(3).setTag(false);
				menu.getChildAt(0).setTag(false);
			} else {
				menu.getChildAt(2).setTag(false);
				menu.getChildAt(0).setTag(false);
			}
		} else
			switch (index) {
			case 0:
				menu.getChildAt(1).setTag(false);
				menu.getChildAt(4).setTag(false);
				
				menu.getChildAt(2).setTag(false);
				menu.getChildAt(3).setTag(false);
				break;
			case 1:
				menu.getChildAt(0).setTag(false);
				menu.getChildAt(4).setTag(false);
				break;
			case 4:
				menu.getChildAt(1).setTag(false);				
				menu.getChildAt(0).setTag(false);
			}
		this.selected0 = ((Boolean) imageLayout0.getTag()).booleanValue();
		this.selected1 = ((Boolean) imageLayout1.getTag()).booleanValue();
		this.selected2 = ((Boolean) imageLayout2.getTag()).booleanValue();
		this.selected3 = ((Boolean) imageLayout3.getTag()).booleanValue();
		this.selected4 = ((Boolean) imageLayout4.getTag()).booleanValue();

		// Later setType and setStatus calls overwrite earlier ones. Example: selected1 and
		// selected4 both true gives type 32; selected2 and selected3 both true gives status 2.
		if (this.selected0) {
			flags.setType(16);
			flags.setStatus(0);
			menu.getChildAt(1).setTag(false);
			menu.getChildAt(4).setTag(false);
			
			menu.getChildAt(2).setTag(R.id.statusflagID, true);
			menu.getChildAt(3).setTag(R.id.statusflagID, true);
		} else {
			menu.getChildAt(2).setTag(R.id.statusflagID, true);
			menu.getChildAt(3).setTag(R.id.statusflagID, true);
		}
		
		if (this.selected1) {
			flags.setType(64);
			menu.getChildAt(1).setTag(true);
			
			menu.getChildAt(0).setTag(false);
			menu.getChildAt(4).setTag(false);
		}
		
		if (this.selected4) {
			flags.setType(32);
			menu.getChildAt(4).setTag(true);
			
			menu.getChildAt(0).setTag(false);
			menu.getChildAt(1).setTag(false);
		}

		if (this.selected2) {
			flags.setStatus(1);
		}
		if (this.selected3) {
			flags.setStatus(2);
		}
		// Visibility follows the tags after all the clearing above, so an item cleared on this
		// pass loses its check image at once.
		for (int i = 0; i < 5; i++) {
			View view = menu.getChildAt(i);
			boolean selected = ((Boolean) view.getTag()).booleanValue();
			if (selected) {
				((ImageView) view.findViewById(R.id.popup_menu_item_image_id))
						.setVisibility(View.VISIBLE);
			} else {
				((ImageView) view.findViewById(R.id.popup_menu_item_image_id))
						.setVisibility(View.GONE);
			}
		}
		// The flags are combined by StatusFlags.getFlags.
		return flags.getFlags();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back with the publish popup still open closes it and reloads page 0's content, so
		// the shop profile is fetched again.
		if(popupWindow3 != null && popupWindow3.isShowing()){
			popupWindow3.dismiss();
			if(this.pageViews != null && this.pageViews.size() > 0) {
				loadTabContent(0, (View) this.pageViews.get(0));
			}
		}
	}
	
}
