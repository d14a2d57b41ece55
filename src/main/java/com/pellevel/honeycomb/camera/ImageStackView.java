/*
 * Shows a stack of ImageState items on a SurfaceView, with the newest item at index 0 of images.
 * Worker threads render each item's scale and rotation into the bitmaps cache at the same index.
 * StackDrawThread and drawAll then paint the cached bitmaps from the last index to 0 at each
 * item's offset, so index 0 ends up on top. Every added ImageState has this view as an observer,
 * so a change to any item calls update, which re-renders everything and redraws.
 */
package com.pellevel.honeycomb.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class ImageStackView extends SurfaceView implements  SurfaceHolder.Callback, Observer{
	
	SurfaceHolder holder;
	/**
	 * Slot i holds the rendered bitmap for images index i. A slot stays null until a worker fills
	 * it, and null slots are skipped when drawing.
	 */
	Bitmap bitmaps[] = new Bitmap[3];
	ArrayList images = new ArrayList();
	private Bitmap renderedBitmap;
	/**
	 * -1 means no item is focused.
	 */
	private int focusedIndex;
	
	final Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect sourceRect = new Rect();
	private final Rect destRect = new Rect();
	
	public ImageStackView(Context context) {
		super(context);
		focusedIndex = -1;
		
		holder = this.getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
        if(images.size() > 0)   {
            for(int i = images.size()-1;i >=0; i--) {
               	renderBitmap((ImageState) images.get(i));
            }
        }
    }

	/**
	 * Only the first three items are hit-tested, newest first, so the topmost hit wins.
	 */
	public void selectAt(int x, int y)  {
        if(images.size() > 0 && hitTest(x, y,(ImageState) images.get(0)))    {
        	focusedIndex = 0;
        } else if(images.size() >1 && hitTest(x, y,(ImageState) images.get(1))) {
        	focusedIndex = 1;
        } else if(images.size() > 2 && hitTest(x, y, (ImageState) images.get(2))) {
        	focusedIndex = 2;
        } else {
        	focusedIndex = -1;
        }	
    }
	
	/**
	 * Inserting at index 0 makes the new item the first one hit-tested and the last one drawn.
	 */
	public void addImage(Bitmap bitmap, Float offsetX, Float offsetY)  {
        ImageState item = new ImageState();
        item.setBitmap(bitmap);
        item.setOffsetX(offsetX);
        item.setOffsetY(offsetY);
        item.setHeight(1F*(float) bitmap.getWidth());
        item.setWidth(1F*(float) bitmap.getHeight());
        item.setScale(1.0F);
        item.setAngle(30F);
        item.deleteObserver(this);
        item.addObserver(this);
        
        images.add(0, item);

        invalidate();
    }
	
	/**
	 * Bounds are inclusive; the horizontal span uses getHeight and the vertical span uses
	 * getWidth, both multiplied by scale. Example: offsetX 10, height 100, scale 1 accepts x from
	 * 10 to 110.
	 */
	public boolean hitTest(int x, int y, ImageState item) {
        if ((x >= item.getOffsetX()) && (x <= (item.getOffsetX() + item.getHeight()*item.getScale())) &&
            (y >= item.getOffsetY()) && (y <= (item.getOffsetY() + item.getWidth()*item.getScale())))    {
            return true;
        } else  {
            return false;
        }
    }
	
	/**
	 * Builds a matrix that scales about the bitmap centre, then rotates. Bitmap.createBitmap sizes
	 * the output to the bounds of the transformed bitmap, so a rotated result is larger than the
	 * source. Example: a 100x50 source at scale 2 becomes 200x100 before rotation.
	 */
	public Bitmap renderBitmap(ImageState item) {

        Float aspect = Float.valueOf((float)item.getWidth() / (float)item.getHeight());
        
        final Rect sourceRect = new Rect();     
        final Rect destRect = new Rect();

        sourceRect.left = 0;
        sourceRect.top = 0;

        Matrix scaleMatrix = new Matrix();
        
        scaleMatrix.postScale(item.getScale(), item.getScale(), item.getBitmap().getWidth()/2, item.getBitmap().getHeight()/2);
        scaleMatrix.postRotate(item.getAngle());
        
        renderedBitmap = Bitmap.createBitmap(item.getBitmap(), 0,0, item.getBitmap().getWidth(), item.getBitmap().getHeight(), scaleMatrix, true);

        return renderedBitmap;
    }

	public final ArrayList getmCameraImgSave() {
		return images;
	}

	/**
	 * Only valid while focusedIndex is 0 or more; with -1, ArrayList.get throws.
	 */
	public final ImageState getmNowFocusCameraImgSave() {
		return (ImageState)images.get(focusedIndex);
	}

	public final int getmNowFocusImgNum() {
		return focusedIndex;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Both threads start at once, so the draw thread paints whichever bitmaps are already
		// cached at that moment.
		Thread lastBitmapThread = new Thread(new LastBitmapThread(this));
		lastBitmapThread.start();
		
		Thread stackThread = new Thread(new StackDrawThread(this));
		stackThread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}

	@Override
	public void update(Observable arg0, Object arg1) {
		invalidate();
		drawAll();
	}

	/**
	 * Starts a full re-render, then immediately paints the current cache. Any exception from
	 * locking or drawing is caught and that frame is skipped.
	 */
	private void drawAll(){
		Thread allBitmapsThread = new Thread(new AllBitmapThread(this));
		allBitmapsThread.start();
		try{
			Paint backPaint = new Paint();
			int test = backPaint.getColor();
			Canvas canvas = holder.lockCanvas();
			canvas.drawColor(test);
			// Drawn from the last index to 0, so the newest item is painted on top.
			for(int i=images.size()-1; i>=0; i--){
				if(bitmaps[i] != null){
					canvas.drawBitmap(bitmaps[i], ((ImageState)images.get(i)).getOffsetX().floatValue(), ((ImageState)images.get(i)).getOffsetY().floatValue(), paint2);
				}
			}
			holder.unlockCanvasAndPost(canvas);
		}catch(Exception e){
			
		}
	}
}
