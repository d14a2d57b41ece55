/*
 * A ListView with a cover header whose resting height is half the screen width; a downward pull at
 * the top stretches the header, and release animates it back. onInterceptTouchEvent records the
 * press Y. onTouchEvent resizes the header on each move through updateHeaderHeight, and on release
 * either hands the gesture to the list or starts a timer-driven ScrollTask and cancels the list's
 * gesture. setHeadImage, setPicAddress and setUserPicUrl load through the shared ImageLoader, show
 * any drawable returned at once or a fallback, and pass a callback that treats a later result the
 * same way. setCoverStateStr casts the context to Activity, so the view needs an Activity context;
 * a clickable footer switches between idle and loading text.
 */
package com.pellevel.honeycomb.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

import java.util.Timer;

import app.logging.DefaultLogger;

/**
 * 显示头图
 *
 */
public class PullcoverListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The inflated cover header; its height is changed directly through its layout params while
     * the user pulls.
     */
    LinearLayout headerView; // 头-封面
    private LinearLayout footView; // 脚-更多重试

    Context context;
    /**
     * Y of the last ACTION_DOWN, recorded in onInterceptTouchEvent; updateHeaderHeight and the
     * move check in onTouchEvent measure the pull from it.
     */
    private int touchStartY; // 开始y坐标
    /**
     * Resting header height, set to half the screen width in initView; normalHeight starts equal
     * to it, and updateHeaderHeight snaps currentHeight back to it.
     */
    int maxHeight = 0; // 头图默认高度
    private int normalHeight; // 正常情况下的头图高度
    /**
     * Header height last applied; a value above maxHeight means the header is stretched.
     */
    int currentHeight; // 当前头图高度
    private int headPaddingTop;

    private LayoutInflater inflater;
    private ImageView headImage;
    /**
     * Obtained on the first touch event and recycled on the release paths that end the pull.
     */
    private VelocityTracker velocityTracker; // 滚动速度
    private com.pellevel.honeycomb.utils.ImageLoader imageLoader = com.pellevel.honeycomb.utils.ImageLoader
            .getInstance();
    private FootMoreListener footMoreListener;
    CoverClickCallback coverClickListener;
    HeadImageClickListener headImageListener;
    // 滚动帮助类
    CoverScrollHelper scrollHelper;
    /**
     * Timer that drives the return animation; startHeaderAnimation cancels any earlier one before
     * creating the next.
     */
    Timer timer;
    /**
     * Tracks whether footView is attached, so addFootView and removeFootView don't add it twice or
     * remove it when it is absent.
     */
    private boolean footShown = true;

    public PullcoverListView(Context context) {
        super(context);
        initView(context);
    }

    public PullcoverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullcoverListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 滑动方向：0 向下，1 向上
     */
    private int getFlingDirection(VelocityTracker velocityTracker) {
        final float velocityX = velocityTracker.getXVelocity();
        final float velocityY = velocityTracker.getYVelocity();

        // A positive Y velocity means the finger moved down the screen (0); zero or negative
        // counts as upward (1). The X velocity is not consulted.
        if (velocityY > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void initView(Context context) {
        // The header is set up and added before its height is assigned, and the footer children
        // get the "text" and "progressbar" tags that every later footer method looks up. On a
        // 1080-pixel-wide screen maxHeight is 540.
        scrollHelper = new CoverScrollHelper(this);
        this.context = context;
        maxHeight = getScreenWidth(context) / 2;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = (LinearLayout) inflater.inflate(
                R.layout.layout_coverpic_head, this, false);
        headImage = (ImageView) headerView.findViewById(R.id.img_cover);
        headPaddingTop = headerView.getPaddingTop();
        headerView.setOnClickListener(new PullcoverHeaderClickListener(this));
        updateHeaderPadding();
        addHeaderView(headerView);

        // 更新头图高度
        LayoutParams headerImageParams = (LayoutParams) headerView
                .getLayoutParams();
        // LayoutParams here resolves to the ListView's AbsListView type, which header rows need;
        // new params are created if the inflated header has none.
        if (headerImageParams == null) {
            headerImageParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        headerImageParams.height = maxHeight;
        headerView.setLayoutParams(headerImageParams);
        // normalHeight and currentHeight both start at the resting height, so a new view counts as
        // unstretched.
        normalHeight = maxHeight;
        currentHeight = maxHeight;

        TextView footText = new TextView(context);
        footText.setTag("text");
        footText.setTextColor(this.context.getResources().getColor(
                R.color.text_color));
        ProgressBar progress = new ProgressBar(context, null,
                android.R.attr.progressBarStyleSmall);
        progress.setTag("progressbar");
        progress.setVisibility(View.GONE);
        footView = new LinearLayout(context);
        footView.setOnClickListener(new FootLoadClickListener(this));
        footView.addView(progress);
        footView.addView(footText);
        footView.setGravity(Gravity.CENTER);
        // 30 dp of vertical padding, converted to pixels for this display.
        footView.setPadding(0, ScreenUtils.dipToPx(this.context, 30.0F), 0,
                ScreenUtils.dipToPx(this.context, 30.0F));
        TextView footTextTv = (TextView) footView.findViewWithTag("text");
        footTextTv.setText("点击加载更多...");
        addFooterView(footView);
        footShown = true;
    }

    /**
     * 根据手势更新头图高度
     *
     * @param event
     */
    private void updateHeaderHeight(MotionEvent event) {
        float y = event.getY();
        // The pull distance is damped by 1.7 and added to the resting height: with normalHeight
        // 540, a 170 px drag down gives 170/1.7 + 540 = 640.
        int newheight = (int) ((y - touchStartY) / 1.7 + normalHeight);
        // The header stretches only while the list sits at its top; otherwise, or for an upward or
        // zero pull, the else branch restores the resting height.
        if (newheight > normalHeight && computeVerticalScrollOffset() <= 0) {
            // Pulls beyond 1.7 × maxHeight (918 px when maxHeight is 540) are ignored, leaving the
            // header at its last size instead of clamping it.
            if (newheight > maxHeight * 1.7) {
                return;
            }

            LayoutParams layoutParams = (LayoutParams) headerView
                    .getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = newheight;
            currentHeight = newheight;
            headerView.setLayoutParams(layoutParams);
        } else {
            // Layout params are rewritten only when the height differs, which avoids a relayout on
            // every move at rest.
            if (currentHeight != maxHeight) {
                LayoutParams layoutParams = (LayoutParams) headerView
                        .getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                }
                layoutParams.height = maxHeight;
                currentHeight = maxHeight;
                headerView.setLayoutParams(layoutParams);
            }
        }
    }

    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private void updateHeaderPadding() {
        headerView.setPadding(headerView.getPaddingLeft(), headPaddingTop,
                headerView.getPaddingRight(), headerView.getPaddingBottom());
    }

    /**
     * 重置脚布局显示
     */
    private void resetFootView() {
        TextView footText = (TextView) footView.findViewWithTag("text");
        footText.setText("点击加载更多...");
        ProgressBar progress = (ProgressBar) footView
                .findViewWithTag("progressbar");
        progress.setVisibility(View.GONE);
    }

    private void startHeaderAnimation() {
        // Step is a tenth of the stretch, truncated, and is passed to ScrollTask: 810 − 540 gives
        // 27, and a stretch under 10 px gives 0. The daemon timer first fires after 20 ms and then
        // every 10 ms.
        int speed = (currentHeight - maxHeight) / 10;
        ScrollTask scrollTask = new ScrollTask(this, speed);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(scrollTask, 20, 10);
    }

    /**
     * Returns the footer to its idle text with the progress bar hidden, reversing showFootLoading.
     */
    public void showFootLoadMore() {
        resetFootView();
    }

    /**
     * 设置头图
     *
     * @param url
     * @param cachepic
     */
    public void setHeadImage(String url, byte[] cachepic) {
        // Loads through the shared loader with a square-scaling callback and shows any drawable
        // returned at once as a screen-width square. Otherwise, and also when url is empty,
        // cachepic is decoded instead; it must then be non-null, because its length is read.
        if (!TextUtils.isEmpty(url)) {
            Drawable picDrawable = imageLoader.loadNormalImage(
                    "http://www.app-server.example:8099/files" + url, headImage, new CoverImageCallback(this));
            if (picDrawable != null) {
                headImage.setImageBitmap(BitmapUtils.scaleBitmap(
                        ((BitmapDrawable) picDrawable).getBitmap(),
                        ScreenUtils.getScreenWidth(context),
                        ScreenUtils.getScreenWidth(context)));
            } else {
                headImage.setImageBitmap(BitmapUtils.scaleBitmap(
                        BitmapFactory.decodeByteArray(cachepic, 0,
                                cachepic.length),
                        ScreenUtils.getScreenWidth(context),
                        ScreenUtils.getScreenWidth(context)));
            }
        } else {
            headImage.setImageBitmap(BitmapUtils.scaleBitmap(
                    BitmapFactory.decodeByteArray(cachepic, 0,
                            cachepic.length),
                    ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenWidth(context)));
        }
    }

    /**
     * Calls the foot-more listener when one is registered and does nothing otherwise.
     */
    public void triggerFootMore() {
        if (footMoreListener != null) {
            footMoreListener.onLoadMore();
        }
    }

    public void showFootLoading() {
        TextView footText = (TextView) footView.findViewWithTag("text");
        footText.setText("加载中...");
        ProgressBar progress = (ProgressBar) footView
                .findViewWithTag("progressbar");
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * footShown is cleared even when the footer was already gone; together with addFootView this
     * keeps the footer attached at most once.
     */
    public void removeFootView() {
        if (footShown) {
            removeFooterView(footView);
        }
        footShown = false;
    }

    public void addFootView() {
        if (!footShown) {
            addFooterView(footView);
            footShown = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN matters here: it sets the pull baseline even when a child ends up
        // handling the press, and the intercept decision is left to ListView.
        int y = (int) ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        // Every event goes into the tracker, so the release velocity covers the whole gesture.
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // After resizing, the move goes to ListView only when the header is below rest,
                // the list is scrolled, or the finger is above its start while at rest; a
                // stretching pull is kept from the list and falls through to return false.
                updateHeaderHeight(ev);
                // 头图拉伸时不交给列表滚动
                if (currentHeight < maxHeight
                        || computeVerticalScrollOffset() > 0
                        || (currentHeight == maxHeight && ev.getY()
                        - touchStartY < 0)) {
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second (units of 1000 ms).
                velocityTracker.computeCurrentVelocity(1000);
                if (computeVerticalScrollOffset() > 0) {
                    return super.onTouchEvent(ev);
                } else {
                    int flingDirection = getFlingDirection(velocityTracker);
                    // An upward fling with an unstretched header is an ordinary scroll, so the
                    // list gets the release; any other release at the top animates the header
                    // back.
                    if (flingDirection == 1
                            && currentHeight <= maxHeight) {
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        return super.onTouchEvent(ev);
                    } else {
                        startHeaderAnimation();
                        // A copy marked ACTION_CANCEL tells ListView the gesture ended without a
                        // tap or fling, so it does not act on the pull; the copy is recycled after
                        // use.
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    }
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setAdapter(ListAdapter arg0) {
        super.setAdapter(arg0);
    }

    /**
     * 设置封面状态文字
     *
     * @param dateStr 字符串
     */
    public void setCoverStateStr(String dateStr) {
        ((Activity) context).runOnUiThread(new CoverStateUpdater(this, dateStr));
    }

    /**
     * 设置封面点击事件
     *
     * @param listener 点击事件
     */
    public void setOnClickCoverListener(CoverClickCallback listener) {
        // Null is allowed, because PullcoverHeaderClickListener checks for it before calling.
        coverClickListener = listener;
    }

    /**
     * 设置点击头像监听
     *
     * @param headClickListener 监听
     */
    public void setOnClickHeadImageListener(
            HeadImageClickListener headClickListener) {
        headImageListener = headClickListener;
        // The img_head click handler is attached only for a non-null listener; clicks then reach
        // it through PullcoverHeadImageClickListener.
        if (headImageListener != null) {
            ImageView imageView = (ImageView) headerView
                    .findViewById(R.id.img_head);
            imageView.setOnClickListener(new PullcoverHeadImageClickListener(
                    PullcoverListView.this));
        }
    }

    /**
     * 设置查看更多监听器
     *
     * @param listener
     */
    public void setOnFootMoreListener(FootMoreListener listener) {
        footMoreListener = listener;
    }

    /**
     * 设置封面图地址
     *
     * @param picAddress 封面图地址
     */
    public void setPicAddress(String picAddress) {
        // Like setHeadImage, but it keeps the picture's proportions and falls back to the
        // photo_item_zw placeholder instead of cached bytes.
        if (!TextUtils.isEmpty(picAddress)) {
            Drawable picDrawable = imageLoader.loadNormalImage(
                    "http://www.app-server.example:8099/files" + picAddress, headImage, new PullcoverPicCallback(this));
            // Height = screen width × intrinsic height / intrinsic width, so a 1080-wide screen
            // and an 800×600 image give 810; the PullcoverPicCallback passed to the loader applies
            // the same rule.
            if (picDrawable != null) {
                headImage.setImageBitmap(BitmapUtils.scaleBitmap(
                        ((BitmapDrawable) picDrawable).getBitmap(),
                        ScreenUtils.getScreenWidth(context),
                        ScreenUtils.getScreenWidth(context)
                                * picDrawable.getIntrinsicHeight()
                                / picDrawable.getIntrinsicWidth()));
            } else {
                headImage.setImageResource(R.drawable.photo_item_zw);
            }
        } else {
            headImage.setImageResource(R.drawable.photo_item_zw);
        }

    }

    /**
     * The URL is logged and then wrapped into an image-service request at width 151 whose src is
     * the file URL. An empty url, a null return or an intrinsic height of 0 or -1 all fall back to
     * the topic_user resource, and every path passes its bitmap through maskHexagon, as
     * UserPicCallback does.
     */
    public void setUserPicUrl(String url) {
        DefaultLogger.createLogger(this.getClass()).log("头像url=>{0}", url);
        if (!TextUtils.isEmpty(url)) {
            Drawable picDrawable = imageLoader.loadDrawable("http://img.image-service.example/show?src=http://www.app-server.example:8099/files"
                            + url + "&w=151", (ImageView) headerView
                            .findViewById(R.id.img_head),
                    new UserPicCallback(this));
            if (picDrawable != null) {
                if (picDrawable.getIntrinsicHeight() == 0
                        || picDrawable.getIntrinsicHeight() == -1) {
                    ((ImageView) headerView.findViewById(R.id.img_head))
                            .setImageBitmap(BitmapIoUtils
                                    .maskHexagon(((BitmapDrawable) MyApplication
                                            .getInstance().getResources()
                                            .getDrawable(R.drawable.topic_user))
                                            .getBitmap()));
                } else {
                    ((ImageView) headerView.findViewById(R.id.img_head))
                            .setImageBitmap(BitmapIoUtils
                                    .maskHexagon(((BitmapDrawable) picDrawable)
                                            .getBitmap()));
                }
            } else {
                ((ImageView) headerView.findViewById(R.id.img_head))
                        .setImageBitmap(BitmapIoUtils
                                .maskHexagon(((BitmapDrawable) MyApplication
                                        .getInstance().getResources()
                                        .getDrawable(R.drawable.topic_user))
                                        .getBitmap()));
            }
        } else {
            ((ImageView) headerView.findViewById(R.id.img_head))
                    .setImageBitmap(BitmapIoUtils
                            .maskHexagon(((BitmapDrawable) MyApplication
                                    .getInstance().getResources()
                                    .getDrawable(R.drawable.topic_user))
                                    .getBitmap()));
        }
    }
}
