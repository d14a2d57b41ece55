/*
 * Image view that clips its content to a rounded rectangle with corner radius 10 and draws a
 * three-layer translucent border on top.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	public MyImageView(Context context) {
		super(context);
		// Layer type 1 is View.LAYER_TYPE_SOFTWARE, so on SDK levels above 11 onDraw's clipPath
		// draws on a software layer.
		if (Build.VERSION.SDK_INT > 11) {
			this.setLayerType(1, null);
		}

	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Build.VERSION.SDK_INT > 11) {
			setLayerType(1, null);
		}
	}

	public MyImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		if (Build.VERSION.SDK_INT > 11) {
			setLayerType(1, null);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int width = getWidth();
		int height = getHeight();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rf = new RectF(0.0F, 0.0F, width, height);
		path.addRoundRect(rf, 10.0F, 10.0F, Path.Direction.CW);
		// Clipping before super.onDraw cuts the image itself to the rounded shape. The strokes
		// come after, so they lie over the image.
		canvas.clipPath(path);
		super.onDraw(canvas);
		// The strokes narrow from 6 to 4 to 2 pixels on the same rectangle, so each narrower one
		// covers the middle of the wider one. setAlpha(120) must follow each setColor, because
		// setColor also replaces the alpha.
		paint.setColor(-10394783);
		paint.setStrokeWidth(6.0F);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(120);
		canvas.drawRoundRect(rf, 10.0F, 10.0F, paint);
		paint.setColor(-5394002);
		paint.setStrokeWidth(4.0F);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(120);
		canvas.drawRoundRect(rf, 10.0F, 10.0F, paint);
		paint.setColor(-1);
		paint.setStrokeWidth(2.0F);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(120);
		canvas.drawRoundRect(rf, 10.0F, 10.0F, paint);
	}
}
