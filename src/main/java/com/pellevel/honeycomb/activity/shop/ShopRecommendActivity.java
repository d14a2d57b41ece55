/*
 * Shows shop recommendations in one of two modes chosen by the "shoppage" extra. Mode 0 is a
 * pull-to-refresh list paged by PagedDataLoader with ShopFriendListLoader as its source; mode 1
 * loads through ShopEditorLoadTask. Work is queued on TaskQueue as task objects built with this
 * activity. Fields are package-private, and several, such as cityThemes and shopId, are never
 * assigned here, so any loaded value must come from outside this class. setupButtons rewires the
 * two filter buttons per mode, while setViewValue and bindValue bind adapter rows.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.serializable.bean.ShopEditor;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.widget.PullToRefreshListView;
import com.pellevel.honeycomb.widget.picker.WheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopRecommendActivity extends BaseActionBarActivity {

    List themes;
    List items;
    /**
     * Read by showCityPopup, which needs it non-null; an empty list swaps the popup title for a
     * prompt to look at other cities.
     */
    List<ShopEditor> cityThemes;

    ListView listView;
    com.pellevel.honeycomb.adapter.BindingAdapter adapter;
    com.pellevel.honeycomb.adapter.BindingAdapter blogAdapter;
    List<City> shopList;

    /**
     * Set in onCreate from ScreenUtils and used as the target width of every scaled recommendation
     * image; it is 0 until onCreate runs.
     */
    int screenWidth;
    ImageView imageView;
    List<Category> shopBlogs;

    private ImageCache configHelper = ImageCache.getInstance();
    ImageLoader imageLoader = ImageLoader.getInstance();

    RelativeLayout headerLayout = null;

    String[] tags = null;

    int pageNum = 0;
    int sortMode = 0;
    private int pageType = 0; // 0: 好友推荐, 1: 编辑推荐
    /**
     * Default labels: categoryName feeds the mode-0 category button and cityName the mode-1 filter
     * button.
     */
    String categoryName = "全部分类";
    String cityName = "全部城市";
    int cityId = -1;
    /**
     * -1 means nothing loaded yet, the same unset value cityId uses; viewTheme refuses to open a
     * theme while shopId holds it.
     */
    long shopId = -1;
    PullToRefreshListView pullListView;
    int pageCount = 0;
    /**
     * Created only by initPage in mode 0; onActivityResult calls loadFirst on it to reload after a
     * city change.
     */
    PagedDataLoader shopLoader;

    boolean autoRefresh = true;
    /**
     * Mode 0 labels the city button with the city stored in UserDataManager and the category
     * button with categoryName. Mode 1 puts a refresh image on right-button slot 2, turns the city
     * button into a filter and turns the category button into a link to past themes. Any other
     * value changes nothing. It runs from initPage and, for mode 0, again from onResume.
     */
    final void setupButtons(int atype) {
        final UserDataManager dm = UserDataManager.getInstance();
        Button categoryButton = (Button)findViewById(R.id.cate);
        Button cityButton = (Button) findViewById(R.id.city);
        switch (atype) {
            case 0:
                cityButton.setText("城市：" + dm.getCityName());
                // cityClickListener is a field initialised at construction, so it already exists
                // when this runs from onCreate.
                cityButton.setOnClickListener(this.cityClickListener);

                categoryButton.setText("分类: " + categoryName);
                categoryButton.setOnClickListener(new OnRefreshClickListener(this));
                break;
            case 1:
                this.setRightButtonImage(R.drawable.icon_title_refresh, 2);

                cityButton.setText("筛选：" + cityName);
                cityButton.setOnClickListener(new ShopListRefreshClickListener(this));

                categoryButton.setText("查看过往专题");
                categoryButton.setOnClickListener(new OpenAgoRecommendListener(this));
                break;
            default:
                break;
        }
    }

    private void initPage() {
        listView = (ListView) findViewById(R.id.shop_recommend_listview);
        pullListView = (PullToRefreshListView) findViewById(R.id.shop_recommend_listview2);

        // A missing extra yields -1, and any value other than 0 or 1 falls back to 0, so pageType
        // only ever holds 0 or 1; for example, 5 becomes 0.
        pageType = getIntent().getIntExtra("shoppage", -1);
        if (pageType != 0 && pageType != 1) {
            pageType = 0;
        }

        String title = "";
        switch (pageType) {
            case 0:
                pullListView.setOnRefreshListener(new HeaderShowListener(this));
                pullListView.setOnRefreshListenerFoot(new HeaderHideListener(this));
                // Starts with an empty Shop list keyed by "shopId" in loader mode 1; the source is
                // attached before loadFirst requests the first page.
                shopLoader = new PagedDataLoader(new ArrayList<Shop>(), "shopId", this);
                shopLoader.setMode(1);
                shopLoader.setSource(new ShopFriendListLoader(this));
                shopLoader.loadFirst();

                setSecondaryButtonListener(new ListStartClickListener(this), 2);
                title = "好友推荐";
                break;
            case 1:
                // Passes -1 and -1L, the same unset values that cityId and shopId start with.
                loadRecommendPage(-1, -1L);
                setSecondaryButtonListener(new ReloadShopListClickListener(this), 2);
                title = "编辑推荐";
                break;
            default:
                break;
        }
        // Runs after the switch so the buttons follow the normalised pageType.
        setupButtons(pageType);
        setActionBarTitles(title, null);
    }

    /**
     * Until shopId changes from -1, the user gets a toast asking them to wait; otherwise
     * ThemeViewTask is queued.
     */
    final void viewTheme() {
        if (shopId == -1L) {
            DialogUtils.showToastMessage("请等待加载完成之后查看");
        } else {
            TaskQueue.getInstance().enqueue(true, new ThemeViewTask(this), null);
        }
    }

    /**
     * Handles views registered with this activity: the invite button opens ShopListActivity, the
     * popup's close button dismisses the popup and the category button reloads categories.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch(v.getId()) {
            case R.id.invite_userbutton:
                intent = new Intent();
                intent.setClass(this, ShopListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_close:
                popupWindow.dismiss();
                break;
            case R.id.cate:
                reloadData();
                break;
            default:
                break;
        }
    }

    /**
     * Acts as a toggle: a popup that is already showing is only dismissed; otherwise a new city
     * picker is built from itemList and shown.
     */
    public void showCityPopup(List itemList) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            LayoutInflater inflater = this.getLayoutInflater();
            View popupView = inflater.inflate(R.layout.city_popup, null);
            if (cityThemes.size() == 0) {
                TextView tv = (TextView) popupView.findViewById(R.id.city_popup_title);
                tv.setText("你所在的城市没有专题，是否看其他城市?");
            }

            WheelView wv = (WheelView) popupView.findViewById(R.id.wv_address);
            wv.setViewAdapter(new CityPickerAdapter(this, this, itemList));
            // The wheel opens on index 1, the second entry of itemList.
            wv.setCurrentItem(1);
            // attach the scroll listener to the wheel
            wv.addChangeListener(new WheelScrollListener(this));
            ((Button) popupView.findViewById(R.id.bt_confirm)).setOnClickListener(new CityPickConfirmListener(this, wv));
            ((Button) popupView.findViewById(R.id.btn_close)).setOnClickListener(this);

            // -1 for both sizes is MATCH_PARENT, so the popup fills the window.
            popupWindow = new PopupWindow(popupView, -1, -1);
            // PopupWindow relies on a background drawable to dismiss on outside touches, so an
            // empty one is set alongside the focusable and outside-touchable flags.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupWindow.showAtLocation(popupView.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Queues CategoryLoadTask; this is reached from the category button's click.
     */
    public void reloadData() {
        CategoryLoadTask task = new CategoryLoadTask(this);
        TaskQueue.getInstance().enqueue(true, task, null);
    }

    public void sendRecommendation() {
        TaskQueue.getInstance().enqueue(true, new CityListLoadTask(this), null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 with RESULT_OK (-1) carries the chosen city, and a missing cityid is
        // stored as -1. The choice goes into UserDataManager so later setupButtons calls read it;
        // then the label is refreshed and the list reloads from its first page.
        if (requestCode == 2 && resultCode == -1) {
            UserDataManager dm = UserDataManager.getInstance();
            dm.setCityId(data.getIntExtra("cityid", -1));
            dm.setCityName(data.getStringExtra("cityname"));

            Button btn = (Button) findViewById(R.id.city);
            btn.setText("城市：" + dm.getCityName());
            this.shopLoader.loadFirst();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured before initPage so screenWidth is ready before any row image is scaled.
        screenWidth = ScreenUtils.getScreenWidth(this.getApplicationContext());
        initPage();
    }

    /**
     * Custom binder for adapter rows: true means the view was handled here, and false leaves it to
     * the adapter, as for the name text after it is made bold.
     */
    @Override
    public boolean setViewValue(View view, Object o, String s) {
        switch (view.getId()) {
            case R.id.shop_icon:
            case R.id.shop_recomm_blog_profile:
                if(!TextUtils.isEmpty((String)o)) {
                    // Builds an image request from the relative path in o with a fixed width
                    // parameter of 150.
                    final String path = "http://img.photoproxy.example/show?src=http://www.contenthost.example:8099/files" + (String) o + "&w=" + 150;
                    Drawable cacheDrawable = imageLoader.loadDrawable(path, (ImageView) view, new ShopRecommendImageLoader(this));
                    // A non-null return is shown straight away; otherwise the default icon stands
                    // in, with ShopRecommendImageLoader passed along for the later result.
                    if(cacheDrawable != null) {
                        ((ImageView) view).setImageDrawable(cacheDrawable);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.shop_recommend_default_icon);
                    }
                } else {
                    ((ImageView) view).setImageResource(R.drawable.shop_recommend_default_icon);
                }
                return true;
            case R.id.shop_fensi_icon:
				// The value is a Date: any non-null date shows the icon, and null hides it with
				// GONE so it takes no space.
				Date fd = (Date)o;
				if(fd != null) {
					view.setVisibility(View.VISIBLE);
					((ImageView) view).setImageResource(R.drawable.icon_ijiayou);
				} else {
					view.setVisibility(View.GONE);
				}
                return true;
            case R.id.shop_recommend_name:
                ((TextView) view).getPaint().setFakeBoldText(true);
                return false;
            case R.id.shop_recommend_blogs: {
                final List blogs = (List) o;
                if(blogs != null && blogs.size() > 0) {
                    // All three preview slots are hidden first, and only slots that get a blog are
                    // shown again, so no slot keeps a state from an earlier bind.
                    view.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shop_recommend_blog_item_first).setVisibility(View.GONE);
                    view.findViewById(R.id.shop_recommend_blog_item_2).setVisibility(View.GONE);
                    view.findViewById(R.id.shop_recommend_blog_item_3).setVisibility(View.GONE);
                    for(Blog b: (List<Blog>) blogs) {
                        // indexOf gives each blog its slot, and an index of 3 or more gets no slot
                        // and is skipped by the range check below. Example: with two blogs, slot
                        // one shows its divider (size is not 1), slot two hides it (size is 2),
                        // and slot three stays hidden.
                        int index = blogs.indexOf(b);
                        View item;
                        switch (index) {
                            case 0:
                                item = view.findViewById(R.id.shop_recommend_blog_item_first);
                                if(blogs.size() == 1) {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.GONE);
                                } else {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.VISIBLE);
                                }
                                item.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                item = view.findViewById(R.id.shop_recommend_blog_item_2);
                                if(blogs.size() == 2) {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.GONE);
                                } else {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.VISIBLE);
                                }
                                item.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                item = view.findViewById(R.id.shop_recommend_blog_item_3);
                                if(blogs.size() == 3) {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.GONE);
                                } else {
                                    item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.VISIBLE);
                                }
                                item.setVisibility(View.VISIBLE);
                                break;
                            default:
                                item = null;
                                break;
                        }
                        if(index > -1 && index < 3) {
                        	TextView tv0 = (TextView)item.findViewById(R.id.shop_recomm_blog_subname);
                        	TextView tv1 = (TextView)item.findViewById(R.id.shop_recomm_blog_content);
                        	ImageView iv2 = (ImageView)item.findViewById(R.id.shop_recommend_blog_icon);
                            // With empty content the content line is hidden and the name is
                            // followed by the status text for the blog's grade; otherwise the name
                            // gets a colon and the content line is shown.
                            StatusFlags flags = new StatusFlags();
                            flags.setType(b.getGrade());
                        	if(TextUtils.isEmpty(b.getContent())) {
                                tv1.setVisibility(View.GONE);
                        		tv0.setText(b.getCustomer().getName().toString() + flags.getStatusText());
                        	} else {
                                tv1.setVisibility(View.VISIBLE);
                        		tv0.setText(b.getCustomer().getName().toString() + "：");
                        	}
                            // Formatted even when the content is empty, in which case the line is
                            // already hidden.
                            TextFormatUtils.setFormattedText(b.getContent(), tv1);

                        }
                    }
                    // Slot three's divider and the outer divider are settled after the loop and
                    // are visible only with exactly three blogs, overriding the GONE set for slot
                    // three inside the loop. Example: three blogs show both dividers, two blogs
                    // hide both.
                    View item = view.findViewById(R.id.shop_recommend_blog_item_3);

                    if(blogs.size() == 3) {
                        item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.shop_recommend_blog_divider).setVisibility(View.VISIBLE);
                    } else {
                        item.findViewById(R.id.shop_recommend_blogs_divider).setVisibility(View.GONE);
                        view.findViewById(R.id.shop_recommend_blog_divider).setVisibility(View.GONE);
                    }
                } else {
                    // No blogs: the whole block and every slot are hidden.
                    view.setVisibility(View.GONE);

                    view.findViewById(R.id.shop_recommend_blog_item_first).setVisibility(View.GONE);
                    view.findViewById(R.id.shop_recommend_blog_item_2).setVisibility(View.GONE);
                    view.findViewById(R.id.shop_recommend_blog_item_3).setVisibility(View.GONE);
                }
                // Set on every bind, replacing the listener from the previous bind of this view.
                view.setOnClickListener(new ShopDetailViewClickListener(this, view));
                return true;
            }
            // Images are scaled to screenWidth keeping aspect ratio, with height = intrinsicHeight
            // * screenWidth / intrinsicWidth in integer math, so a 640x320 image on a 1080-wide
            // screen becomes 1080x540.
            case R.id.shop_recommend_image: {
                String url = (String) o;
                ImageView ivImage = (ImageView) view;
                if (!TextUtils.isEmpty(url)) {
                    // The request asks for the current screen width.
                    String path = "http://img.photoproxy.example/show?src=http://www.contenthost.example:8099/files" + url + "&w="+ScreenUtils.getScreenWidth(this);
                    Drawable cacheDrawable = imageLoader.loadRecommendImage(path,
                            ivImage,
                            new ShopImageLoadCallback(this));
                    // Falls back to bg_ibd_default, scaled the same way, when there is no cached
                    // drawable or it holds no bitmap.
                    if (cacheDrawable != null && ((BitmapDrawable)cacheDrawable).getBitmap() != null) {
                        ivImage.setImageBitmap(Bitmap.createScaledBitmap(((BitmapDrawable)cacheDrawable).getBitmap(),
                                screenWidth,
                                cacheDrawable.getIntrinsicHeight() * screenWidth / cacheDrawable.getIntrinsicWidth(), false));
                    } else {
                        Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getBitmap();
                        ivImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                                screenWidth,
                                ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getIntrinsicHeight()*screenWidth / ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getIntrinsicWidth(), false));
                    }

                } else {
                    // An empty url also gets the scaled default background.
                    Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getBitmap();
                    ivImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                            screenWidth,
                            ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getIntrinsicHeight()*screenWidth / ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_ibd_default)).getIntrinsicWidth(), false));
                }
            }
            return true;
        }
        // Any view id not listed above is left to the adapter.
        return false;
    }


    /**
     * o must be a Shop. For the name view the text is made bold and coloured yellow_stars when the
     * shop has a register time, level_text_color otherwise, and null is returned; every other view
     * defers to the base class.
     */
    @Override
    public Object bindValue(View view, Object o) {
        Shop shop = (Shop) o;
        Object value = null;
        switch (view.getId()) {
            case R.id.shop_recommend_name:
                ((TextView) view).getPaint().setFakeBoldText(true);
                if(shop.getRegisterTime() != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.yellow_stars));
                } else {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.level_text_color));
                }
                break;
            default:
                value = super.bindValue(view, o);
                break;
        }
        return value;
    }

    /**
     * kind and id go straight into ShopEditorLoadTask, which is queued on TaskQueue.
     */
    public void loadRecommendPage(int kind, long id) {
        TaskQueue.getInstance().enqueue(true, new ShopEditorLoadTask(this, kind, id), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only mode 0 re-runs setupButtons, so its city label picks up any city stored in
        // UserDataManager while this screen was paused.
        if(this.pageType == 0) {
            setupButtons(0);
        }
    }

    /**
     * Created together with the instance as field initialisers, before onCreate runs.
     */
    View.OnClickListener cityClickListener = new OpenCityChoiceListener(this);
    View.OnClickListener popupClickListener = new ShopEditorRefreshClickListener(this);
}
