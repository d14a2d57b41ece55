/*
 * A ScrollView that passes every touch event, whether intercepted or delivered, both to its own
 * scrolling logic and to a gesture detector, and sets touched each time. Every intercept call also
 * runs the callback given to setmOver, if one is set. After setIsTop(true), each draw moves the
 * scroll position to (10, 10) whenever it is above zero.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    boolean touched = true;
    private boolean top;
    private ActionCallback over;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(new ScrollGestureListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (top && this.getScrollY() < 0) {
            this.scrollTo(10, 10);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // both handlers always see the event
        boolean superIntercepted = super.onInterceptTouchEvent(ev);
        boolean gestureHandled = this.gestureDetector.onTouchEvent(ev);
        touched = true;
        if (over != null)
            over.execute();
        // Intercepts only when the base ScrollView and the detector both return true; if either
        // returns false, the event goes on to the child.
        return superIntercepted && gestureHandled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        boolean superTouched = super.onTouchEvent(ev);
        boolean gestureHandled = this.gestureDetector.onTouchEvent(ev);
        touched = true;
        return superTouched && gestureHandled;
    }

    public void setIsTop(boolean top) {
        this.top = top;
    }

    public void setmOver(ActionCallback over) {
        this.over = over;
    }
}
