/*
 * Shows an adapter's views side by side, one width each, keeping as children only those within
 * sideBuffer of currentPosition. fillViews rebuilds those children and updates the indicator after
 * every selection change. onLayout puts the current child at the left edge and places the others
 * by their distance from it. A touch scrolls the whole row while dragging and, on release, moves
 * one position through setSelection; the auto flow posts itself on the main looper to step forward
 * each time span.
 */
package com.pellevel.library.utils.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.c.attrs.StyleableIds;

/**
 * Horizontal flow of an adapter's views, one screen wide each, swiped one at a time and, once
 * started, moved on by itself every time span. The views within the side buffer on either side
 * of the current one are kept laid out.
 */
public class ViewFlow extends FrameLayout {

    private Adapter adapter;
    private int sideBuffer;
    public int currentPosition;
    public int currentViewNumber;
    /**
     * Adapter position of child 0; onLayout needs it to turn child indexes into offsets.
     */
    private int firstShown;
    private long timeSpan = 3000;
    private boolean autoFlow;
    private FlowEventListener event;
    private CircleFlowIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each step while autoFlow is set; stopAutoFlow clears the flag and the
     * pending post.
     */
    private final Runnable flowNext = new Runnable() {
        @Override
        public void run() {
            if (autoFlow) {
                setSelection(currentPosition + 1);
                handler.postDelayed(this, timeSpan);
            }
        }
    };
    private float touchStartX;
    private final int touchSlop;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ViewFlow);
        sideBuffer = array.getInt(StyleableIds.ViewFlow_sidebuffer, 2);
        array.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        currentPosition = 0;
        fillViews();
    }

    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        fillViews();
    }

    public void setEvent(FlowEventListener event) {
        this.event = event;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        fillViews();
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setSelection(int position) {
        // Out-of-range positions are ignored, so a swipe or an auto step past either end leaves
        // the selection as it is.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentPosition = position;
        fillViews();
    }

    public void startAutoFlow() {
        // Removing any pending step first keeps a second start from running two chains at once.
        stopAutoFlow();
        autoFlow = true;
        handler.postDelayed(flowNext, timeSpan);
    }

    public void stopAutoFlow() {
        autoFlow = false;
        handler.removeCallbacks(flowNext);
    }

    /**
     * Stops the flow and lets go of the adapter and its views.
     */
    public void release() {
        stopAutoFlow();
        removeAllViews();
        adapter = null;
        event = null;
        indicator = null;
    }

    private void fillViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // With currentPosition 4, sideBuffer 2 and 5 items, the children are positions 2 to 4 and
        // firstShown is 2.
        firstShown = Math.max(0, currentPosition - sideBuffer);
        for (int i = firstShown; i <= currentPosition + sideBuffer && i < count; i++) {
            addView(adapter.getView(i, null, this));
        }
        currentViewNumber = getChildCount();
        // Drops any drag offset so the new current view sits exactly in place.
        scrollTo(0, 0);
        // A wrapping adapter repeats its views; the side buffer is then the number of them.
        int dots = Math.min(count, sideBuffer);
        if (indicator != null && dots > 0) {
            // With 5 items and sideBuffer 3, the indicator shows 3 circles and position 4 fills
            // the second one, since 4 % 3 = 1.
            indicator.onSwitched(dots, currentPosition % dots);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            // In the example above, child 0 sits at (2 + 0 - 4) * width, two widths to the left;
            // the current view gets offset 0.
            int offset = (firstShown + i - currentPosition) * width;
            getChildAt(i).layout(offset, 0, offset + width, bottom - top);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (event != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Sees every event before any child does, so the listener is told of touches on
                // child views too.
                event.onTouchStart();
            } else if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                event.onTouchEnd();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Taps go to the views; a horizontal move is taken over as a swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The start point is recorded here because the down event may be consumed by a child
            // and never reach onTouchEvent.
            touchStartX = ev.getX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - touchStartX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left makes the offset positive, pulling the next view in from the
                // right.
                scrollTo((int) (touchStartX - ev.getX()), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A swipe past a third of the width moves one view on or back.
                float dx = touchStartX - ev.getX();
                // On a 900 px wide flow the threshold is 300 px: a release 350 px to the left of
                // the start moves to the next position.
                if (Math.abs(dx) > getWidth() / 3f) {
                    setSelection(currentPosition + (dx > 0 ? 1 : -1));
                }
                scrollTo(0, 0);
                break;
        }
        return true;
    }
}
