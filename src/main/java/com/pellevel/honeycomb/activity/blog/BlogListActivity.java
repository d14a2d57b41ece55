/*
 * Shows blog posts in three tabs (friends, hot, nearby), each backed by its own PagedDataLoader,
 * and drives a popup for choosing how to publish a new post. onCreate builds the loaders through
 * initAdapters and always loads the friends tab first; refreshCurrentTab reloads the current tab,
 * or for the nearby tab starts locating before any load. A static instance and a lazily created
 * static handler let other code post messages through sendHandlerMessage, but only while an
 * activity instance is alive. onActivityResult inserts a newly published blog, updates comment and
 * forward counts, and decodes a picked or photographed cover image. That image is downsampled,
 * cropped square, cached under "cover" and handed to a queued task. Tapping the camera button
 * animates the buttons and opens the popup, whose five options keep their selection in view tags
 * that computeShareMask reconciles into a flag value.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.camera.CameraHelper;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ObjectCache;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.widget.InOutImageButton;
import com.pellevel.honeycomb.widget.PullcoverListView;
import com.pellevel.library.utils.GuideTip;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 蜂闻
 *
 */
public class BlogListActivity extends BaseActionBarActivity {

    /**
     * Set in onCreate and cleared in onDestroy; sendHandlerMessage drops every message while this
     * is null.
     */
    static BlogListActivity instance;

    /**
     * Created on demand by sendHandlerMessage and nulled by releaseHandler, so the next message
     * after a release builds a fresh BlogListHandler.
     */
    private static Handler handler;

    /**
     * Read for request code 98 in onActivityResult to fetch the bytes of a photo taken for a new
     * post.
     */
    static CameraHelper cameraHelper;

    static int blogRequestCode = 10;

    /**
     * Its randomId is the request code that marks comment or forward results, and its image cache
     * is cleared in onDestroy.
     */
    BlogListAdapter blogListAdapter;

    com.baidu.location.e locationClient;

    /**
     * Index in blogList where a blog returned from the publish screen is inserted; it must lie
     * between 0 and blogList.size() or the insert throws and is only logged.
     */
    int insertPosition;

    private Blog pendingBlog;

    /**
     * Non-null only while the first-visit hint is on screen; the first tap on camera_button_cover
     * hides it and sets it back to null.
     */
    GuideTip guideTip;

    List items;

    PullcoverListView listView;

    BindingAdapter adapter;

    PopupWindow sentPopup;

    Customer customer;

    PagedDataLoader friendBlogs;

    PagedDataLoader hotBlogs;

    PagedDataLoader nearbyBlogs;

    // 好友蜂闻，热点蜂闻，身边蜂闻
    int tabIndex = 0;

    private final int pageSize = 5;

    private final String imageMimeType = "image/*";

    /**
     * selected0 to selected4 mirror the Boolean plain tags of the five popup options and are
     * re-read on every computeShareMask call.
     */
    private boolean selected0 = false;

    private boolean selected1 = false;

    private boolean selected2 = false;

    private boolean selected3 = false;

    private boolean selected4 = false;

    List<Blog> blogList = new ArrayList<Blog>();

    int sortMode = 0;
    boolean hasCover = false;

    /**
     * Holds the decoded and then square-cropped cover image while a new cover is being processed
     * in onActivityResult.
     */
    private Bitmap coverBitmap = null;

    /**
     * JPEG-style compressed bytes of the cover at quality 50, produced from coverBitmap before the
     * cover task is queued.
     */
    byte[] coverThumb = null;


    double latitude = -1.0;
    double longitude = -1.0;

    /**
     * Set to true whenever refreshCurrentTab starts a reload.
     */
    boolean loading = false;

    long lastRefreshTime = 0l;

    /**
     * Writes a tab's blogs to the object cache under that tab's string key: types 0 and 2 keep at
     * most 15 entries and type 1 keeps at most 50. For example, 20 friend blogs cache the first
     * 15, while 20 hot blogs are all cached. Any other type leaves the key at 0, and a null or
     * empty list writes nothing, so the previous cache stays in place.
     */
    void shareBlogs(int type, List blogs) {
        int key = 0;
        switch (type) {
            case 0:
                key = R.string.sharedprefs_cache_blog_friend;
                break;
            case 1:
                key = R.string.sharedprefs_cache_blog_hot;
                break;
            case 2:
                key = R.string.sharedprefs_cache_blog_nearby;
                break;
        }
        if (key != 0) {
            if (blogs != null && blogs.size() > 0) {
                if (blogs.size() > 15 && type != 1) {
                    // subList only returns a view backed by the caller's list, so the first 15
                    // entries are copied into a standalone ArrayList before being cached.
                    List cachedBlogs = new ArrayList(blogs.subList(0, 15));
                    ObjectCache.writeCache(key, cachedBlogs);
                } else if (blogs.size() > 50 && type == 1) {
                    List cachedBlogs = new ArrayList(blogs.subList(0, 50));
                    ObjectCache.writeCache(key, cachedBlogs);
                } else {
                    ObjectCache.writeCache(key, blogs);
                }
            }
        }
    }

    /**
     * Slides the camera thumb button over 300 ms, with ShowButtonAnimationListener receiving both
     * buttons. At the same time it fades the given thumb view over 400 ms, and
     * PublishSelectorAnimationListener receives the parent and the arrow.
     */
    final void animateOutPopup(ViewGroup parent, View arrow, View thumb) {
        InOutImageButton imageButton2 = (InOutImageButton) findViewById(R.id.camera_thumb);
        InOutImageButton imageButton3 = (InOutImageButton) findViewById(R.id.camera_button_cover);
        AnimationSet btnSet = new AnimationSet(true);
        // Float offsets are absolute pixels: this moves from the resting spot toward (-6.67, 6),
        // the reverse of the slide-in started in onClick.
        btnSet.addAnimation(new TranslateAnimation(0, -6.6666665f, 0, 6));
        btnSet.setDuration(300);
        btnSet.setAnimationListener(new ShowButtonAnimationListener(this, imageButton3, imageButton2));
        imageButton2.startAnimation(btnSet);
        AnimationSet arrowSet = new AnimationSet(true);
        arrowSet.addAnimation(new AlphaAnimation(1, 0));
        arrowSet.setDuration(400);
        arrowSet.setAnimationListener(new PublishSelectorAnimationListener(this, parent, arrow));
        thumb.startAnimation(arrowSet);
    }

    /**
     * Fades out the popup's arrow only when the popup is showing, with
     * PopupDismissAnimationListener given the option group and the popup. The button slide and
     * HideButtonAnimationListener run in every case, so the buttons are swapped back even if the
     * popup was already closed.
     */
    void dismissPopupAnimated(PopupWindow popup) {
        View selectView = popup.getContentView();
        ImageView imageView = (ImageView) selectView.findViewById(R.id.fengwen_sentarrow);
        ViewGroup viewGroup = (ViewGroup) selectView.findViewById(R.id.fengwen_sentgroup);
        InOutImageButton imageButton2 = (InOutImageButton) findViewById(R.id.camera_thumb);
        InOutImageButton imageButton3 = (InOutImageButton) findViewById(R.id.camera_button_cover);
        if (popup.isShowing()) {
            AnimationSet arrowSet = new AnimationSet(true);
            arrowSet.addAnimation(new AlphaAnimation(1, 0));
            arrowSet.setDuration(400);
            arrowSet.setAnimationListener(new PopupDismissAnimationListener(this, viewGroup, popup));
            imageView.startAnimation(arrowSet);
        }
        AnimationSet btnSet = new AnimationSet(true);
        btnSet.addAnimation(new TranslateAnimation(0, -6.6666665f, 0, 6));
        btnSet.setDuration(300);
        btnSet.setAnimationListener(new HideButtonAnimationListener(this, imageButton3, imageButton2));
        imageButton2.startAnimation(btnSet);
    }

    /**
     * Creates the handler lazily because releaseHandler nulls it while the static instance can
     * still be set.
     */
    public static void sendHandlerMessage(int msg) {
        if (instance != null) {
            if (handler == null) {
                createHandler();
            }
            handler.sendEmptyMessage(msg);
        }
    }

    /**
     * Persists the first-post hint flag in the private "blogdata" preferences; commit writes
     * synchronously, and any failure is only printed.
     */
    final void saveFirstBlog(int id) {
        try {
            SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences("blogdata",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt("userFirstBlog", id);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns -1 when the key is absent or reading fails; onCreate shows the hint for any value
     * below 1, so only saveFirstBlog(1) suppresses it.
     */
    private int loadFirstBlog() {
        int id = -1;
        try {
            SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences("blogdata",
                    Context.MODE_PRIVATE);
            id = sharedPrefs.getInt("userFirstBlog", -1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return id;

    }

    private static void createHandler() {
        handler = new BlogListHandler();
    }

    private static void releaseHandler() {
        handler = null;
    }

    /**
     * Shows the progress view and drops the handler, so later messages build a new handler rather
     * than reusing the old one.
     */
    final void releaseResources() {
        showProgressView();
        releaseHandler();
    }

    /**
     * Updates the selection tags of the five share options after a click and
     * returns the resulting flag value.
     */
    public int computeShareMask(ViewGroup viewGroup, View v) {
        StatusFlags flags = new StatusFlags();
        // An index of -1, for a view that is not a child, falls through to the last else branch
        // and clears options 2 and 0.
        int index=viewGroup.indexOfChild(v);
        RelativeLayout rl0 = (RelativeLayout) viewGroup.getChildAt(0);
        RelativeLayout rl1 = (RelativeLayout) viewGroup.getChildAt(1);
        RelativeLayout rl2 = (RelativeLayout) viewGroup.getChildAt(2);
        RelativeLayout rl3 = (RelativeLayout) viewGroup.getChildAt(3);
        RelativeLayout rl4 = (RelativeLayout) viewGroup.getChildAt(4);
        // The clicked option's own tag is left as it is. Clicking 0 clears all four others,
        // clicking 1 or 4 clears 0 and the other of that pair, and clicking 2 or 3 clears its
        // partner and 0.
        if(index==0||index==1||index==4){
            switch(index){
            case 0:
                rl1.setTag(false);
                rl4.setTag(false);
                viewGroup.getChildAt(2).setTag(false);
                viewGroup.getChildAt(3).setTag(false);
            break;
            case 1:
                rl0.setTag(false);
                rl4.setTag(false);
            break;
            case 4:
                rl1.setTag(false);
                rl0.setTag(false);
            break;
            }
        }else {
            if(index==2){
                viewGroup.getChildAt(3).setTag(false);
                viewGroup.getChildAt(0).setTag(false);
            }else {
                viewGroup.getChildAt(2).setTag(false);
                viewGroup.getChildAt(0).setTag(false);
            }
        }

        // Each option's plain tag must hold a Boolean; popupSentWindow seeds all five with false,
        // and a null tag would throw when unboxed.
        selected0 = (Boolean) rl0.getTag();
        selected1 = (Boolean) rl1.getTag();
        selected2 = (Boolean) rl2.getTag();
        selected3 = (Boolean) rl3.getTag();
        selected4 = (Boolean) rl4.getTag();
        // The type is assigned in the order 16, 64, 32 and the status in the order 0, 1, 2, so
        // later assignments win. For example, with options 1 and 3 selected the result carries
        // type 64 and status 2.
        if (selected0) {
            flags.setType(16);
            flags.setStatus(0);
            // options 0, 1 and 4 are mutually exclusive
            viewGroup.getChildAt(1).setTag(false);
            viewGroup.getChildAt(4).setTag(false);
            // This keyed tag is separate from the plain selection tag and is set to true in both
            // branches.
            viewGroup.getChildAt(2).setTag(R.id.flag_isvisibale, true);
            viewGroup.getChildAt(3).setTag(R.id.flag_isvisibale, true);
        } else {
            viewGroup.getChildAt(2).setTag(R.id.flag_isvisibale, true);
            viewGroup.getChildAt(3).setTag(R.id.flag_isvisibale, true);
        }
        if (selected1) {
            flags.setType(64);
            viewGroup.getChildAt(1).setTag(true);
            viewGroup.getChildAt(0).setTag(false);
            viewGroup.getChildAt(4).setTag(false);
        }
        if (selected4) {
            flags.setType(32);
            viewGroup.getChildAt(4).setTag(true);
            viewGroup.getChildAt(0).setTag(false);
            viewGroup.getChildAt(1).setTag(false);
        }

        if (selected2) {
            flags.setStatus(1);
        }
        if (selected3) {
            flags.setStatus(2);
        }
        // Check marks follow the plain selection tags only, after all the clearing above, so at
        // most one of options 0, 1 and 4 shows as ticked.
        for (int i = 0; i < 5; i++) {
            View child = viewGroup.getChildAt(i);
            boolean isvisibale = (Boolean) child.getTag();
            if (isvisibale) {
                ((ImageView) child.findViewById(R.id.fengwen_gou)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) child.findViewById(R.id.fengwen_gou)).setVisibility(View.GONE);
            }
        }
        return flags.getFlags();
    }

    /**
     * Scrolls to the top before reloading. The nearby tab does not load directly here; it starts
     * locating first.
     */
    private void refreshCurrentTab() {
        loading = true;
        listView.setSelection(0);
        switch (tabIndex) {
            case 0:
                friendBlogs.loadFirst();
                break;
            case 1:
                hotBlogs.loadFirst();
                break;
            case 2:
                this.startLocating();
                break;
        }
    }

    /**
     * Shows the loading view, takes the application-wide location client, hands it a
     * BlogLocationListener bound to this activity and then makes a second call on the client.
     */
    final void startLocating() {
        this.showLoadingView();
        locationClient = MyApplication.getInstance().locationClient;
        locationClient.b(new BlogLocationListener(this));
        locationClient.c();
    }

    /**
     * Must run before any loader is used, since onCreate calls friendBlogs.loadFirst right after
     * it.
     */
    private void initAdapters() {
        // The header is inflated hidden and added to the list view's parent rather than to the
        // list; only the friends loader's callback receives it.
        View refreshView = this.getLayoutInflater().inflate(R.layout.listview_header, null);
        refreshView.setVisibility(View.GONE);
        TextView showName = (TextView) refreshView.findViewById(R.id.showname);
        showName.setText(UserDataManager.getInstance().getUserNickname());
        ((ViewGroup) listView.getParent()).addView(refreshView);
        // All three loaders start empty and use "blogId" as their key. Friends and hot use mode 0,
        // while nearby uses mode 1 with its own loader source.
        friendBlogs = new PagedDataLoader(new ArrayList(), "blogId", this);
        friendBlogs.setMode(0);
        friendBlogs.setSource(new BlogListDataCallback(this, refreshView));
        hotBlogs = new PagedDataLoader(new ArrayList(), "blogId", this);
        hotBlogs.setMode(0);
        hotBlogs.setSource(new BlogListLoader(this));
        nearbyBlogs = new PagedDataLoader(new ArrayList(), "blogId", this);
        nearbyBlogs.setMode(1);
        nearbyBlogs.setSource(new BlogListLoader2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ContentResolver resolver = getContentResolver();

        // The RESULT_OK test is evaluated before data is read, so canceled results never touch the
        // intent extras.
        if (requestCode == 200 && resultCode == RESULT_OK && data.getBooleanExtra("updatefengwen", false)) { // 发蜂闻成功
            try {
                pendingBlog = (Blog) data.getSerializableExtra("blog");
                if (pendingBlog != null) {
                    blogList.add(insertPosition, pendingBlog);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Comment and forward counts are refreshed only for results whose request code equals the
        // adapter's randomId.
        if (blogListAdapter != null && requestCode == blogListAdapter.randomId && resultCode == RESULT_OK) {
            if (blogListAdapter.hasCommentOrForward(data)) {
                blogListAdapter.updateCountsFromResult(data);
            }
        }
        if (requestCode == blogRequestCode) {
        }
        if (requestCode == 1 && resultCode == RESULT_OK && sentPopup.isShowing()) {
            sentPopup.dismiss();
        }
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                Uri originalUri = data.getData();
                coverBitmap = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the bounds. The sample size is the larger of
                    // floor(height/1024) and floor(width/1024), never below 1: a 3000x2000 image
                    // gives 2, so roughly 1500x1000 is decoded. BitmapFactory rounds sample sizes
                    // down to a power of two, so 3 acts as 2.
                    options.inJustDecodeBounds = true;
                    options.inDensity = 72;
                    InputStream input = resolver.openInputStream(originalUri);
                    coverBitmap = BitmapFactory.decodeStream(input, null, options);
                    int height = (int) (options.outHeight / 1024f);
                    int width = (int) (options.outWidth / 1024f);
                    if (height <= 0)
                        height = 1;
                    if (width <= 0)
                        width = 1;
                    int s = Math.max(height, width);
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = s;
                    // The first decode consumed the stream, so it is closed and the URI reopened
                    // for the real decode.
                    input.close();
                    input = resolver.openInputStream(originalUri);
                    coverBitmap = BitmapFactory.decodeStream(input, null, options);
                    input.close();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (coverBitmap == null) {
                    return;
                }
                // Gallery covers are cropped to an 800x800 centre square and camera covers to
                // 1024x1024. The result is cached under "cover" before being compressed into
                // coverThumb for the queued task.
                coverBitmap = BitmapUtils.cropCenterSquare(coverBitmap, 800, 800);
                com.pellevel.honeycomb.utils.ImageCache.getInstance().putDrawable(
                        new BitmapDrawable(getResources(), coverBitmap), "cover");
                coverThumb = BitmapIoUtils.compressAndRecycle(coverBitmap, 50);
                TaskQueue.getInstance().enqueue(true, new CustomerCoverLoader(this),
                        null);

            }
        }

        // 发蜂闻时，拍摄照片
        if (requestCode == 98) {
            // This branch ignores resultCode and relies solely on the helper holding image bytes;
            // it uses the same bounds-then-sample decoding as request code 5.
            byte[] imageBytes = cameraHelper.getImageBytes();
            if (imageBytes != null) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                opts.inDensity = 72;
                coverBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, opts);
                int height = (int) (opts.outHeight / 1024f);
                int width = (int) (opts.outWidth / 1024f);
                if (height <= 0)
                    height = 1;
                if (width <= 0)
                    width = 1;
                int s = Math.max(height, width);
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = s;
                coverBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, opts);
                // A null or zero-width bitmap leaves the previous cached cover and the coverThumb
                // value untouched, and no task is queued.
                if (coverBitmap == null || coverBitmap.getWidth() == -1 || coverBitmap.getWidth() == 0) {
                } else {
                    coverBitmap = BitmapUtils.cropCenterSquare(coverBitmap, 1024, 1024);
                    com.pellevel.honeycomb.utils.ImageCache.getInstance().putDrawable(
                            new BitmapDrawable(getResources(), coverBitmap), "cover");
                    coverThumb = BitmapIoUtils.compressAndRecycle(coverBitmap, 50);

                    TaskQueue.getInstance().enqueue(true,
                            new CustomerCoverReloader(this), null);
                }

            }

        }

    }

    /**
     * camera_button only forwards the tap to camera_button_cover so both entry points share the
     * same popup logic.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.actionbar_right_firstlayout:
                refreshCurrentTab();
                break;

            case R.id.camera_button: {
                ImageButton button = (ImageButton) findViewById(R.id.camera_button_cover);
                // callOnClick exists from API 15; older devices use performClick, which also plays
                // the click sound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    button.callOnClick();
                } else {
                    button.performClick();
                }
            }
            break;

            case R.id.camera_button_cover: {
                // The first tap also stores 1 in preferences so loadFirstBlog stops the hint from
                // reappearing on later visits.
                if (guideTip != null) {
                    saveFirstBlog(1);
                    guideTip.setVisibility(View.GONE);
                    guideTip = null;
                }
                InOutImageButton imageButton2 = (InOutImageButton) findViewById(R.id.camera_thumb);
                AnimationSet btnSet = new AnimationSet(true);
                // Slides the thumb button in from the (-6.67, 6) pixel offset before the tapped
                // view is hidden and the popup opened.
                btnSet.addAnimation(new TranslateAnimation(-6.6666665f, 0, 6, 0));
                btnSet.setDuration(300);
                imageButton2.setVisibility(View.VISIBLE);
                imageButton2.startAnimation(btnSet);
                v.setVisibility(View.GONE);
                popupSentWindow(v);
            }
            break;

            case R.id.blait_rl_response: {
                InOutImageButton imageButton2 = (InOutImageButton) findViewById(R.id.camera_thumb);
                AnimationSet btnSet = new AnimationSet(true);
                btnSet.addAnimation(new TranslateAnimation(-6.6666665f, 0, 6, 0));
                btnSet.setDuration(300);
                imageButton2.setVisibility(View.VISIBLE);
                imageButton2.startAnimation(btnSet);
                v.setVisibility(View.GONE);
                popupSentWindow(v);
            }
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else so sendHandlerMessage works during the rest of setup.
        instance = this;
        com.e.a.a_2.a(BlogListActivity.this, "进入页面_蜂闻列表页");

        Intent intent = getIntent();
        ImageButton btnCamera = (ImageButton) findViewById(R.id.camera_button_cover);
        int firstBlog = loadFirstBlog();
        if (firstBlog < 1) {
            // The button is measured with UNSPECIFIED specs to get its size before layout. Half
            // its width and its full height position the hint, whose width is 3/5 of the screen
            // (648 px on a 1080 px screen).
            btnCamera.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int x = btnCamera.getMeasuredWidth() >> 1;
            int y = btnCamera.getMeasuredHeight();
            guideTip = new GuideTip();
            guideTip.show(this, "Hi，点击我就可以发蜂闻了", R.drawable.guide_speak_icon,
                    ScreenUtils.getScreenWidth(BlogListActivity.this) * 3 / 5,
                    new ButtonLayoutProvider(this, x, y),
                    new PopupCloseListener(this));
        }
        btnCamera.setOnClickListener(this);

        // 好, 热, 身边
        String[] itemArray = {"好友蜂闻", "热门蜂闻", "身边蜂闻"};
        // The order of these labels matches the tabIndex values 0, 1 and 2 used by
        // refreshCurrentTab.
        this.setSpinnerItems(new TabSelectListener(this), itemArray);
        this.setActionBarTitles("蜂闻", "好友蜂闻");

        this.setRightButtonImage(R.drawable.titlebar_camera, 1);
        this.setRightButtonImage(R.drawable.nim_tips_settings, 2);
        this.setSecondaryButtonListener(this, 1);
        this.setSecondaryButtonListener(this, 2);

        listView = (PullcoverListView) this.findViewById(R.id.cover_list_view);
        this.initAdapters();
        listView.setPicAddress(UserDataManager.getInstance().getPicAddress());
        listView.setUserPicUrl(UserDataManager.getInstance().getUserPicUrl());


        // This nickname view belongs to the list view itself, separate from the one in the hidden
        // header created by initAdapters.
        TextView tvname = (TextView) listView.findViewById(R.id.showname);
        tvname.setText(UserDataManager.getInstance().getUserNickname());

        listView.setOnFootMoreListener(new ListRefreshListener(this));
        listView.setOnClickCoverListener(new CoverPickDialogListener(this));
        listView.setOnClickHeadImageListener(new AvatarPickDialogListener(this));

        // The friends tab always loads here. With the "isref" extra, refreshCurrentTab runs as
        // well, and since tabIndex is still 0 it loads the friends tab a second time.
        friendBlogs.loadFirst();

        boolean newRefresh = intent.getBooleanExtra("isref", false);
        if (newRefresh) {
            this.refreshCurrentTab();
        }

    }

    /**
     * Clears the adapter's image cache, drops the handler and clears the static instance so later
     * sendHandlerMessage calls do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (blogListAdapter != null) {
            ImageCache cache = blogListAdapter.getImageCache();
            if (cache != null) {
                cache.clearCache();
            }
            blogListAdapter = null;
        }
        this.releaseHandler();
        instance = null;
    }

    /**
     * Closes the publish popup whenever the activity comes back to the foreground, for example
     * after returning from the publish screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sentPopup != null && sentPopup.isShowing()) {
            sentPopup.dismiss();
        }
    }

    /**
     * Acts as a toggle: it builds and shows a new popup when none is showing, otherwise it
     * dismisses the current one. The popup takes the measured size of the arrow image, and a touch
     * interceptor is attached after showing.
     */
    public void popupSentWindow(View anchor) {
        if(sentPopup==null||!sentPopup.isShowing()){
            com.e.a.a_2.a(BlogListActivity.this, "点击_蜂闻列表页_小蜜蜂");
            MobclickAgent.onEvent(MyApplication.getInstance(), "PublishBlog");
            // 弹出选择对话框
            final View contentView = getLayoutInflater().inflate(R.layout.fengwen_selectview, null);
            final ImageView imageView = (ImageView) contentView.findViewById(R.id.fengwen_sentarrow);
            final ViewGroup viewGroup = (ViewGroup) contentView.findViewById(R.id.fengwen_sentgroup);
            imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int width = imageView.getMeasuredWidth();
            final int height = imageView.getMeasuredHeight();
            sentPopup = new PopupWindow(contentView, width, height);
            sentPopup.setOnDismissListener(new PublishDismissListener(this));
            sentPopup.setOutsideTouchable(false);
            sentPopup.setFocusable(true);
            sentPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            sentPopup.showAsDropDown(anchor);
            sentPopup.setTouchInterceptor(new PopupTouchListener(this, imageView));
            // Assumes the option group has at least five children. Each option starts unselected
            // with its visibility tag set, and they fade in and shrink from 1.4x to full size
            // about their centre over 200 ms. Their start offsets are staggered by i*200/4, giving
            // 0, 50, 100, 150 and 200 ms.
            for (int i = 0; i < 5; i++) {
                final RelativeLayout child = (RelativeLayout) viewGroup.getChildAt(i);
                viewGroup.getChildAt(i).setTag(false);
                viewGroup.getChildAt(i).setTag(R.id.flag_isvisibale, true);
                child.setOnClickListener(new ToggleClickListener(this, viewGroup, contentView, imageView));
                final AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(0, 1));
                set.setStartOffset(i * 200 / 4);
                // ScaleAnimation(float xFrom, float xTo, float yFrom,
                // float yTo, int pivotXType, float pivotXValue, int
                // pivotYType, float pivotYValue)
                // pivotXType - TYPE_ABSOLUTE, TYPE_RELATIVE_TO_SELF,
                // TYPE_RELATIVE_TO_PARENT
                set.addAnimation(new ScaleAnimation(1.4f, 1, 1.4f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f));
                set.setDuration(200);
                child.startAnimation(set);
            }
        }else{
            sentPopup.dismiss();
        }

    }

}
