/*
 * A two-state toggle that draws a track and a sliding thumb to the right of the button's own text,
 * with an on or off label drawn on the thumb. onMeasure sizes the track and thumb from the label
 * widths and rebuilds any missing label layouts. onLayout pins the track to the right edge and
 * snaps the thumb to the checked end. onDraw paints track, thumb and label from those stored
 * bounds. onTouchEvent lets the user drag the thumb, then settles the checked state by fling
 * direction or by which half the thumb ends in, and passes plain taps to CompoundButton so they
 * toggle normally.
 */
package com.pellevel.library.utils.switchlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.c.attrs.AttrIds;
import com.c.attrs.StyleableIds;

public class Switch extends CompoundButton {

    /**
     * Merged into the drawable state when checked, so the track and thumb drawables can show a
     * checked look.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private Drawable thumbDrawable;
    private Drawable trackDrawable;
    private int thumbWidth;
    private int switchWidth;
    private int switchHeight;

    private int switchPadding;
    private int textPaddingRight;

    private CharSequence textOn;
    private CharSequence textOff;

    private int trackLeft;
    private int trackTop;
    private int trackRight;
    private int trackBottom;

    private ColorStateList textColors;

    /**
     * 0 = idle, 1 = finger went down on the thumb but has not moved past touchSlop, 2 = dragging
     * the thumb.
     */
    private int touchMode;
    private float touchDownX;
    private float touchDownY;
    private int minFlingVelocity;
    /**
     * Thumb offset in pixels from the track's inner left edge, kept within
     * 0..getThumbScrollRange(); 0 is the off end and the full range is the on end.
     */
    private float thumbPosition;
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private int touchSlop;
    /**
     * Shared scratch rect that every getPadding call overwrites, so it only holds the padding of
     * whichever drawable was queried last.
     */
    private final Rect thumbPadding = new Rect();
    private int minSwitchWidth;
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Layout onTextLayout;
    private Layout offTextLayout;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.switchStyle);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text is measured with this paint, so it needs the screen density before any label layout
        // is built.
        textPaint.density = getResources().getDisplayMetrics().density;

        // The styled array is read by position: 0 and 1 become the thumb and track drawables, 2
        // and 3 the on and off labels, 4, 6 and 7 pixel sizes, and 5 an optional text appearance
        // resource.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.Switch, defStyleAttr, 0);

        thumbDrawable = array.getDrawable(0);
        trackDrawable = array.getDrawable(1);

        textOn = array.getText(2);
        textOff = array.getText(3);

        switchPadding = array.getDimensionPixelSize(4, 0);

        minSwitchWidth = array.getDimensionPixelSize(6, 0);

        textPaddingRight = array.getDimensionPixelSize(7, 0);

        int resId = array.getResourceId(5,0);
        if (resId != 0) {
            setSwitchTextAppearance(context, resId);
        }
        array.recycle();

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();

        refreshDrawableState();
        // Syncs thumbPosition with the initial checked state. switchWidth and thumbWidth are still
        // 0 here, so onLayout overwrites the value once the view has been measured.
        setChecked(isChecked());
    }

    /**
     * Builds the layout exactly as wide as the text's desired single-line width, rounded up, so
     * the label stays on one line and getWidth() reports its true width to onMeasure.
     */
    private Layout makeLayout(CharSequence text) {
        return new StaticLayout(text, textPaint,
                (int) Math.ceil(Layout.getDesiredWidth(text,textPaint)),
                Layout.Alignment.ALIGN_NORMAL,1.0f, 0, true);
    }

    /**
     * Maps 1, 2 and 3 to sans-serif, serif and monospace; any other value, including the -1
     * default, leaves the typeface null so applyTypefaceStyle falls back to the default family.
     */
    private void setSwitchTypefaceStyle(int typefaceIndex, int style) {
        Typeface typeface = null;
        switch (typefaceIndex) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
        }
        applyTypefaceStyle(typeface,style);
    }

    /**
     * Sends the superclass a copy of the event with its action changed to ACTION_CANCEL. This
     * clears CompoundButton's pressed state without a click, so ending a drag doesn't toggle the
     * button a second time. The obtained copy has to be recycled.
     */
    private void cancelTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void setThumbChecked(boolean checked) {
        setChecked(checked);
    }

    /**
     * The hit box is the thumb's current horizontal span, grown by touchSlop on each side, across
     * the track's height, also grown by touchSlop. For example, trackLeft 100, thumbPosition 40.4
     * (rounds to 40), touchSlop 8, thumbWidth 60 and thumb padding 2+2 give left 132 and right
     * 132+64+16 = 212.
     */
    private boolean hitThumb(float x, float y){
        thumbDrawable.getPadding(thumbPadding);
        final int top = trackTop - touchSlop;
        final int left = trackLeft + (int)(thumbPosition + 0.5f) - touchSlop;
        final int right = left + thumbWidth + thumbPadding.left
                + thumbPadding.right + touchSlop * 2;
        final int bottom = trackBottom + touchSlop;
        return x > left && x < right && y > top && y < bottom;
    }

    private void stopDrag(MotionEvent ev) {
        touchMode = 0;

        // Only a release while enabled commits a new state. A cancel, or a disabled view, snaps
        // the thumb back to the current checked end.
        final boolean commitChange = ev.getAction() == MotionEvent.ACTION_UP && isEnabled();

        cancelTouch(ev);

        if (commitChange) {
            // Velocity in pixels per second. Above the minimum fling speed the direction alone
            // decides, and a rightward fling means checked.
            velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = velocityTracker.getXVelocity();
            boolean newState;
            if (Math.abs(xVelocity) > minFlingVelocity) {
                newState = xVelocity > 0;
            } else {
                newState = getTargetCheckedState();
            }
            setThumbChecked(newState);
        } else {
            setThumbChecked(isChecked());
        }
    }

    /**
     * Integer division halves the range: with a range of 61 the midpoint is 30, so a thumb at 30.0
     * already counts as on.
     */
    private boolean getTargetCheckedState() {
        return thumbPosition >= getThumbScrollRange() / 2;
    }

    /**
     * Travel available to the thumb, which is the track width minus the thumb width and the
     * track's inner padding. For example, 200 - 90 - 5 - 5 gives 100. It is 0 when there is no
     * track drawable.
     */
    private int getThumbScrollRange() {
        if (trackDrawable == null) {
            return 0;
        }
        trackDrawable.getPadding(thumbPadding);

        return switchWidth - thumbWidth -
                thumbPadding.left - thumbPadding.right;
    }

    public void setSwitchTextAppearance(Context context, int resid) {
        TypedArray appearance = context.obtainStyledAttributes(resid, StyleableIds.TextAppearance);
        ColorStateList colors;
        int ts;

        // Position 3 of the appearance is the label colour list. Without it the labels use the
        // button's own text colours.
        colors = appearance.getColorStateList(3);
        if (colors != null) {
            textColors = colors;
        } else {
            textColors = getTextColors();
        }

        // A size of 0 means the appearance sets none, so the paint keeps its size, and layout is
        // only requested when the size really changes.
        ts = appearance.getDimensionPixelSize(0, 0);
        if (ts != 0) {
            if (ts != textPaint.getTextSize()) {
                textPaint.setTextSize(ts);
                requestLayout();
            }
        }

        setSwitchTypefaceStyle(appearance.getInt(1, -1),
                appearance.getInt(2, -1));
        appearance.recycle();
        // Drops the cached label layouts so the next onMeasure rebuilds them with the new paint
        // settings.
        onTextLayout = null;
        offTextLayout = null;
        requestLayout();
    }

    /**
     * With a positive style it derives the styled typeface and then fakes whatever the font cannot
     * supply. For example, style BOLD_ITALIC (3) on a font that only reports BOLD (1) leaves need
     * = 3 & ~1 = 2, so the text gets a -0.25 skew and no fake bold. A zero or negative style
     * clears both fakes.
     */
    public void applyTypefaceStyle(Typeface tf, int style) {
        boolean needFake = false;
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setSwitchTypeface(tf);
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            int need = style & ~typefaceStyle;
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            setSwitchTypeface(tf);
        }
    }

    /**
     * Pushes the view's current state (checked, pressed, enabled) into both drawables so they can
     * switch images, then redraws.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] myDrawableState = getDrawableState();
        if (thumbDrawable != null) {
            thumbDrawable.setState(myDrawableState);
        }

        if (trackDrawable != null) {
            trackDrawable.setState(myDrawableState);
        }
        invalidate();
    }

    /**
     * Reserves the switch's width on the right so the button's own text is laid out clear of the
     * track. The extra text padding is added only when there is text to separate.
     */
    @Override
    public int getCompoundPaddingRight() {
        int padding = super.getCompoundPaddingRight() + switchWidth;
        if (!TextUtils.isEmpty(getText())) {
            padding += textPaddingRight;
        }
        return padding;
    }

    public CharSequence getTextOff() {
        return textOff;
    }

    public CharSequence getTextOn() {
        return textOn;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so merging state_checked cannot overflow the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int switchLeft = trackLeft;
        int switchTop = trackTop;
        int switchRight = trackRight;
        int switchBottom = trackBottom;

        // Relies on bounds stored by onLayout and on a non-null track drawable.
        trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
        trackDrawable.draw(canvas);

        canvas.save();

        trackDrawable.getPadding(thumbPadding);

        int switchInnerLeft = switchLeft + thumbPadding.left;
        int switchInnerTop = switchTop + thumbPadding.top;
        int switchInnerRight = switchRight - thumbPadding.right;
        int switchInnerBottom = switchBottom - thumbPadding.bottom;
        // Clips to the track's inner horizontal span over its full height, so the thumb and its
        // label can't spill past the track's side padding. The save/restore pair undoes both this
        // clip and the later translate.
        canvas.clipRect(switchInnerLeft, switchTop, switchInnerRight, switchBottom);
        thumbDrawable.getPadding(thumbPadding);
        final int thumbPos = (int)(thumbPosition + 0.5f);
        // The thumb's bounds are widened by the thumb drawable's own padding, so its visible part
        // spans thumbWidth starting thumbPos pixels into the track.
        int thumbLeft = switchInnerLeft - thumbPadding.left + thumbPos;
        int thumbRight = switchInnerLeft + thumbPos + thumbWidth + thumbPadding.right;

        thumbDrawable.setBounds(thumbLeft, switchTop, thumbRight, switchBottom);
        thumbDrawable.draw(canvas);

        if (textColors != null) {
            textPaint.setColor(textColors.getColorForState(getDrawableState(),
                    textColors.getDefaultColor()));
        }
        textPaint.drawableState = getDrawableState();

        // The label follows the half the thumb is in, not the committed state, so it flips
        // mid-drag. It is centred on the thumb: thumb edges 100 and 190 and a 40 px label give x =
        // 145 - 20 = 125.
        final Layout switchText = getTargetCheckedState() ? onTextLayout : offTextLayout;
        canvas.translate((thumbLeft + thumbRight) / 2 - switchText.getWidth() / 2,
                (switchInnerTop + switchInnerBottom) / 2 - switchText.getHeight() / 2);
        switchText.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Any relayout snaps the thumb to the end matching the checked state, discarding a partial
        // drag position.
        thumbPosition = isChecked() ? getThumbScrollRange() : 0;

        final int gravity = getGravity();
        final int switchRight = getWidth() - getPaddingRight();
        final int switchLeft = switchRight - switchWidth;

        int switchTop=0;
        int switchBottom=0;
        // The track sits inside the right padding and is placed vertically by gravity, with
        // anything other than center or bottom treated as top. For example, CENTER_VERTICAL with
        // padding 10/10, height 100 and switchHeight 40 gives top (10+100-10)/2 - 20 = 30 and
        // bottom 70.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            default:
            case Gravity.TOP:
                switchTop = getPaddingTop();
                switchBottom = switchTop+switchHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                switchTop = (getPaddingTop()+getHeight()-getPaddingBottom())/2 - switchHeight/2;
                switchBottom = switchTop+switchHeight;
                break;
            case Gravity.BOTTOM:
                switchBottom = getHeight()-getPaddingBottom();
                switchTop = switchBottom-switchHeight;
                break;
        }

        trackLeft = switchLeft;
        trackTop = switchTop;
        trackBottom = switchBottom;
        trackRight = switchRight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int switchWidth = 0;
        int switchHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Label layouts are built on measure whenever they are missing; the text setters clear them.
        if (onTextLayout == null) {
            onTextLayout = makeLayout(textOn);
        }
        if (offTextLayout == null) {
            offTextLayout = makeLayout(textOff);
        }

        trackDrawable.getPadding(thumbPadding);
        final int maxTextWidth = Math.max(onTextLayout.getWidth(), offTextLayout.getWidth());
        // Room for both labels side by side, plus padding: a 40 px label, switchPadding 10 and
        // track padding 4+4 give 80 + 40 + 8 = 128, or minSwitchWidth if that is larger. The thumb
        // then gets 40 + 20 = 60.
        switchWidth = Math.max(minSwitchWidth, maxTextWidth * 2 + switchPadding * 4
                + thumbPadding.left + thumbPadding.right);
        switchHeight = trackDrawable.getIntrinsicHeight();

        thumbWidth = maxTextWidth + switchPadding * 2;

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(widthSize,switchWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(heightSize,switchHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        // Stored before super.onMeasure, because TextView's measuring reads
        // getCompoundPaddingRight(), which needs the new width.
        this.switchWidth = switchWidth;
        this.switchHeight = switchHeight;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Makes sure the view is never shorter than the track, even when its text alone would need
        // less height.
        if (getMeasuredHeight() < switchHeight) {
            setMeasuredDimension(getMeasuredWidth(), switchHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event, including the initial down, feeds the tracker so that stopDrag can read a
        // fling velocity.
        velocityTracker.addMovement(ev);
        System.out.println("onTouch");
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                System.out.println("ACTION_DOWN");
                float x = ev.getX();
                float y = ev.getY();
                if (isEnabled() && hitThumb(x,y)) {
                    System.out.println("TOUCH_MODE_DOWN");
                    touchMode = 1;
                    touchDownX = x;
                    touchDownY = y;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                System.out.println("ACTION_MOVE");
                switch (touchMode) {
                    case 1: {
                        float x = ev.getX();
                        float y = ev.getY();
                        // Movement past touchSlop on either axis turns a thumb press into a drag.
                        // The parent is told not to intercept, so a scrolling container cannot
                        // take over the gesture, and the anchor resets so the thumb does not jump
                        // by the slop distance.
                        if (Math.abs(x - touchDownX) > touchSlop ||
                                Math.abs(y-touchDownY) > touchSlop) {
                            touchMode = 2;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            touchDownX = x;
                            touchDownY = y;
                            return true;
                        }
                        break;
                    }
                    case 2: {
                        float x = ev.getX();
                        final int thumbScrollRange = getThumbScrollRange();
                        // The drag is incremental: each move adds the distance since the last
                        // anchor and clamps to the track. The anchor only advances when the
                        // position changes. So at an end stop (range 100, thumb at 100) the finger
                        // must come back past the anchor before the thumb moves again.
                        float thumbScrollOffset = x - touchDownX;
                        float newThumbPos = thumbPosition+thumbScrollOffset;
                        newThumbPos = Math.max(0,Math.min(newThumbPos,thumbScrollRange));
                        if (newThumbPos != thumbPosition) {
                            thumbPosition = newThumbPos;
                            touchDownX = x;
                            invalidate();
                        }
                        // Drag moves are consumed here and never reach the superclass, so no press
                        // or click state builds up during a drag.
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchMode == 2) {
                    stopDrag(ev);
                    return true;
                }
                // Not dragging: the tracker is reset and the event goes to CompoundButton, whose
                // click handling toggles the state through setChecked.
                touchMode = 0;
                velocityTracker.clear();
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The thumb jumps straight to the matching end. Every state change, including the ones
        // stopDrag makes, goes through here, so there is no animation.
        thumbPosition = checked ? getThumbScrollRange() : 0;
        invalidate();
    }

    public void setSwitchTypeface(Typeface tf) {
        // A different typeface changes text widths, so a relayout is requested to resize the thumb
        // and track.
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);

            requestLayout();
            invalidate();
        }
    }

    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        // Clearing the cached layout makes the next onMeasure rebuild it for the new text.
        offTextLayout = null;
        requestLayout();
    }

    public void setTextOn(CharSequence textOn) {
        this.textOn = textOn;
        onTextLayout = null;
        requestLayout();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Registers both drawables as the view's own, so their invalidate requests redraw this
        // view.
        return super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable;
    }
}
