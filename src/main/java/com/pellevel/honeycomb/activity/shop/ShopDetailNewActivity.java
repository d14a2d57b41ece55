/*
 * Shows a shop's detail screen: four tabs above a ViewFlow pager, an arrow marker that slides
 * under the selected tab, and buttons that open map, phone and correction screens. onCreate gets
 * the shop or its id from the intent, gives all four tabs one shared click listener and puts a
 * static arrow at the bottom of the first tab. The first loadTop call swaps that arrow for a
 * movable copy in indicatorLayout. Each later tab change turns the pager and animates the copy,
 * using the markerOffset and indicatorX state that both methods share. setViewValue binds a shop
 * image loaded through ImageCache.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.serializable.bean.ShopStatistics;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshListView;
import com.pellevel.library.utils.pager.ViewFlow;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailNewActivity  extends BaseActionBarActivity{
	PullToRefreshListView firstListView;
	PullToRefreshListView secondListView;
	PullToRefreshListView thirdListView;
	BlogListAdapter firstAdapter;
	private BlogListAdapter secondAdapter;
	ViewFlow tabPager;
	
	private LinearLayout listContainer = null;

	private int markerWidth;
	private int markerHeight;;
	/**
	 * Left position of the movable arrow inside indicatorLayout; animation targets subtract it so
	 * they become translations from that laid-out spot.
	 */
	private int markerOffset;
	LinearLayout headerLayout;

	private RelativeLayout indicatorLayout;
	private RelativeLayout tabOne;
	private RelativeLayout tabTwo;
	private RelativeLayout tabThree;
	private RelativeLayout tabFour;
	private ImageView firstIndicator;
	/**
	 * Current horizontal translation of the movable arrow, used as the start of the next animation
	 * so consecutive moves chain without a jump.
	 */
	private int indicatorX;
	BindingAdapter sectionAdapter1;
	BindingAdapter sectionAdapter2;
	BindingAdapter sectionAdapter3;
	/**
	 * Holds the view id of the selected tab; the initial 1 is replaced by R.id.tab_one in onCreate
	 * before any click can arrive.
	 */
	int selectedTab = 1;
	/**
	 * Stays false until loadTop has built the movable arrow once.
	 */
	private boolean indicatorReady = false;
	private final String[] tabTitles = new String[]{"View1","View2","View3","View4"};
	
			
	ArrayList pendingItems = new ArrayList();
	private List cachedItems = new ArrayList();
	List firstItems= new ArrayList();
	List secondItems = new ArrayList();
	List thirdItems = new ArrayList();
	List fourthItems = new ArrayList();
	private float lastTouchX = 0;
	private float lastTouchY = 0;	
	private Boolean loadingFlag= false;

	Shop shop = null;
	long shopId = -1;
	private Intent intent = null;
	 boolean isCollapsed = false;	 
	 boolean isRefreshing = false;
	 ImageCache imageLoader = ImageCache.getInstance();
	 ShopStatistics shopStatistics = null;
	 private View.OnClickListener tabClickListener = new LoadTopClickListener(this);
	/**
	 * 所有组件初始化
	 */
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	       
	        intent = getIntent();
	        // A passed Shop wins; otherwise only the long shopid extra is read, and shopId stays
	        // -1 when neither extra is present.
	        shop = (Shop)intent.getSerializableExtra("shop");
	        if(shop==null){
	        	shopId = intent.getLongExtra("shopid", -1);
	        } else{
	        	shopId = shop.getShopId();
	        }
	        
	        setActionBarTitles("商户详情", null);
	        listContainer = (LinearLayout)findViewById(R.id.list_container);
	        firstAdapter = new BlogListAdapter(this, this, firstItems, firstListView);
	        secondAdapter = new BlogListAdapter(this, this, secondItems, secondListView);
	        indicatorLayout = (RelativeLayout)findViewById(R.id.indicator_layout);
	        headerLayout = (LinearLayout)findViewById(R.id.header_layout);
	        tabOne = (RelativeLayout)findViewById(R.id.tab_one);
	        tabOne.setOnClickListener(tabClickListener);
	        tabTwo = (RelativeLayout)findViewById(R.id.tab_two);
	        tabTwo.setOnClickListener(tabClickListener);
	        tabThree = (RelativeLayout)findViewById(R.id.tab_three);
	        tabThree.setOnClickListener(tabClickListener);
	        tabFour = (RelativeLayout)findViewById(R.id.tab_four);
	        tabFour.setOnClickListener(tabClickListener);
	        //第一个tab底部居中放置初始箭头
	        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
	        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        // The static arrow sits bottom-centre in tab one and is tagged first so
	        // createMoveMarker can find and replace it.
	        firstIndicator = new ImageView(this);
	        firstIndicator.setTag("first");
	        firstIndicator.setImageResource(R.drawable.icon_up);
	        tabOne.addView(firstIndicator, indicatorParams);
	        selectedTab = R.id.tab_one;
	        tabPager = new ViewFlow(this);
	        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
	        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        // Weight 1 lets the pager take the space left over in listContainer.
	        pagerParams.weight = 1.0F;
	        tabPager.setAdapter(new ShopDetailPagerAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, tabTitles));
	        listContainer.addView(tabPager, pagerParams);
	}	
     /**
	 * 动态创建箭头，根据tabLayout的位置创建箭头
	 * 
	 * @param tabLayout
	 */
	private void createMoveMarker(RelativeLayout tabLayout) { 
			RelativeLayout.LayoutParams layoutParams;
			ImageView positionView;
			ImageView moveView;
			//动态加载箭头图片
			positionView = (ImageView) tabLayout.findViewWithTag("first");
			// Sizes and positions come from laid-out views, and Android reports zero before
			// layout, so this must run after layout; loadTop calls it lazily for that reason. The
			// given tab must contain the view tagged first.
			markerWidth = positionView.getWidth();
			markerHeight = positionView.getHeight();
			layoutParams = new RelativeLayout.LayoutParams(
					markerWidth, markerHeight);

			// The arrow's left inside its tab plus the tab's left inside its parent places the
			// copy over the original in indicatorLayout's coordinates.
			layoutParams.leftMargin =
					0
					+ positionView.getLeft()
					+ ((RelativeLayout) positionView.getParent()).getLeft();
			layoutParams.topMargin = 0+positionView.getTop()+((RelativeLayout) positionView.getParent()).getTop();
			 
			markerOffset = positionView.getLeft()+((RelativeLayout) positionView.getParent()).getLeft();
			moveView = new ImageView(this);
			moveView.setTag("move");
			moveView.setImageResource(R.drawable.icon_up);
			indicatorLayout.addView(moveView, layoutParams);
			// Removing the static arrow leaves only the movable copy, which loadTop finds by its
			// move tag.
			tabLayout.removeView(positionView);

	}
	
	
	/**
	 * 
	 * 根据布局资源ID加载view
	 * 
	 * @param resource
	 * @return
	 */
	final View inflateView(int resource){
		
		// Inflating with a null parent returns the view unattached, so the caller decides where it
		// goes.
		return ((LayoutInflater) ShopDetailNewActivity.this.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(resource, null);
	}
	
	
	  /**
	   *  由选中tab上的first视图生成可移动的箭头
	 */
	private void initIndicator() {
		// Runs before loadTop updates selectedTab, so the marker is built from the previously
		// selected tab, normally tab one, the only tab given a first arrow.
		switch (selectedTab){
		case R.id.tab_one:
			createMoveMarker(tabOne);
			break;
		case R.id.tab_two:
			createMoveMarker(tabTwo);
			break;
		case R.id.tab_three:
			createMoveMarker(tabThree);
			break;
		case R.id.tab_four:
			createMoveMarker(tabFour);
			break;
		default:
			break;
		}
		
	}	
	
	/**
	 * 实现tab切换时箭头的移动动画
	 * 
	 * @param view
	 */
	public void loadTop(final View view){	
		int newX = 0;
		ImageView moveMarker = null;
		boolean needMove = false;
		if(!indicatorReady){
			initIndicator();//初始化， 给tab上面生成可动的指标（箭头图片）
			indicatorReady = true;
		}
		moveMarker = (ImageView) indicatorLayout.findViewWithTag("move");
		//判断点击的哪个tab
		switch (view.getId()){
		case R.id.tab_one:
			 
			// Clicking the tab that is already selected changes nothing: no pager move and no
			// animation.
			if (selectedTab != R.id.tab_one){
				//marker选中的tab  的centerX
				newX = tabOne.getWidth()/2+
						tabOne.getLeft() + ((LinearLayout) tabOne.getParent()).getLeft() - markerWidth/2;
				selectedTab = R.id.tab_one;			
				needMove = true;
				tabPager.setSelection(0);
			}
			break;
		case R.id.tab_two:
			 
			if (selectedTab != R.id.tab_two){
				newX = tabTwo.getWidth()/2+
						tabTwo.getLeft() + ((LinearLayout) tabTwo.getParent()).getLeft() - markerWidth/2;
				selectedTab = R.id.tab_two;
				needMove = true;
				tabPager.setSelection(1);
			}
			break;
		case R.id.tab_three:
			if (selectedTab != R.id.tab_three){
				newX = tabThree.getWidth()/2+
						tabThree.getLeft() + ((LinearLayout) tabThree.getParent()).getLeft() - markerWidth/2;
				selectedTab = R.id.tab_three;
				needMove = true;
				tabPager.setSelection(2);
			}
			break;
        case R.id.tab_four:
			if (selectedTab != R.id.tab_four){
				newX = tabFour.getWidth()/2+
						tabFour.getLeft() + ((LinearLayout) tabFour.getParent()).getLeft() - markerWidth/2;
				selectedTab = R.id.tab_four;
				needMove = true;
				tabPager.setSelection(3);
			}
			break;
		default:
			break;
		}
		
		if(needMove){				
			//动态移动箭头
			TranslateAnimation animation = new TranslateAnimation(indicatorX,
					newX-markerOffset, 0, 0);
			indicatorX = newX-markerOffset;
			animation.setDuration(400);
			// Without fillAfter the arrow would snap back to markerOffset when the animation ends,
			// since only its drawing is translated.
			animation.setFillAfter(true);
			// Raises the arrow above its siblings in indicatorLayout so the tabs do not cover it
			// while it moves.
			moveMarker.bringToFront();
			moveMarker.startAnimation(animation);
				
		}
	}
	@Override
	public Object bindValue(View view,Object value){
		// Passes the binding straight to the base class unchanged.
		return super.bindValue(view, value);
		
	}
	//加载商户详情统计信息
	public void loadShopStatistics(final View view){
		// LoadShopStatsCallback does the work and handles the result; it receives this activity
		// and the clicked view, and the argument array holds one null slot.
		TaskQueue.getInstance().enqueue(true,new LoadShopStatsCallback(this,view), new Object[1]);
	}
	@Override
	public boolean setViewValue(View view, Object value, String textRepresentation) {
		boolean result = true;
		switch(view.getId()){
		case R.id.personImageView:	
			// The value is an image path that is put into an image-server address that asks for
			// width 150.
			String balanceStatus = (String)value;
			ImageView iv = (ImageView)view;
			if(!TextUtils.isEmpty(balanceStatus)){
				Drawable drawable = imageLoader.loadDrawable("http://img.picserver.example/show?src=http://www.shopfiles.example:8099/files"+balanceStatus+"&w=150",
						iv, new DetailImageLoadCallback(this));
				// A drawable returned at once gets a shadow before display, and the cast assumes
				// the cache returns a BitmapDrawable; on null the image is cleared.
				if(drawable!=null){
					BitmapDrawable bmpDraw = (BitmapDrawable) drawable;
					Bitmap b = bmpDraw.getBitmap();	
					b = BitmapUtils.addShadow(b);
					iv.setImageBitmap(b);
				} else{
					iv.setImageDrawable(null);
				}
			} else{
				// An empty path hides the image view entirely, not just its picture.
				iv.setImageDrawable(null);
				iv.setVisibility(View.GONE);
			}
			break;		
		default:
			// Returning false reports that this view was not bound here, leaving it to the
			// caller's own binding.
			result = false;
			break;
		}
		return result;
	}

	//地图按钮进入地图页面，电话图片进入ShopChaimActivity，纠错按钮进入纠错页面
	@Override		
	public void onClick(View v) {
		switch(v.getId()){
            //地图
		    case R.id.mapRightBtn:
		    	Intent mapIntent = new Intent();
		    	mapIntent.setClass(ShopDetailNewActivity.this, ShopMapActivity.class);
		    	// shop is null when the activity was opened with only a shopid, so the map and
		    	// correction screens then get a null shop, while the phone screen gets shopId,
		    	// which is set either way.
		    	mapIntent.putExtra("shop", shop);
		    	startActivity(mapIntent);
		        break;
		    //商户电话，打开ShopChaimActivity
		    case R.id.imgShopTel:
		    	Intent chShopIntent = new Intent();
		    	chShopIntent.setClass(ShopDetailNewActivity.this, ShopChaimActivity.class);
		    	chShopIntent.putExtra("shopid", shopId);
		    	startActivity(chShopIntent);
		        break;	        
		    //商户纠错
		    case R.id.btnFalsifyInfo:
		    	Intent btnFalsifyInfoIntent = new Intent();
		    	btnFalsifyInfoIntent.setClass(ShopDetailNewActivity.this, ShopErrorActivity.class);
		    	btnFalsifyInfoIntent.putExtra("shop", shop);
		    	startActivity(btnFalsifyInfoIntent);
		    	break;
		    default:
		    	break;
		}
		
	}	
	
}
