/*
 * Draws one circle per view that ViewFlow reports through onSwitched, filling the current one and
 * stroking the rest. Each change calls invalidate so onDraw repaints. Radius, spacing, colours and
 * centring come from XML attributes with defaults, and the height is measured from the radius
 * alone.
 */
package com.pellevel.library.utils.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.c.attrs.StyleableIds;

/**
 * A row of circles under a ViewFlow: the current view's circle filled, the others stroked.
 */
public class CircleFlowIndicator extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float separation;
    private boolean centered;
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CircleFlowIndicator);
        float density = context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(array.getColor(StyleableIds.CircleFlowIndicator_activeColor, 0xFFFFFFFF));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(array.getColor(StyleableIds.CircleFlowIndicator_inactiveColor, 0x44FFFFFF));
        radius = array.getDimension(StyleableIds.CircleFlowIndicator_uradius, 4 * density);
        // The default spacing between centres is three radii: with the default 4 dp radius on a
        // density-2 screen, that is an 8 px radius and 24 px spacing.
        separation = array.getDimension(StyleableIds.CircleFlowIndicator_circleSeparation, 3 * radius);
        centered = array.getBoolean(StyleableIds.CircleFlowIndicator_ucentered, true);
        array.recycle();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Resets the spacing to three radii, replacing any spacing set in XML.
        separation = 3 * radius;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Called by the ViewFlow when its current view changes.
     */
    void onSwitched(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + radius;
        if (centered) {
            // A centred row starts so that its middle lands at half the width: width 200, 3
            // circles and spacing 24 give centres at 76, 100 and 124.
            left = (getWidth() - (count - 1) * separation) / 2;
        }
        float y = getPaddingTop() + radius;
        // Until onSwitched runs, count is 0 and nothing is drawn.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * separation, y, radius, i == current ? fillPaint : strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one circle's diameter plus vertical padding and one extra pixel; the
        // width takes the parent's default.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1);
    }
}
