/*
 * Builds a five-row vertical picker. buildItems removes every row and asks the adapter for the
 * rows from currentItem minus two to currentItem plus two, highlighting the middle one.
 * setCurrentItem checks or wraps the index, rebuilds the rows and notifies listeners; a touch drag
 * calls it once per item height moved. Rows are rebuilt from scratch on each change and are never
 * passed back to the adapter for reuse.
 */
package com.pellevel.honeycomb.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the current item of its adapter in the middle with two neighbours on
 * each side; dragging by one item height moves the choice by one.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;
    private static final int CURRENT_ITEM_BACKGROUND = 0x33F08300;

    private WheelAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private final List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();
    /**
     * Fixed at 40 dp converted to pixels: on a density-2 screen each row is 80 px tall.
     */
    private final int itemHeight;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setViewAdapter(WheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        buildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the items is ignored, or wrapped round when the wheel is cyclic. The move
     * is made at once, animated or not.
     */
    public void setCurrentItem(int index, boolean animated) {
        // An empty or missing adapter leaves currentItem untouched.
        if (viewAdapter == null || viewAdapter.getItemCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps in both directions: with 10 items, -1 becomes 9 and 23 becomes 3.
            index = (index % count + count) % count;
        }
        // Listeners hear only real changes; setting the same index rebuilds nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            buildItems();
            for (WheelChangeListener listener : changeListeners) {
                listener.onWheelChanged(this, old, currentItem);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        buildItems();
    }

    public void addChangeListener(WheelChangeListener listener) {
        changeListeners.add(listener);
    }

    private void buildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemCount();
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            // Cyclic wheels fill the edge rows with wrapped items; otherwise indexes outside
            // 0..count-1 stay out of range.
            int index = cyclic && count > 0 ? (i % count + count) % count : i;
            View item = index >= 0 && index < count ? viewAdapter.getView(index, null, this) : null;
            // Blank placeholders keep the current item in the middle row when it is near either
            // end of a non-cyclic list.
            if (item == null) {
                item = new View(getContext());
            }
            if (i == currentItem) {
                item.setBackgroundColor(CURRENT_ITEM_BACKGROUND);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every touch goes to this wheel's onTouchEvent, so item views never receive taps.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops an enclosing scroller from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the earlier items into the middle.
                int steps = (int) ((event.getY() - lastTouchY) / itemHeight);
                // The division truncates toward zero. With 80 px rows, a 170 px drag down gives 2
                // steps and moves the choice back two items. lastTouchY then advances 160 px, so
                // the remaining 10 px count toward the next step.
                if (steps != 0 && viewAdapter != null) {
                    int target = currentItem - steps;
                    if (!cyclic) {
                        // A non-cyclic wheel stops at its first or last item instead of having the
                        // whole move rejected by setCurrentItem.
                        target = Math.max(0, Math.min(target, viewAdapter.getItemCount() - 1));
                    }
                    setCurrentItem(target);
                    lastTouchY += steps * itemHeight;
                }
                break;
        }
        return true;
    }
}
