/*
 * Horizontal scroll view that inflates arrowhead_top_bar into itself and keeps references to the
 * inner scroller and the content row. Its setters only store state: the item click callback, the
 * initially selected index and the item list with its size. None of this state is applied to the
 * views here.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.logging.DefaultLogger;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.R;

import java.util.List;

public class ArrowheadHorizontalScrollView extends HorizontalScrollView {

	/**
	 * 当前所选中的项的index
	 */
	private int selectedIndex = 0;
	private ItemClickListener clickListener;

	private List items;
	private LinearLayout contentLayout;
	// 初始默认被选中的位置
	private int initSelNum = 0;
	// 内容总数
	private int count = 0;

	private LayoutInflater inflater;

	private RelativeLayout rootView;
	
	private HorizontalScrollView scrollView;
	
	private Context context;

	public ArrowheadHorizontalScrollView(Context context) {
		super(context);
		init(context);
		this.context = context;
	}

	public ArrowheadHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		this.context = context;
	}

	public ArrowheadHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		this.context = context;
	}

	/**
	 * This runs before the constructors assign this.context, so it uses its parameter for the
	 * inflater.
	 */
	private void init(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = (RelativeLayout) inflater.inflate(R.layout.arrowhead_top_bar,null);
		scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scroller);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.content);
		addView(rootView);
		// Logs the SDK version that AppConfig reports when the view is created.
		DefaultLogger.createLogger(getClass()).log("LocalAll.getAndroidSDKVersion():{0}", AppConfig.getSdkVersion());
		AppConfig.getSdkVersion();
	}

	/**
	 * 注册item点击事件回调
	 * 
	 * @param clickListener
	 */
	public final void setmClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Also resets the current selection to the same index, so the two start out equal.
	 */
	public void setmInitSelNum(int initSelNum) {
		this.initSelNum = initSelNum;
		this.selectedIndex = initSelNum;
	}

	/**
	 * count is taken from the list's size at the time of this call and is not updated if the list
	 * changes later; a null list throws a NullPointerException here.
	 */
	public final void setmStrings(List strings) {
		this.items = strings;
		this.count = items.size();
	}
}
