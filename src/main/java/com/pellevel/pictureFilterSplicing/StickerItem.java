/*
 * Models one photo slot of a splice layout: a fixed frame (boundsLeft, boundsTop, width, height)
 * read from parameter grids, and a bitmap that is panned, zoomed and rotated inside it.
 * Construction loads the frame for a mode and slot, decodes the image at twice the frame size and
 * scales it to cover the frame; pans and zooms are then clamped to keep the frame covered. Static
 * helpers wrap canvas clipping and stroking, and the two draw methods paint the bitmap clipped to
 * the frame with a plain or highlighted border.
 */
package com.pellevel.pictureFilterSplicing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

public class StickerItem {
	
	/**
	 * posX/posY start at the frame's top-left and move while panning; the bitmap is drawn centred
	 * on a frame-sized box placed at posX/posY.
	 */
	public float posX,posY;
	public float width,height;
	public float rotation;
	public float scale;
	/**
	 * Fixed frame origin copied from posX/posY by the resetBounds methods; clipping, hit tests and
	 * clamping use it rather than the moving position.
	 */
	public float boundsLeft,boundsTop;
	public int bitmapWidth,bitmapHeight;
	public float centerX,centerY;
	public float scaledWidth,scaledHeight;
	
	/**
	 * Pinch vector at gesture start; scaleFromDistance divides the current pinch length by its
	 * length.
	 */
	public float baseDiffX,baseDiffY;
	/**
	 * baseScale is the scale at gesture start, minScale the cover-fit scale, and maxScale is
	 * minScale plus 2.
	 */
	public float baseScale,minScale,maxScale;
	
	/**
	 * Frame-to-bitmap ratios per axis; the larger one is used so the bitmap covers the frame.
	 */
	public float fitScaleX,fitScaleY;
	
	public float originX,originY; //for move
	
	public String imagePath;
	
	public Bitmap bitmap;

	public boolean isVisible;
	public boolean isLocked;
	public boolean isEnabled;
	
	/**
	 * Frame centre plus draw offset, recorded by drawWithShadow on each draw.
	 */
	public float drawX,drawY;
	
	/**
	 * Four float[][] grids: index 0 to 3 give x, y, width and height, with one row per mode.
	 */
	public ArrayList paramGrids;
	
	/**
	 * The frame must be loaded before bounds and centres are derived, and the bitmap decoded
	 * before its size feeds fitToCanvas. Example: a 300 by 200 frame requests a 600 by 400 decode.
	 */
	public StickerItem(int currentMode,int order,String imagePath,SpliceView parentView,ArrayList sdpParamGrids){
		
		this.imagePath = imagePath;
		this.paramGrids = sdpParamGrids;
		
		loadParamsAt(currentMode,order);
		resetBoundsX();
		
		resetBoundsY();
		updateCenterX();
		updateCenterY();
		
		bitmap = PieceGroup.decodeScaledBitmap(imagePath, 
				(int)(width * 2.0f), (int)(height * 2.0f), 1);
		updateBitmapSize();
		fitToCanvas(bitmapWidth,bitmapHeight);
		updateScaledSize();
	}

	/**
	 * Reloads the frame from column templateIndex * mode + tabIndex of this mode's row and refits
	 * the existing bitmap without decoding again. Example: mode 3, template 2, tab 1 reads row 2,
	 * column 7.
	 */
	public void reloadParamsIndexed(int currentMode,int currentModeTemplateIndex,int tabIndex){
		setPosX(((float[][]) paramGrids.get(0))[currentMode - 1][currentModeTemplateIndex * currentMode + tabIndex]);
		setPosY(((float[][]) paramGrids.get(1))[currentMode - 1][currentModeTemplateIndex * currentMode + tabIndex]);
		setWidth(((float[][]) paramGrids.get(2))[currentMode - 1][currentModeTemplateIndex * currentMode + tabIndex]);
		setHeight(((float[][]) paramGrids.get(3))[currentMode - 1][currentModeTemplateIndex * currentMode + tabIndex]);
		resetBoundsX();
		resetBoundsY();
		updateCenterX();
		updateCenterY();
		fitToCanvas(bitmapWidth,bitmapHeight);
		updateScaledSize();
	}
	
	/**
	 * Reads the four values at column order of row currentMode - 1, so modes count from 1; bounds
	 * and centres are left for the caller to update.
	 */
	public void loadParamsAt(int currentMode,int order){
		
		setPosX(((float[][]) paramGrids.get(0))[currentMode - 1][order]);
		setPosY(((float[][]) paramGrids.get(1))[currentMode - 1][order]);
		setWidth(((float[][]) paramGrids.get(2))[currentMode - 1][order]);
		setHeight(((float[][]) paramGrids.get(3))[currentMode - 1][order]);
		
		
	}
	
	public void setWidth(float width){
		this.width = width;
	}
	
	public void setHeight(float height){
		this.height = height;
	}
	
	/**
	 * Example: frame 300x200, bitmap 600x300 gives ratios 0.5 and 0.667; 0.667 scales the bitmap
	 * to 400x200, covering the frame and overflowing horizontally.
	 */
	public float getFitScale(){
		
		return fitScaleX > fitScaleY ? fitScaleX : fitScaleY;
	}
	
	/**
	 * Recomputes the scaled size from the current scale and re-clamps the position, for use after
	 * a pinch changes scale.
	 */
	public void refreshScaledBounds(){
		scaledWidth = bitmapWidth * scale;
		scaledHeight = bitmapHeight * scale;
		
		clampX();
		clampY();
	}
	
	/**
	 * Resets zoom: scale and minScale become the cover ratio, maxScale adds 2, and baseScale is
	 * synced so the next pinch starts from this scale.
	 */
	public void fitToCanvas(float sWidth,float sHeight){
		
		fitScaleX = width / sWidth;
		fitScaleY = height / sHeight;
		
		scale = getFitScale();
		minScale = scale;
		maxScale = minScale + 2.0f;
		
		saveBaseScale();
	}
	
	/**
	 * Re-decodes the image and replays the stored rotation, doing 180 degrees as two 90-degree
	 * turns. The fit is recomputed only when the decoded size differs from the cached size, so an
	 * unchanged size keeps the current zoom.
	 */
	public void reloadBitmap(){
		
		bitmap = PieceGroup.decodeScaledBitmap(imagePath, 
				(int)(width * 2.0f), (int)(height * 2.0f), 1);
		if(rotation != 0){
			
			if(rotation == 180){
				
				bitmap = ImageEditView.rotateBitmap(bitmap, 90, true);
				bitmap = ImageEditView.rotateBitmap(bitmap, 90, true);
			}else{
				
				bitmap = ImageEditView.rotateBitmap(bitmap, rotation, true);
			}
		}
		
		if(bitmapWidth != bitmap.getWidth() || bitmapHeight != bitmap.getHeight()){
			
			updateBitmapSize();
			fitToCanvas(bitmapWidth,bitmapHeight);
			updateScaledSize();
		}
		clampX();
		clampY();
		
	}
	
	/**
	 * Adds the delta to the stored angle, wrapping once past 360 so reloadBitmap can replay it,
	 * rotates the current bitmap by the delta, and resets zoom to a fresh cover fit for the new
	 * dimensions.
	 */
	public void rotateBy(float deltaRotation){
		
		rotation += deltaRotation;
		
		if(rotation >= 360){
			rotation = rotation - 360;
		}
		
		bitmap = ImageEditView.rotateBitmap(bitmap, deltaRotation,true);
		
		updateBitmapSize();
		fitToCanvas(bitmapWidth,bitmapHeight);
		updateScaledSize();
	
		clampX();
		clampY();
	}
	
	public void updateBitmapSize(){
		
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}
	
	public void updateScaledSize(){
		
		scaledWidth = bitmapWidth * scale;
		scaledHeight = bitmapHeight * scale;
	}
	
	/**
	 * Region.Op.REPLACE discards any earlier clip, so each draw sets its own clip rather than
	 * narrowing the previous one.
	 */
	public static void clipCanvas(Canvas canvas,float x,float y,float width,float height){
		
		canvas.clipRect(x,y,x + width,y + height,Region.Op.REPLACE);
	}
	
	public static void strokeRect(Canvas canvas,float x,float y,float width,float height,Paint paint){
		
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(new RectF(x,y,x + width,y + height), paint);
	}
	
	public static void clipAndStrokeRectWithWidth(Canvas canvas, float x, float y, float width, float height, float strokeWidth, int color, Paint paint) {
	    clipCanvas(canvas, x, y, width, height);
	    paint.setColor(color);
	    paint.setStrokeWidth(strokeWidth);
	    strokeRect(canvas, x, y, width, height, paint);
	}

	/**
	 * ORing with Color.BLACK forces the alpha byte to 0xFF, so 0x00336699 becomes 0xFF336699.
	 */
	public static void applyOpaqueColor(int color, Paint paint) {
	    paint.setColor(Color.BLACK | color);
	}

	public static void clipCanvasInt(Canvas canvas, int x, int y, int width, int height) {
	    canvas.clipRect(x, y, x + width, y + height, Region.Op.REPLACE);
	}

	public static void fillRect(Canvas canvas, float x, float y, float width, float height, Paint paint) {
	    paint.setStyle(Paint.Style.FILL);
	    canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public static void strokeCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
	    paint.setStyle(Paint.Style.STROKE);
	    canvas.drawCircle(cx, cy, radius, paint);
	}

	public static void drawCircleWithColor(Canvas canvas, float cx, float cy, float radius, float strokeWidth, int color, Paint paint) {
	    paint.setColor(color);
	    paint.setStrokeWidth(strokeWidth);
	    strokeCircle(canvas, cx, cy, radius, paint);
	}

	/**
	 * Grows the rectangle by frameWidth on each side and strokes it at twice that width; the
	 * stroke is centred on the grown outline and the clip cuts its outer half, leaving a band
	 * exactly frameWidth wide around the inner rectangle.
	 */
	public static void drawHighlightFrame(Canvas canvas, float x, float y, float width, float height, float frameWidth, int color, Paint paint) {
	    clipCanvas(canvas, x - frameWidth, y - frameWidth, width + 2 * frameWidth, height + 2 * frameWidth);
	    paint.setColor(color);
	    paint.setStrokeWidth(frameWidth * 2);
	    strokeRect(canvas, x - frameWidth, y - frameWidth, width + 2 * frameWidth, height + 2 * frameWidth, paint);
	}

	/**
	 * Clips to the frame, draws the bitmap scaled then translated so it is centred on the box at
	 * posX/posY, and strokes a white border of width 10; the current item also gets a
	 * semi-transparent red border of width 8. The clip leaves only the inner half of each stroke
	 * visible. Exceptions are swallowed.
	 */
	public void drawWithOutline(Canvas canvas,float offsetX,float offsetY,boolean isCurrentItem,Paint paint){
		try{
			clipCanvas(canvas,boundsLeft + offsetX,boundsTop + offsetY,width,height);
			float drawX = posX + offsetX + (width - scaledWidth) / 2;
			float drawY = posY + offsetY + (height - scaledHeight) / 2;
			
			Matrix matrix =new Matrix(); 
			matrix.postScale(scale, scale);//先缩放
	        matrix.postTranslate(drawX, drawY);//再移动
	       
	        canvas.drawBitmap(bitmap, matrix, paint);//画图片
	        
			clipAndStrokeRectWithWidth(canvas,boundsLeft + offsetX, boundsTop + offsetY, width, height, 10.0f, Color.WHITE, paint);
			if(isCurrentItem){
				paint.setAlpha(150);//设置不透明度
				clipAndStrokeRectWithWidth(canvas,boundsLeft + offsetX, boundsTop + offsetY, width, height, 8.0f, Color.argb(150, 255, 0, 0), paint);
				paint.setAlpha(255);//复原
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * The current item gets a highlight band of width 10 surrounding the inset area and is drawn
	 * at alpha 150; alpha is reset to 255 afterwards, and drawX/drawY record the offset frame
	 * centre.
	 */
	public void drawWithShadow(Canvas canvas, float offsetX, float offsetY, Paint paint, boolean isCurrentItem) {
		 try {
		        // the picture area is inset by 5 on every side
		        if (isCurrentItem) {
		            drawHighlightFrame(canvas, boundsLeft + offsetX + 5.0f, boundsTop + offsetY + 5.0f,
		                    width - 10.0f, height - 10.0f, 10.0f, 0xff76ecda, paint);
		            paint.setAlpha(150);
		        }
		        clipCanvas(canvas, boundsLeft + offsetX + 5.0f, boundsTop + offsetY + 5.0f,
		                width - 10.0f, height - 10.0f);
		        float drawX = posX + offsetX + (width - scaledWidth) / 2;
		        float drawY = posY + offsetY + (height - scaledHeight) / 2;
		        Matrix matrix = new Matrix();
		        matrix.postScale(scale, scale);
		        matrix.postTranslate(drawX, drawY);
		        canvas.drawBitmap(bitmap, matrix, paint);
		        paint.setAlpha(255);
		        this.drawX = centerX + offsetX;
		        this.drawY = centerY + offsetY;
		    } catch (Exception e) {

		    }
	}

	/**
	 * Hit test against the fixed frame, inclusive on every edge, with no offset applied.
	 */
	public boolean containsPoint(float x,float y){
	
		if(x >= boundsLeft && x <= (boundsLeft + width)
				&& y >= boundsTop && y <= (boundsTop + height)){
			
			return true;
		}else{
			
			return false;
		}
	}
	
	/**
	 * Same test after subtracting ImageEditView's global offset from the touch point.
	 */
	public boolean containsWithOffset(float x,float y){
		
		if((x - ImageEditView.offsetX) >= boundsLeft && (x - ImageEditView.offsetX) <= (boundsLeft + width)
				&& (y - ImageEditView.offsetY) >= boundsTop && (y - ImageEditView.offsetY) <= (boundsTop + height)){
			
			return true;
		}else{
			
			return false;
		}
	}
	/**
	 * Makes the current position both the frame origin and the pan origin, so it must run after
	 * the slot's parameters are loaded.
	 */
	public void resetBoundsX(){
		boundsLeft = posX;
		originX = posX;
	}
	
	public void resetBoundsY(){
		boundsTop = posY;
		originY = posY;
	}
	
	public void updateCenterX(){
		
		centerX = posX + width / 2;
	}
	
	public void updateCenterY(){
		
		centerY = posY + height / 2;
	}
	
	public void setPosX(float posX){
		
		this.posX = posX;
	}
	
	public void setPosY(float posY){
		
		this.posY = posY;
	}
	
	public void saveOriginX(){
		
		originX = posX;
	}
	
	public void saveOriginY(){
		
		originY = posY;
	}
	 
	/**
	 * Pans from the origin saved by saveOriginX, not from the current position, so a growing total
	 * delta per gesture does not accumulate; the result is clamped.
	 */
	public void shiftLeftBy(float deltaX){
		
		posX = originX + deltaX;
		clampX();			
		
	}
	
	public void shiftTopBy(float deltaY){
	
		posY = originY + deltaY;
		clampY();
	
	}
	
	/**
	 * Keeps the bitmap covering the frame horizontally: its left edge posX + (width - scaledWidth)
	 * / 2 may not lie right of boundsLeft, nor its right edge left of boundsLeft + width. Example:
	 * left 0, width 300, scaledWidth 400 puts the left edge at posX - 50, so posX 80 is pulled
	 * back to 50.
	 */
	public void clampX(){
		if(posX + (width - scaledWidth) / 2 > boundsLeft){
			posX = boundsLeft - (width - scaledWidth) / 2;
		}
		if(posX + (width - scaledWidth) / 2 + scaledWidth < boundsLeft + width){
			posX = boundsLeft + width - ((width - scaledWidth) / 2 + scaledWidth);
		}
	}
	
	/**
	 * Vertical counterpart of clampX, using height, scaledHeight and boundsTop.
	 */
	public void clampY(){
		
		if(posY + (height - scaledHeight) / 2 > boundsTop){
			posY = boundsTop - (height - scaledHeight) / 2;
			
		}
		if(posY + (height - scaledHeight) / 2 + scaledHeight < boundsTop + height){
			posY = boundsTop + height - ((height - scaledHeight) / 2 + scaledHeight);
		}
	}
	
	public void saveBaseScale(){
		
		baseScale = scale;
	}
	
	/**
	 * Scale becomes baseScale times current pinch length over starting length, clamped to
	 * minScale..maxScale. Example: lengths 100 then 150 with baseScale 0.5 give 0.75. The scaled
	 * size and position are left for refreshScaledBounds.
	 */
	public void scaleFromDistance(float distanceX,float distanceY){
		
		double baseDiff = Math.sqrt(Math.pow(
				Math.abs(baseDiffX),2) + Math.pow(Math.abs(baseDiffY), 2));
		
		double deltaDiff = Math.sqrt(Math.pow(
				Math.abs(distanceX),2) + Math.pow(Math.abs(distanceY), 2));
		
		scale = (float) (deltaDiff / baseDiff) * baseScale;
		
		if(scale > maxScale){
			scale = maxScale;
		}
		
		if(scale < minScale){
			scale = minScale;
		}
	}
	
	/**
	 * Frees the pixels once and nulls the field, so a second call does nothing; reloadBitmap is
	 * needed before the item can draw again.
	 */
	public void recycleBitmap(){
		
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
	}
}
