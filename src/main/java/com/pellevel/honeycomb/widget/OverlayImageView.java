/*
 * ImageView that draws its image and an optional nine-patch overlay into a cached bitmap, then
 * copies that bitmap to the screen on each draw. onDraw keeps the cache in a soft reference and
 * rebuilds it when it has been reclaimed or the view size has changed. drawOverlay repaints the
 * cache only when the dirty flag is set, and the image setters and refreshDrawableState set that
 * flag. The overlay comes from a resource given in the view's styled attributes. Two static Paint
 * objects are created lazily and shared by every instance.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.bitmap.BitmapCanvas;

import java.lang.ref.SoftReference;

public class OverlayImageView extends ImageView {
	private Paint paint = null;
	private Rect srcRect = null;
	private Rect dstRect = null;
	private Rect tempRect = null;
	private Rect frameRect = null;

	/**
	 * Set to true by the image setters, by refreshDrawableState and whenever a new cache is made,
	 * and cleared by drawOverlay. It decides whether onDraw repaints the cache or reuses it.
	 */
	private boolean dirty;
	/**
	 * A soft reference lets the cached bitmap be reclaimed when memory runs low. onDraw then finds
	 * null and builds a fresh cache.
	 */
	private SoftReference cacheRef;
	private Drawable overlayDrawable;
	private boolean drawEnabled = true;

	private int overlayResId;
	private Bitmap overlayBitmap;

	static private Paint framePaint;
	static private Paint photoPaint;

	public OverlayImageView(Context context) {
		this(context, null);
	}

	public OverlayImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OverlayImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		srcRect = new Rect();
		dstRect = new Rect();
		tempRect = new Rect();
		frameRect = new Rect();

		if (attrs != null) {
			final TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.OverlayImageView);
			// Reads index 0 of the styleable and gives -1 when the attribute is absent. Without
			// attrs the id stays 0. setOverlayResource ignores both values, so no overlay is
			// drawn.
			overlayResId = a.getResourceId(0, -1);
			a.recycle();
		}
		setOverlayResource(overlayResId);
	}

	public static Paint getFramePaint() {
		if (framePaint == null) {
			framePaint = new Paint();
			// DST_OUT erases the destination wherever the source is drawn, so this paint cuts a
			// shape out of what is already on the canvas.
			framePaint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.DST_OUT));
		}
		return framePaint;
	}

	public static Paint getPhotoPaint() {
		if (photoPaint == null) {
			photoPaint = new Paint();
			// Bitmap filtering smooths the image when drawOverlay scales it to the view size.
			photoPaint.setFilterBitmap(true);
		}
		return photoPaint;
	}

	@SuppressWarnings("deprecation")
	private void setOverlayResource(int overlayId) {
		if (overlayId > 0) {
			overlayDrawable = getContext().getResources().getDrawable(overlayId);
			// drawOverlay draws only this decoded bitmap, not the Drawable loaded above.
			overlayBitmap = BitmapFactory.decodeResource(getResources(),
					overlayId);
		}
	}

	@SuppressWarnings("deprecation")
	protected void drawOverlay(Canvas canvas) {
		// The cache canvas is reused between repaints, so it is cleared to fully transparent
		// first. Otherwise old pixels would show through transparent parts of the new image.
		canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		dstRect.set(0, 0, getWidth(), getHeight());
		Drawable drawable = getDrawable();
		if (drawable != null) {
			// The whole intrinsic image is stretched onto the whole view, so the aspect ratio is
			// not kept. For example, a 200x100 image in a 100x100 view is squeezed to half its
			// width.
			srcRect.set(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			// The cast needs the image to be a BitmapDrawable. Any other drawable type throws
			// ClassCastException here.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			canvas.drawBitmap(bitmap, srcRect, dstRect, getPhotoPaint());
		}

		RectF dstRF = new RectF(0, 0, getWidth(), getHeight());
		// The overlay resource, when set, must decode as a nine-patch.
		if (overlayBitmap != null) {
			NinePatch patch = new NinePatch(overlayBitmap,
					overlayBitmap.getNinePatchChunk(), null);
			// The patch is stretched across the full view rectangle, on top of the image drawn
			// above.
			patch.draw(canvas, dstRF);
		}
		dirty = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		BitmapCanvas cacheCanvas = null;
		if (cacheRef != null) {
			cacheCanvas = (BitmapCanvas) cacheRef.get();
			// The cache is rebuilt if it was reclaimed or no longer matches the view. For example,
			// if the view grows from 100 to 120 pixels wide, the old 100-pixel bitmap is dropped.
			if (cacheCanvas == null
					|| cacheCanvas.getBitmap().getWidth() != getWidth()
					|| cacheCanvas.getBitmap().getHeight() != getHeight()) {
				cacheCanvas = BitmapCanvas.create(getWidth(), getHeight());
				cacheRef = new SoftReference(cacheCanvas);
				// A new cache bitmap starts empty, so it must be painted before it is copied to
				// the screen.
				dirty = true;
			}
		} else {
			cacheCanvas = BitmapCanvas.create(getWidth(), getHeight());
			cacheRef = new SoftReference(cacheCanvas);
			dirty = true;
		}

		int height = getHeight();
		int width = getWidth();
		if (dirty)
			drawOverlay(cacheCanvas);

		// Every frame copies the cached bitmap to the view's origin. Painting happens only in
		// drawOverlay.
		canvas.drawBitmap(cacheCanvas.getBitmap(), 0, 0, paint);
	}

	@Override
	public void refreshDrawableState() {
		// The flag is set before the superclass call, so the redraw that follows repaints the
		// cache with the new state.
		dirty = true;
		super.refreshDrawableState();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		dirty = true;
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageResource(int resId) {
		dirty = true;
		super.setImageResource(resId);
	}

}
