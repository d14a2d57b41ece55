/*
 * ImageView that draws a three-tone frame over its image.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		RectF rect1 = new RectF(0, 0, w, h);
		// The image is drawn first so the frame strokes land on top of it.
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setAntiAlias(true); //设置画笔的锯齿效果
		paint.setColor(0xff616361);
		paint.setStrokeWidth(6);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(255);
		// Strokes are centred on the view's edge, so half of each width shows inside: 3px dark
		// grey, then 2px white, then 1px light grey over it. From the edge inward this leaves 1px
		// light grey, 1px white and 1px dark grey.
		canvas.drawRect(rect1, paint);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(255);
		canvas.drawRect(rect1, paint);
		paint.setColor(0xffadb1ae);
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(255);
		canvas.drawRect(rect1, paint);
	}

}
