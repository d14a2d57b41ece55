/*
 * List whose rows can be dragged by their category_item_image. A down touch near that image
 * records the source row and the touch offsets, sets the bounds for auto-scrolling, and floats a
 * bitmap copy of the row in a window overlay. Move events reposition the overlay and scroll near
 * the edges. Up removes the overlay and moves the category in the CategoryAdapter from
 * sourcePosition to targetPosition; cancel only removes the overlay. The shared fields link
 * onInterceptTouchEvent, onTouchEvent, onDrag and onDrop.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Category;

/**
 * 带拖动的listView
 *
 */
public class DragListView extends ListView{
	
	// 触动拖动的偏移量
	private int touchSlop;
	
	// 要拖动的元素的Y值相对于顶部的偏移
	private int touchOffsetY;
	
	// 触发DragView滚动的上界
	private int upperBound;
	
	// 触发DragView滚动的下界
	private int lowerBound;
	
	// 可拖动的View
	private ImageView dragView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	
	private int sourcePosition;
	private int targetPosition;
	private int rawOffset;
	
	public DragListView(Context context, AttributeSet attrs){
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	public void removeDragView()
	{
		if (dragView != null)
		{
			windowManager.removeView(dragView);
			dragView = null;
		}
	}
	
	public void onDrag(int y){
		if (dragView != null)
		{
			layoutParams.alpha = 0.8f;
			// Converts the list-local y to screen space and aligns the overlay with the top of the
			// row. For example, y=250, row top 200 and raw offset 150 give 250-50+150=350.
			layoutParams.y = y - touchOffsetY + rawOffset;
			windowManager.updateViewLayout(dragView, layoutParams);
		}

		int position = pointToPosition(0, y);
		if (position != AdapterView.INVALID_POSITION)
		{
			targetPosition = position;
		}

		// 滚动视图
		int scrollY = 0;
		if (y < upperBound){
			// 接近顶部时，向上滚动
			scrollY = 8;
		}
		else if (y > lowerBound){
			// 接近低部时，向下滚动
			scrollY = -8;
		}
		// Moving the target row 8 pixels further down each move event scrolls the content up and
		// reveals earlier rows; -8 scrolls the other way.
		if (scrollY != 0){
			View view = getChildAt(targetPosition - this.getFirstVisiblePosition());
			int offset = view.getTop();
			setSelectionFromTop(targetPosition, offset + scrollY);
		}
	}
	
	public void startDrag(Bitmap dragBitmap, int y){
		
		// Any earlier overlay is removed first, so only one drag image ever floats.
		removeDragView();

		layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = y - touchOffsetY + rawOffset;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 不需要获取焦点
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				// 不需要接受触摸事件
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				// 在整个屏幕范围内布局
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				// 保持开启屏幕
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.windowAnimations = 0;

		ImageView v = new ImageView(getContext());
		v.setImageBitmap(dragBitmap);

		windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(v, layoutParams);
		dragView = v;
	}
	
	public void onDrop(int y)
	{
		int position = pointToPosition(0, y);
		if (position != AdapterView.INVALID_POSITION)
		{
			targetPosition = position;
		}

		// A drop above the second visible child's top goes to position 1, and a drop below the
		// last child goes to the adapter's last position.
		if (getChildCount() > 1 && y < getChildAt(1).getTop()){
			// 不能拖动置顶
			targetPosition = 1;
		}
		else if (y > getChildAt(getChildCount() - 1).getBottom()){
			// 超出最后一项时放到最后一位
			targetPosition = getAdapter().getCount() - 1;
		}
		
		// Position 0 is never a target, and the move is a remove followed by an insert at the
		// target.
		if (targetPosition>0 && targetPosition < getAdapter().getCount()){
			CategoryAdapter adapter = (CategoryAdapter) getAdapter();
			Category category = adapter.getCategory(sourcePosition);
			adapter.removeCategory(category);
			adapter.insertCategory(category, targetPosition);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		if (ev.getAction() == MotionEvent.ACTION_DOWN){
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			sourcePosition = targetPosition = pointToPosition(x, y);
			if (targetPosition == AdapterView.INVALID_POSITION){
				return super.onInterceptTouchEvent(ev);
			}

			// 获取要拖动的元素
			ViewGroup itemView = (ViewGroup) getChildAt(targetPosition - getFirstVisiblePosition());
			// With a touch at y=250 on a row whose top is 200, touchOffsetY is 50; if rawY is 400,
			// rawOffset is 150.
			touchOffsetY = y - itemView.getTop();
			rawOffset = (int) (ev.getRawY() - y);

			// 当触到Image时，拖动开始
			View dragger = itemView.findViewById(R.id.category_item_image);
			// Dragging starts only when x is to the right of a point 20 pixels left of the image's
			// left edge.
			if (dragger != null && x > dragger.getLeft() - 20){
				// With height 900, y=500 and slop 16, upperBound is min(484, 300)=300 and
				// lowerBound is max(516, 600)=600.
				upperBound = Math.min(y - touchSlop, getHeight() / 3);
				lowerBound = Math.max(y + touchSlop, getHeight() * 2 / 3);

				itemView.setDrawingCacheEnabled(true);
				// Create a copy of the drawing cache so that it does not get recycled
				// by the framework when the list tries to clean up memory
				Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
				startDrag(bitmap, y);
			}

			// The down event is never claimed here, even when a drag starts; onTouchEvent drives
			// the drag once dragView is set.
			return false;
		}

		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev){
		// While a drag is active this consumes every event. On up, the overlay is removed before
		// the drop reorders the adapter.
		if (dragView != null && targetPosition != AdapterView.INVALID_POSITION){
			switch (ev.getAction())
			{
			case MotionEvent.ACTION_UP:
				int y = (int) ev.getY();
				removeDragView();
				onDrop(y);
				break;

			case MotionEvent.ACTION_DOWN:
				break;

			case MotionEvent.ACTION_CANCEL:
				removeDragView();
				break;

			case MotionEvent.ACTION_MOVE:
				y = (int) ev.getY();
				onDrag(y);
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
	
}
