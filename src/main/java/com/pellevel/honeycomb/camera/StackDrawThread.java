/*
 * Paints one frame. It locks the whole surface, fills it with a new Paint's default colour, draws
 * each cached bitmap from the last index to 0 at its image's offset while skipping null slots, and
 * posts the canvas.
 */
package com.pellevel.honeycomb.camera;

import android.graphics.Canvas;
import android.graphics.Paint;

class StackDrawThread extends Thread{
	final ImageStackView view;

	public StackDrawThread(ImageStackView view) {
		super();
		this.view = view;
	}

	@Override
	public void run() {
		Paint backPaint = new Paint();
		int test = backPaint.getColor();
		Canvas canvas = view.holder.lockCanvas(null);
		canvas.drawColor(test);
		for(int i=view.images.size()-1; i>=0; i--){
			if(view.bitmaps[i] != null){
				canvas.drawBitmap(view.bitmaps[i], ((ImageState)view.images.get(i)).getOffsetX().floatValue(), ((ImageState)view.images.get(i)).getOffsetY().floatValue(), view.paint2);
			}
		}
		
		
		view.holder.unlockCanvasAndPost(canvas);
	}
}
