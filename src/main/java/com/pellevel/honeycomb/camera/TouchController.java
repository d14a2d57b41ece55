/*
 * Turns touch events on an ImageStackView into moves and zooms of the focused ImageState. Unless a
 * drag is in progress, onTouch first asks the view to select the image under the finger. It acts
 * only if that selection equals focusIndex; otherwise it switches image and focusIndex to the new
 * selection and moves nothing. One finger drags by adding each move's delta to the offsets. Two
 * fingers scale by the ratio of the new finger distance to the previous one and shift the offsets
 * so the image resizes about its centre. setView must be called before any touch.
 */
package com.pellevel.honeycomb.camera;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * 触摸控制
 * 
 * 
 */
public class TouchController implements View.OnTouchListener, Observer
{
	// ImageState
	private ImageState image;
	// View
	private ImageStackView view;
	// 上次触摸点的x坐标
	private float lastX;
	// 上次触摸点的Y坐标
	private float lastY;
	// 上次手指距离
	private float lastSpan;
	// 手指1的x坐标
	private float pointer1X;
	// 手指2的x坐标
	private float pointer2X;
	// 手指1的y坐标
	private float pointer1Y;
	// 手指2的y坐标
	private float pointer2Y;
	// 缩放焦点的物理宽度
	private float scaledWidth;
	// 缩放焦点的物理高度
	private float scaledHeight;
	/**
	 * Set on the first single-finger move and cleared on up; while it is true, selection is
	 * skipped, so the dragged image keeps control.
	 */
	private Boolean dragging = false;
	// 上次焦点图片
	private int focusIndex;

	// 计算两个点之间的距离
	private float distance(float x1, float x2, float y1, float y2)
	{
		// Euclidean distance: for the points (0,0) and (3,4) it returns 5.
		return (float) Math.pow(
				Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2), 0.5);
	}

	// 计算两个点的角度
	private void computeAngle(float x1, float x2, float y1, float y2,
			float lastX1, float lastX2, float lastY1, float lastY2)
	{
		// Treats the crossing point of the current finger line and the previous finger line as a
		// pivot, then applies the law of cosines to the second finger's old and new positions
		// around it.
		float k1 = -(y2 - y1) / (x2 - x1);
		float k2 = -(lastY2 - lastY1) / (lastX2 - lastX1);
		float b1 = -x1 * (y2 - y1) / (x2 - x1) + y1;
		float centerY = (b1 * k2 - (-lastX1 * (lastY2 - lastY1)
				/ (lastX2 - lastX1) + lastY1) * k1)
				/ (k2 * 1f - 1f * k1);
		float centerX = (b1 - 1f * centerY) / k1;
		float R1 = (float) Math.sqrt(Math.pow(lastX2 - centerX, 2)
				+ Math.pow(lastY2 - centerY, 2));
		float R2 = (float) Math.sqrt(Math.pow(x2 - centerX, 2)
				+ Math.pow(y2 - centerY, 2));
		float s = (float) Math.sqrt(Math.pow(lastX2 - x2, 2)
				+ Math.pow(lastY2 - y2, 2));
		float angle = (float) (Math.acos((R1 * R1 + R2 * R2 - s * s)
				/ (R2 * (R1 * 2))) * (360 / Math.PI));
	}

	@Override
	public void update(Observable observable, Object data)
	{
	}

	/**
	 * @param mImage
	 */
	public final void setImage(ImageState mImage)
	{
		this.image = mImage;
	}

	/**
	 * @param mView
	 */
	public final void setView(ImageStackView mView)
	{
		// Remembering the focus index here lets onTouch tell a gesture on the same image apart
		// from a touch that selected another one.
		this.view = mView;
		/* 记录当前焦点图片 */
		this.focusIndex = view.getmNowFocusImgNum();
	}

	/**
	 * 对图片触摸时可对其进行拖动和缩放的控制
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		if (!dragging)
		{
			// Selection runs on every event except while a single-finger drag is under way.
			this.view.selectAt((int) event.getX(), (int) event.getY());
		}
		/* 如果没有选了其他同样图片 */
		if ((this.view.getmNowFocusImgNum() != -1)
				&& (this.view.getmNowFocusImgNum() == focusIndex))
		{
			int action = event.getAction();
			int count = event.getPointerCount();
			if (count == 1)
			{
				float eventX = event.getX();
				float eventY = event.getY();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					this.lastX = eventX;
					this.lastY = eventY;
					break;
				case MotionEvent.ACTION_MOVE:
					if (!dragging)
					{
						// The first move re-anchors at the current point, so that move adds a zero
						// delta.
						lastX = eventX;
						lastY = eventY;
						dragging = true;
					}
					float deltaX = eventX - lastX;
					float deltaY = eventY - lastY;
					// Each move adds only the change since the previous event: going from x 100 to
					// 130 adds 30 to offsetX.
					image.setOffsetX(deltaX + image.getOffsetX());
					image.setOffsetY(deltaY + image.getOffsetY());
					image.notifyObservers();
					lastX = eventX;
					lastY = eventY;
					break;
				case MotionEvent.ACTION_UP:
					dragging = false;
					break;
				}
			}
			if (count == 2)
			{
				// 第一个触摸点
				float x1 = event.getX(0);
				float y1 = event.getY(0);
				// 第二个触摸点
				float x2 = event.getX(1);
				float y2 = event.getY(1);
				// distance
				float span = distance(x1, x2, y1, y2);
				switch (action)
				{
				case MotionEvent.ACTION_MOVE:
					// Ratio of finger distances: spreading from 200 to 220 pixels gives a gap of
					// 1.1.
					float gap = span / lastSpan;
					Log.d("Gap", String.valueOf(gap));
					computeAngle(x1, x2, y1, y2, pointer1X,
							pointer2X, pointer1Y, pointer2Y);
					pointer1X = x1;
					pointer1Y = y1;
					pointer2X = x2;
					pointer2Y = y2;
					/* 伸缩焦点的大小 */
					// 伸缩后窗口的宽度
					scaledWidth = (image.getWidth()) * (image.getScale() + gap - 1);
					// 伸缩后窗口的高度
					scaledHeight = (image.getHeight()) * (image.getScale() + gap - 1);
					// With scale 1, width 400 and gap 1.1, scaledWidth is 440, so offsetX drops by
					// (440-400)/2 = 20 and the image grows about its centre. The gap < 1 branch
					// shifts the other way using the same formula.
					if (gap > 1)
					{
						image.setOffsetX(image.getOffsetX()
								- (scaledWidth - (image.getWidth())
										* image.getScale()) / 2);
						image.notifyObservers();
						image.setOffsetY(image.getOffsetY()
								- (scaledHeight - (image.getHeight())
										* image.getScale()) / 2);
						image.notifyObservers();
					}
					else if (gap < 1)
					{
						image.setOffsetX(image.getOffsetX()
								+ ((image.getWidth()) * image.getScale() - scaledWidth) / 2);
						image.notifyObservers();
						image.setOffsetY(image.getOffsetY()
								+ ((image.getHeight()) * image.getScale() - scaledHeight) / 2);
						image.notifyObservers();
					}
					// The scale changes additively by gap - 1, so in the example above 1.0 becomes
					// 1.1.
					image.setScale(image.getScale() + gap - 1);
					// 伸缩完成
					image.notifyObservers();
					// Storing span makes the next move compare against this event, so the zoom
					// builds up step by step.
					lastSpan = span;
					return true;
				case MotionEvent.ACTION_POINTER_DOWN:
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// getAction keeps the pointer index bits, so this case is the first finger
					// lifting and the POINTER_2_UP case is the second. Each saves the remaining
					// finger as the drag anchor.
					lastX = x2;
					lastY = y2;
					return true;
				case MotionEvent.ACTION_POINTER_2_DOWN:
					// When the second finger lands, its position seeds the previous-point pair
					// used by the angle step.
					pointer2X = x2;
					pointer2Y = y2;
					break;
				case MotionEvent.ACTION_POINTER_2_UP:
					lastX = x1;
					lastY = y1;
					return true;
				default:
					return true;
				}
				// 记录第一个触摸点和手指距离
				pointer1X = x1;
				// Reached only after the pointer-down cases. The distance stored here is the
				// baseline the first zoom move divides by.
				pointer1Y = y1;
				lastSpan = span;
			}
			return true;
		}
		else if ((this.view.getmNowFocusImgNum() != -1)
				&& (this.view.getmNowFocusImgNum() != focusIndex))
		{
			// A different image was selected: focus switches to it, and this event is consumed
			// without moving anything.
			image = this.view.getmNowFocusCameraImgSave();
			focusIndex = this.view.getmNowFocusImgNum();
		}
		return true;
	}
}
