/*
 * ListView with an inflated header, holding a cover image and a user avatar, and a "load more"
 * footer. It registers itself as its own scroll listener and forwards every callback to a listener
 * the caller sets. Touch handling records the start Y on down. On each move in the
 * RELEASE_TO_REFRESH state, it enlarges the cover image's padding in step with the pull distance.
 * On release, it restores the padding based on thresholds worked out in init from the measured
 * header heights. setPicAddress and setUserPicUrl load images through the shared ImageLoader and
 * fall back to bundled drawables. setCoverStateStr needs the context to be an Activity.
 */
package com.pellevel.honeycomb.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ImageLoadCallback;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;

import app.logging.DefaultLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PullToRefreshCoverPicListView extends ListView implements
		OnScrollListener {

	/**
	 * init and onScroll set RELEASE_TO_REFRESH. REFRESHING blocks both the scroll handling and the
	 * release handling, and TAP_TO_REFRESH stops resetHeaderIfIdle from resetting the padding.
	 */
	private static final int TAP_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;

	/**
	 * Receives the forwarded scroll callbacks. The overridden setOnScrollListener stores the
	 * caller's listener here, so this view stays registered with the superclass.
	 */
	private OnScrollListener scrollListener;
	private RefreshListener refreshListener;

	HeadRefreshListener headRefreshListener;
	HeadImageClickListener headImageClickListener;
	private RefreshListener footRefreshListener;

	private LayoutInflater inflater;

	LinearLayout headerView;
	private LinearLayout footerView;
	private ImageView headerArrow;
	private TextView headerText;
	private TextView footerText;
	private ProgressBar headerProgress;

	/**
	 * The header's original top padding, saved in init so that resetHeaderPadding can restore it
	 * after a pull.
	 */
	private int headerPaddingTop;

	Context context;
	private int scrollState;
	public int refreshState;

	/**
	 * Pixel limits checked on ACTION_UP against the header's bottom edge.
	 */
	private int refreshThreshold;
	private int settleThreshold;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;

	long lastRefreshTime;
	/**
	 * The Y position from ACTION_DOWN. Every move measures the pull distance from it.
	 */
	int touchStartY;

	private ImageCache bitmapCache = ImageCache.getInstance();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView coverImage;

	public PullToRefreshCoverPicListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshCoverPicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshCoverPicListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// Rotates the arrow half a turn around its centre over 250 ms. Fill-after keeps the final
		// angle once the animation ends.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.pulldown_header_layout, null);

		footerView = (LinearLayout) inflater.inflate(
				R.layout.list_foot_loading_more, null);

		headerText = (TextView) footerView.findViewById(R.id.pulldown_header_text);
		headerArrow = (ImageView) footerView
				.findViewById(R.id.pulldown_header_arrow);
		headerProgress = (ProgressBar) footerView
				.findViewById(R.id.pulldown_header_progressbar);
		footerText = (TextView) footerView.findViewById(R.id.list_foot_loading);

		headerView.setOnClickListener(new HeaderClickListener(this));
		headerView.setOnTouchListener(new HeaderTouchListener(this));
		footerView.setOnClickListener(new FootClickListener(this));

		// The list starts in the pull state, so a pull at the top enlarges the cover straight
		// away.
		refreshState = RELEASE_TO_REFRESH;
		
		// The header and footer are added here in init, before any setAdapter call, which older
		// ListView versions require.
		addHeaderView(headerView);
		addFooterView(footerView);

		scrollEnabled = true;
		// The superclass method is called directly, because this class's override only stores the
		// listener and would not register this view.
		super.setOnScrollListener(this);
		// No layout pass has happened yet during construction, so the header is measured by hand
		// before its measured heights are read.
		measureView(headerView);
		coverImage = (ImageView) headerView.findViewById(R.id.cover_big_image);
		// Negative top and bottom padding lets the cover image reach past its bounds while the
		// list is at rest. A pull lowers the overshoot.
		coverImage.setPadding(coverImage.getPaddingLeft(), -50, coverImage.getPaddingRight(), -50);
		// For example, a cover measured at 400 pixels gives a refresh threshold of 300, and a
		// 500-pixel header gives a settle threshold of 450.
		refreshThreshold = coverImage.getMeasuredHeight() - 100;
		settleThreshold = headerView.getMeasuredHeight() - 50;
		headerPaddingTop = headerView.getPaddingTop();
		setRecyclerListener(new RecycleListener(this));
	}

	private boolean scrollEnabled = true;
	private int offset = 0;


	private void handleHistoricalMove(MotionEvent event) {
		final int historySize = event.getHistorySize();

		// Stays 1 when getPointerCount cannot be found through reflection, so the loop still runs
		// once per history sample.
		int pointerCount = 1;
		try {
			Method method = MotionEvent.class.getMethod("getPointerCount");
			Object retobj = method.invoke(event);
			pointerCount = (Integer) retobj;
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (IllegalAccessException e) {
			System.err.println("unexpected " + e);
		} catch (InvocationTargetException e) {
			System.err.println("unexpected " + e);
		}

		for (int h = 0; h < historySize; h++) {
			for (int p = 0; p < pointerCount; p++) {
				if (refreshState == RELEASE_TO_REFRESH) {
					// The scrollbar is hidden while pulling, and ACTION_UP turns it back on.
					if (isVerticalScrollBarEnabled()) {
						setVerticalScrollBarEnabled(false);
					}
					final int historicalY = (int) event.getHistoricalY(h);
					// The cover padding follows the pull distance, damped by
					// a factor of 5.
					final int paddingY = (int) (Math.abs(event.getY()
							- touchStartY) / 5f);
					coverImage.setPadding(coverImage.getPaddingLeft(), paddingY - 50,
							coverImage.getPaddingRight(), paddingY / 2 - 50);
				}
			}
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// The width spec comes from a zero parent spec. The height is exact when the layout gives
		// a fixed positive height, and unspecified otherwise, so the child reports its natural
		// height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	private void resetHeaderPadding() {
		headerView.setPadding(headerView.getPaddingLeft(), headerPaddingTop,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		// Returns the cover to the same -50 padding that init sets at rest.
		coverImage.setPadding(coverImage.getPaddingLeft(), -50,
				coverImage.getPaddingRight(), -50);
	}

	private void resetHeaderIfIdle() {
		// Resets in every state except TAP_TO_REFRESH.
		if (refreshState != TAP_TO_REFRESH) {
			resetHeaderPadding();
		}
	}

	public void resetHeader() {
		resetHeaderPadding();
	}

	public void showLoading() {
		headerArrow.setVisibility(View.GONE);
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.user_info_loading);
	}

	public void onRefresh() {
		Log.d("PullToRefreshListView", "onRefresh");

		// Only the footer refresh listener is told, and only when one has been set.
		if (footRefreshListener != null) {
			footRefreshListener.onRefresh();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Position 0 is the header, so selecting position 1 opens the list with the header
		// scrolled out of view.
		this.setSelection(1);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// While a finger drags and no refresh is running, reaching the top puts the list back in
		// the pull state. Scrolling away from the top resets the header padding.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& refreshState != REFRESHING) {
			if (firstVisibleItem == 0) {
				refreshState = RELEASE_TO_REFRESH;
			} else {
				resetHeaderIfIdle();
			}
		} else {
			if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
				if (firstVisibleItem == 0) {
				}
			}
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Saved so that onScroll can tell a finger drag from a fling.
		this.scrollState = scrollState;
		if (this.scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void setLastUpdated(CharSequence lastUpdated) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		final int tY = (int) event.getY();
		// The call always ends by returning the superclass result, so normal list scrolling still
		// works alongside the pull handling.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			touchStartY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			handleHistoricalMove(event);
			break;

		case MotionEvent.ACTION_UP:
			if (!isVerticalScrollBarEnabled()) {
				setVerticalScrollBarEnabled(true);
			}

			// Release handling runs only while the header row is the first visible row. For
			// example, with a threshold of 300, a header bottom of 320 takes the first branch and
			// resets the padding in any state.
			if ((getFirstVisiblePosition() == 0)
					&& (refreshState != REFRESHING)) {
				if ((headerView.getBottom() > refreshThreshold)
						&& (refreshState == RELEASE_TO_REFRESH)) {
					// Released after a full pull: reset the header
					resetHeader();
				} else if (headerView.getBottom() < settleThreshold
						|| headerView.getTop() < 0) {
					// Header only partly shown: reset it
					resetHeaderIfIdle();
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void setCoverStateStr(final String temp) {
		((Activity) context).runOnUiThread(new Runnable() {

			public void run() {
				if (headerArrow.getAnimation() != null) {
					// The flip animations keep their end angle, so the arrow's animation is
					// cleared before it is shown again upright.
					headerArrow.clearAnimation();
				}
				if (headerProgress.getVisibility() == android.view.View.VISIBLE) {
					headerProgress
							.setVisibility(android.view.View.INVISIBLE);
				}
				headerArrow.setVisibility(android.view.View.VISIBLE);
				headerArrow.setImageResource(R.drawable.goicon);
				headerText.setText(temp);
			}
		});
	}

	public void setPicAddress(String addres) {
		// A null or empty address shows the placeholder without calling the loader.
		if (!TextUtils.isEmpty(addres)) {
			
			Drawable drawable = imageLoader.loadNormalImage("http://www.media-host.example:8099/files"
					+ addres, coverImage,
					new ImageLoadCallback() {

						public void onImageLoaded(String imageUrl, Drawable imageDrawable,
								ImageView imageView) {
						}
					});
			// Only a drawable returned at once by the loader is scaled and shown. The callback
			// does nothing, so a null return leaves the placeholder set here.
			if (drawable != null) {
					coverImage
							.setImageBitmap(BitmapUtils.scaleBitmap(((BitmapDrawable) drawable).getBitmap(),
									ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context)));
			} else {
				coverImage
						.setImageResource(R.drawable.no_icon_icp);
			}
		} else {
			coverImage.setImageResource(R.drawable.no_icon_icp);
		}

	}

	public void setUserPicUrl(String url) {
		DefaultLogger.createLogger(this.getClass())
				.log("头像url=>{0}", url);
		if (!TextUtils.isEmpty(url)) {
			Drawable drawable = imageLoader
					.loadDrawable(
							"http://img.resize-service.example/show?src=http://www.media-host.example:8099/files" + url + "&w=151",
							(ImageView) headerView
									.findViewById(R.id.user_headpic),
							new ImageLoadCallback() {

								public void onImageLoaded(String imageUrl, Drawable imageDrawable,
										ImageView imageView) {

								}
							});
			// An intrinsic height of 0 or -1 (no intrinsic size) counts as no image. The avatar
			// and both fallbacks are all cut to a hexagon before display.
			if (drawable != null && drawable.getIntrinsicHeight()!=0&&drawable.getIntrinsicHeight()!=-1) {
				((ImageView) headerView.findViewById(R.id.user_headpic))
						.setImageBitmap(BitmapIoUtils
								.maskHexagon(((BitmapDrawable) drawable)
										.getBitmap()));
			} else {
				((ImageView) headerView.findViewById(R.id.user_headpic))
						.setImageBitmap(BitmapIoUtils
								.maskHexagon(((BitmapDrawable) MyApplication.getInstance().getResources()
										.getDrawable(R.drawable.no_icon))
										.getBitmap()));
			}
		} else {
			((ImageView) headerView.findViewById(R.id.user_headpic))
					.setImageBitmap(BitmapIoUtils
							.maskHexagon(((BitmapDrawable) MyApplication.getInstance().getResources()
									.getDrawable(R.drawable.no_icon))
									.getBitmap()));
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The superclass is not called, so this view stays the registered scroll listener and
		// forwards each callback to l.
		this.scrollListener = l;
	}

	public void setOnClickHeadImageListener(HeadImageClickListener listener) {
		headImageClickListener = listener;
		// The click adapter on the avatar is attached only when a non-null listener is given.
		if (headImageClickListener != null) {
			((ImageView) headerView.findViewById(R.id.user_headpic))
					.setOnClickListener(new HeadImageClickAdapter(this));
		}
	}

	/**
	 * @param refreshListener
	 *            The refreshListener to set.
	 */
	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * @param refreshListener
	 *            The refreshListener to set.
	 */
	public void setOnRefreshListenerFoot(RefreshListener refreshListener) {
		// This is the listener that onRefresh calls.
		this.footRefreshListener = refreshListener;
	}
	/**
	 * @param refreshListener
	 *            The refreshListener on head to set.
	 */
	public void setOnRefreshHeadListener(HeadRefreshListener refreshListener) {
		this.headRefreshListener = refreshListener;
	}
}
