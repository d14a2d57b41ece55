/*
 * Collects a new shop's name, category, city and phone, lets the user pick its position on a map,
 * and then queues a ShopSaveTask. onCreate picks a result handler from the "from_activity_num"
 * extra, then runs bindViews, initMapController and initAnimators in that order, because the
 * animators copy the sizes that bindViews measures; it starts location last. applyLocation takes a
 * fix, stores it as both the current and the phone position, and places a marker. The add button
 * expands the map with three animators. The action bar button or the back key collapses it again,
 * and the button also takes the map centre as the shop position.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.d.a.l;
import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseHoneycombActivity;
import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;
import com.pellevel.honeycomb.serializable.bean.Region;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PellevelButton;

public class ShopAddActivity extends BaseHoneycombActivity {
    ImageView shopImage;
    /**
     * 1-based index into AppConfig.CATEGORIES: the default 5 matches the CATEGORIES[4] text set in
     * bindViews, and showCategoryDialog subtracts 1 to mark the checked item.
     */
    int categoryIndex = 5;
    TextView categoryText;
    EditText nameInput;
    EditText contactInput;
    TextView locateText;
    RelativeLayout pickerLayout;
    RelativeLayout locateLayout;
    ImageView locateIcon;

    MapView mapView;
    Button saveButton;
    Shop shop;
    /**
     * 来自mapview的地图控制
     */
    private MapController mapController;
    /**
     * 定位客户端
     */
    LocationClient locationClient;
    /**
     * True while the map is expanded for choosing a position. It makes the action bar button save
     * the map centre instead of submitting, and makes the back key collapse the map instead of
     * leaving.
     */
    boolean editingLocation = false;
    private TextView cityText;
    private String cityName;
    int cityId;

    /**
     * Forward animators started by save(); each has a reverse twin below, and all are built in
     * initAnimators from the same measured sizes.
     */
    private l topShrinkAnimator;
    private l mapGrowAnimator;
    private l widthShrinkAnimator;

    // 当前选定位置的经纬度
    double latitude;
    double longitude;
    private l topGrowAnimator;
    private l mapShrinkAnimator;
    private l widthGrowAnimator;
    private ShopMapOverlay locationOverlay;
    /**
     * Marker for the confirmed map centre; onKeyDown adds it again when the user backs out of
     * editing after confirming.
     */
    ShopMapOverlay selectedOverlay;

    // 手机定位位置
    double savedLatitude;
    double savedLongitude;
    // 隶属于哪个activity
    Intent intent = null;
    // 按来源activity决定的处理方式
    ShopResultCallback sourceStrategy;

    /**
     * Set only once the user confirms a map position; until then, submitting first shows a
     * confirmation dialog.
     */
    private Boolean positionSaved = false;

    // 收起时mapview的宽度
    private int contentWidth = 0;
    private int screenWidth = 0;
    /**
     * Placeholder sizes in pixels; bindViews replaces both with measured values before
     * initAnimators reads them.
     */
    private int mapCollapsedHeight = 190;
    private int mapExpandedHeight = 600;
    private int mapTopMargin = 0;

    void applyLocation(BDLocation location) {
        // A zero longitude counts as a failed fix. Only a successful fix loads nearby shops.
        if (location.a() != 0) {
            // Only this branch queues NearbyShopLoadTask; the fallback branch below loads no
            // nearby shops.
            TaskQueue.getInstance().enqueue(false, new NearbyShopLoadTask(ShopAddActivity.this, location));
        } else {
            Toast.makeText(this, "手机定位失败,请自行选择位置", Toast.LENGTH_SHORT).show();
            RegionRepository r = new RegionRepository();
            // 如果Region repository中没找到当前城市的经纬度，就使用北京的
            Region region = r.getRegion(UserDataManager.getInstance().getCityId());
            // -1 marks a region with no stored coordinate, so either missing value switches the
            // lookup to the fallback region.
            if (region.getLongitudeValue() == -1 || region.getLatitudeValue() == -1) {
                region = r.getRegion(110100);
            }
            // Writing the fallback coordinates into the location lets the rest of the method treat
            // it exactly like a real fix.
            location.a(region.getLongitudeValue());
            location.b(region.getLatitudeValue());
        }
        // The map takes integer coordinates scaled by one million and truncated; for example,
        // 39.9042 becomes 39904200. onClick reverses this by dividing by 1E3 twice.
        int lat = (int) (location.b() * 1000.0 * 1000.0);
        int lng = (int) (location.a() * 1000.0 * 1000.0);
        this.latitude = location.b();
        this.longitude = location.a();
        // The saved copies keep the phone's position, while latitude and longitude are overwritten
        // with the map centre when the user confirms a pick.
        this.savedLatitude = latitude;
        this.savedLongitude = longitude;
        GeoPoint point = new GeoPoint(lat, lng);
        mapController.b(point);

        // Removing the earlier position marker keeps repeated fixes from stacking several markers
        // on the map.
        if (locationOverlay != null && mapView.getOverlays() != null && mapView.getOverlays().size() > 0) {
            mapView.getOverlays().remove(locationOverlay);
        }
        Drawable markerLocation = getResources().getDrawable(R.drawable.icon_me);
        // A drawable's bounds start empty, so they are set from its intrinsic size before the
        // overlay draws it.
        markerLocation.setBounds(0, 0, markerLocation.getIntrinsicWidth(), markerLocation.getIntrinsicHeight());
        locationOverlay = new ShopMapOverlay(markerLocation, this, point.b(), point.a(), "");
        mapView.getOverlays().add(locationOverlay);
    }

    /**
     * 初始化MapController
     */
    private void initMapController() {
        mapController = mapView.getController();
        mapController.c(16);
    }

    /**
     * Enters map-editing mode: the action bar button becomes 保存, and the margin, height and width
     * animators start together so the map grows from its card to the area below the title bar.
     */
    final void save() {
        editingLocation = true;
        setActionBarText("保存", 1);
        setTitleBarColors(R.string.sa_title_map_str, Color.WHITE);
        // 地图上移
        topShrinkAnimator.a();
        // 地图动画展开
        mapGrowAnimator.a();
        // 宽度动画 使得地图能全屏显示
        widthShrinkAnimator.a();

    }

    /**
     * Builds three forward/reverse pairs over margin, height and width. The int arrays copy
     * mapTopMargin, mapCollapsedHeight, mapExpandedHeight, contentWidth and screenWidth at this
     * moment, so this must run after bindViews has measured them; otherwise the defaults (0, 190,
     * 600) would be animated.
     */
    private void initAnimators() {
        MarginTopAnimListener topAnimListener = new MarginTopAnimListener(this);
        WidthAnimListener widthAnimListener = new WidthAnimListener(this);
        HeightAnimListener heightAnimListener = new HeightAnimListener(this);
        topShrinkAnimator = l.a(new int[]{mapTopMargin, 0});
        topShrinkAnimator.a(topAnimListener);
        mapGrowAnimator = l.a(new int[]{mapCollapsedHeight, mapExpandedHeight});
        mapGrowAnimator.a(heightAnimListener);
        widthShrinkAnimator = l.a(new int[]{contentWidth, screenWidth});
        widthShrinkAnimator.a(widthAnimListener);
        // Only the width animators carry a second listener: MapOverlayHideListener here and
        // MapOverlayShowListener on the reverse.
        widthShrinkAnimator.a(new MapOverlayHideListener(this));

        // All six animators last 300 ms, so the margin, height and width changes finish together.
        topShrinkAnimator.a(300L);
        mapGrowAnimator.a(300L);
        widthShrinkAnimator.a(300L);

        topGrowAnimator = l.a(new int[]{0, mapTopMargin});
        topGrowAnimator.a(topAnimListener);
        topGrowAnimator.a(300L);
        mapShrinkAnimator = l.a(new int[]{mapExpandedHeight, mapCollapsedHeight});
        mapShrinkAnimator.a(heightAnimListener);
        mapShrinkAnimator.a(300L);
        widthGrowAnimator = l.a(new int[]{screenWidth, contentWidth});
        widthGrowAnimator.a(widthAnimListener);
        widthGrowAnimator.a(300L);
        widthGrowAnimator.a(new MapOverlayShowListener(this));
    }

    private void startLocating() {

        // The client is created and configured only once; later calls, such as tapping the locate
        // row, reuse it.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.a(true);
            option.b("detail");
            option.a("gcj02"); // 设置坐标类型
            option.a(5000);
            locationClient.a(option);
        }
        // A new ShopLocationListener is registered on every call, including repeat calls.
        locationClient.b(new ShopLocationListener(this));
        if (!locationClient.b())
            locationClient.c();
    }

    /**
     * Longitude comes before latitude in this parameter list, and onClick passes them in that
     * order.
     */
    public void submitShop(String name, int shopCategory, double longitude, double latitude, int shopCityId, String shopPhone) {
        TaskQueue.getInstance().enqueue(true, new ShopSaveTask(this, name, shopCategory, longitude, latitude, shopCityId, shopPhone), null);
    }

    public void bindViews() {
        categoryText = (TextView) findViewById(R.id.category_spinner);
        // Index 4 is the entry for the default categoryIndex of 5.
        categoryText.setText(AppConfig.CATEGORIES[4]);
        cityText = (TextView) findViewById(R.id.spinner_city);
        cityText.setText(cityName);
        cityText.setOnClickListener(ShopAddActivity.this);
        nameInput = (EditText) findViewById(R.id.input_name);
        contactInput = (EditText) findViewById(R.id.contact_input);
        locateText = (TextView) findViewById(R.id.locate_text);
        findViewById(R.id.shopadd_locate_layout).setOnClickListener(ShopAddActivity.this);
        findViewById(R.id.shop_category).setOnClickListener(ShopAddActivity.this);
        ((PellevelButton) findViewById(R.id.btn_add)).setOnClickListener(ShopAddActivity.this);
        saveButton = (Button) findViewById(R.id.btn_add);
        // An optional "shopname" extra prefills the name field.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("shopname"))) {
            nameInput.setText(getIntent().getStringExtra("shopname"));
        }
        shopImage = (ImageView) findViewById(R.id.shop_image);
        pickerLayout = (RelativeLayout) findViewById(R.id.picker_layout);
        locateLayout = (RelativeLayout) findViewById(R.id.sa_rl_tishitop);
        locateIcon = (ImageView) findViewById(R.id.locate_icon);
        View actionbarContent = findViewById(R.id.titlebar);
        // 设置地图的位置和大小

        View cityLayout = findViewById(R.id.shop_city_container);
        // Measuring with UNSPECIFIED specs gives both views a measured height before the first
        // layout pass, which the size calculations below need.
        cityLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        actionbarContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED));
        screenWidth = ScreenUtils.getScreenWidth(this);
        contentWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dipToPx(this, 20.0F);
        // The expanded map fills the screen below the status bar and the title bar.
        mapExpandedHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this) - actionbarContent.getMeasuredHeight();
        mapCollapsedHeight = ScreenUtils.dipToPx(this, 192.0F);
        // The collapsed map sits below the city row plus 20dp. For example, a 48px row with 10px
        // top padding, at a density where 20dp is 40px, gives a 98px margin.
        mapTopMargin = cityLayout.getPaddingTop() + cityLayout.getMeasuredHeight() + ScreenUtils.dipToPx(this, 20.0F);
        LayoutParams params = new LayoutParams(contentWidth, mapCollapsedHeight);
        params.setMargins(0, mapTopMargin, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.width = contentWidth;
        mapView.setLayoutParams(params);
        // The shop image gets the same LayoutParams object, so it fills the same rectangle as the
        // collapsed map.
        shopImage.setLayoutParams(params);

    }

    public void showCategoryDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        // The dialog's checked position is zero-based, hence categoryIndex - 1.
        ab.setTitle("请选择分类").setSingleChoiceItems(AppConfig.CATEGORIES, categoryIndex - 1, new ShopAddTypeDialogListener(this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is not started in this class; an OK result from it is passed on and this
        // screen closes.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
        // Request code 2 is the city picker opened from the city field; a result without a cityid
        // (-1) leaves the current city unchanged.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getIntExtra("cityid", -1) != -1) {
                    cityText.setText(data.getStringExtra("cityname"));
                    cityId = data.getIntExtra("cityid", -1);
                    cityName = data.getStringExtra("cityname");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both buttons share one handler, and editingLocation decides what it does: submit the
            // shop, or confirm the map centre as its position.
            case R.id.actionbar_right_firstbtn:
            case R.id.tab_bottombar_imagebutton_camera:
                if (!editingLocation) {
                    // An empty name stops first, then an unsaved position shows a dialog. Only
                    // when both checks pass is the shop submitted, with the current latitude and
                    // longitude, which hold either the phone fix or the confirmed map centre.
                    if (nameInput.getText().toString().length() == 0) {
                        Toast.makeText(ShopAddActivity.this, "商户名不能为空,请重新输入", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!positionSaved) {
                        DialogUtils.showTitledTwoButtonDialog(this, "还没有保存商户位置", "你还没有保存商户的位置，如果不保存，商户将会定位在你当前的位置", "返回编辑",
                                "确定", new ShopDialogDismissListener(this), new ShopSaveDialogListener(this));
                        break;
                    }
                    // 新商铺提交至服务器
                    submitShop(nameInput.getText().toString(), categoryIndex, longitude, latitude, cityId, contactInput.getText().toString());
                } else {
                    // 以地图中心作为商户位置保存
                    editingLocation = false;
                    setActionBarText("完成", 1);
                    setTitleBarColors(R.string.sa_title_str, Color.WHITE);
                    positionSaved = true;
                    // The projection turns the map view's centre pixel back into a map point, for
                    // example (540, 300) on a 1080x600 map.
                    GeoPoint point = mapView.getProjection().a(mapView.getWidth() / 2, mapView.getHeight() / 2);
                    // Dividing by 1E3 twice undoes the million scaling from applyLocation; for
                    // example, 39904200 becomes 39.9042.
                    latitude = (double) point.b() / 1E3 / 1E3;
                    longitude = (double) point.a() / 1E3 / 1E3;
                    saveButton.setTextColor(getResources().getColor(R.color.color_0023));
                    saveButton.setText(R.string.sa_sel_btn_str);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shoploaction);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    selectedOverlay = new ShopMapOverlay(drawable, this, point.b(), point.a(), "");
                    mapView.getOverlays().add(selectedOverlay);

                    // The reverse animators shrink the map back to its card size.
                    topGrowAnimator.a();
                    mapShrinkAnimator.a();
                    widthGrowAnimator.a();

                }
                break;
            case R.id.shop_category:
            case R.id.category_spinner:
                showCategoryDialog();
                break;
            // Tapping the locate row asks for a new fix through startLocating.
            case R.id.shopadd_locate_layout:
                // 开始定位
                locateText.setText("正在定位");
                startLocating();
                break;
            case R.id.btn_add:
                save();
                break;
            case R.id.spinner_city:
                Intent ctiyIntent = new Intent();
                ctiyIntent.setClass(ShopAddActivity.this, CityChoiceFirstActivity.class);
                // The result comes back to onActivityResult under request code 2.
                startActivityForResult(ctiyIntent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarText("完成", 1);
        setTitleButtonListener(this, 1);
        super.setTitleBarColors(R.string.sa_title_str, Color.WHITE);
        // 商铺所在城市信息
        cityId = UserDataManager.getInstance().getCityId();
        cityName = UserDataManager.getInstance().getCityName();

        // 获取隶属于哪个activity
        intent = getIntent();
        int fromActivity = intent.getIntExtra("from_activity_num", -1);
        // A missing extra selects ShopAddFinisher; 1, 2 and 3 select the other handlers, and any
        // other value leaves sourceStrategy null.
        if (fromActivity == -1) {
            sourceStrategy = new ShopAddFinisher(this);
        } else {
            switch (fromActivity) {
                case 1:
                    sourceStrategy = new ShopSaveResultListener(this);
                    break;
                case 2:
                    sourceStrategy = new ShopSaveResultListenerAlt(this);
                    break;
                case 3:
                    sourceStrategy = new ShopFinishListener(this);
                    break;
                default:
                    break;
            }
        }
        // 地图
        mapView = (MapView) findViewById(R.id.shopadd_map_view);
        mapView.setMapMoveEnable(true);
        mapView.setOnClickListener(new ShopSubmitClickListener(this));
        mapView.setOnTouchListener(new ShopMapTouchListener(this));
        // bindViews must come before initAnimators, which copies the sizes it measures; location
        // starts last, after the map controller exists.
        bindViews();
        initMapController();
        initAnimators();
        // 直接开始定位
        startLocating();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while editing collapses the map instead of leaving, and returns true so the key is
        // consumed; any other case gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editingLocation) {
                // 退出编辑，所有组件回到原有位置
                if (positionSaved) {
                    // If a position was confirmed earlier, its marker is added again and the map
                    // is recentred on it; without one, only the layout is restored.
                    mapView.getOverlays().add(selectedOverlay);
                    if (mapController != null) {
                        GeoPoint point = selectedOverlay.a(0).c();
                        mapController.b(point);
                    }
                }
                editingLocation = false;
                setActionBarText("完成", 1);
                setTitleBarColors(R.string.sa_title_str, Color.WHITE);
                topGrowAnimator.a();
                mapShrinkAnimator.a();
                widthGrowAnimator.a();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
