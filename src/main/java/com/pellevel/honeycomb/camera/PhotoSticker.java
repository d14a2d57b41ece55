package com.pellevel.honeycomb.camera;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * State of one sticker: position, drag and two-finger start points, rotation in degrees, and
 * scale.
 */
public class PhotoSticker {
	private Bitmap bitmap;
		
	private float layer;//layer, bigger number == outer layer
	
	private double baseAngle;//original angle when two fingers touch the screen
	private double rotation;//the rotation through the entire process
	private double startAngle;//the rotation before touch the screen
	private float startX1, startY1, startX2, startY2;//finger positions when two fingers touch the screen
	private float x, y;// x, y and originX, originY of the item 
	private float originX, originY;
	private float dragStartX, dragStartY;//dragged finger postion when one finger is touching the screen
	private float scale;//current scale of the item
	private float bitmapWidth;
	private float bitmapHeight;
	private float baseScale;//original scale before touch the screen
	
	/**
	 * Shared by every StickerEditView. Items are added, drawn and cleared through this static
	 * list.
	 */
	public static ArrayList items = new ArrayList<PhotoSticker>();//photo item arraylist
	
	
	/**
	 * -1 in the start and drag fields means no gesture is in progress. StickerEditView tests for
	 * values below 0 to record the first touch.
	 */
	public PhotoSticker(){
		startX1 = -1;
		startY1 = -1;
		startX2 = -1;
		startY2 = -1;
		startAngle = 0;
		x = 0;
		y = 0;
		originX = x;
		originY = y;
		dragStartX = -1;
		dragStartY = -1;
		scale = 1;
		baseScale = 1;
	}
	
	public Bitmap getBitmap(){
		return bitmap;
	}

	public void setRotation(double rotate){
		rotation = rotate;
	}
	
	public void setStartX1(float sx1){
		startX1 = sx1;
	}
	
	/**
	 * Caches the bitmap size, so bmp must not be null.
	 */
	public void setBitmap(Bitmap bmp){
		bitmap = bmp;
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}
	
	public float getStartX1(){
		return startX1;
	}
	
	public void setStartAngle(double baAngle){
		startAngle = baAngle;
	}
	
	public void setStartY1(float sy1){
		startY1 = sy1;
	}
	
	public float getStartY1(){
		return startY1;
	}
	
	public void setBaseAngle(double ba){
		baseAngle = ba;
	}
	
	public void setStartX2(float sx2){
		startX2 = sx2;
	}
	
	public float getStartX2(){
		return startX2;
	}
	
	public void setStartY2(float sy2){
		startY2 = sy2;
	}
	
	public float getStartY2(){
		return startY2;
	}
	
	public void setX(float x1){
		x = x1;
	}
	
	public double getRotation(){
		return rotation;
	}
	
	public void setY(float y1){
		y = y1;
	}
	
	public double getStartAngle(){
		return startAngle;
	}
	
	public void setOriginX(float ox){
		originX = ox;
	}
	public double getBaseAngle(){
		return baseAngle;
	}
	
	public void setOriginY(float oy){
		originY = oy;
	}
	
	public float getX(){
		return x;
	}
	
	public void setDragStartX(float dsx){
		dragStartX = dsx;
	}
	
	public float getY(){
		return y;
	}
	
	public void setDragStartY(float dsy){
		dragStartY = dsy;
	}
	
	public float getOriginX(){
		return originX;
	}
	
	/**
	 * The value is relative to the scale committed last. Example: base 2 and pinch ratio 1.5 give
	 * scale 3.
	 */
	public void setScale(float s){
		scale = baseScale * s;
	}
	
	public float getOriginY(){
		return originY;
	}
	
	public void setLayer(float l){
		layer = l;
	}
	
	public float getDragStartX(){
		return dragStartX;
	}
	
	public float getDragStartY(){
		return dragStartY;
	}
	
	public float getBitmapWidth(){
		return bitmapWidth;
	}
	
	public float getBitmapHeight(){
		return bitmapHeight;
	}
	
	public float getScale(){
		return scale;
	}
	
	/**
	 * Call when a pinch ends. Otherwise the next pinch starts again from the old base.
	 */
	public void commitScale(){
		baseScale = scale;
	}
	
	public float getLayer(){
		return layer;
	}
}
