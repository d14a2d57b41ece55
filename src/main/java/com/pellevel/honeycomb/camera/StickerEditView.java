/*
 * An editing surface where the user drags, pinch-scales, rotates and double-taps stickers held in
 * the static PhotoSticker.items list. onTouch picks a sticker on ACTION_DOWN and keeps it until
 * ACTION_UP. Per-sticker start fields set to -1 mark that no gesture is in progress. drawItems
 * paints the background and then layers 0 to 2 onto the surface, and getImgResult2Bytes paints the
 * same composite into a bitmap and returns it as JPEG bytes. Both use the same transform, which
 * findItemAt inverts for hit testing.
 */
package com.pellevel.honeycomb.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class StickerEditView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {

	/**
	 * Set by setCanvasSize and used by addItem to centre new stickers; both stay 0 until it is
	 * called.
	 */
	private int viewWidth, viewHeight;

	private int tapCount = 0;// tap count for double tapping
	private long firstTapTime;//first tap time for double tapping
	private long secondTapTime;//second tap time for double tapping
	
	private PhotoSticker touchedItem;//the current selected potos
	private boolean rotating = false;
	/**
	 * Set during a one-finger drag and cleared on its ACTION_UP. If a second finger lands while it
	 * is set, the drag anchor is cleared and the origin moves to the current position.
	 */
	private boolean needReset = false;//flag for reset finger start position
	public boolean pinching;//flag for the process of srcale changing
	
	/**
	 * The layer given to the next added sticker; clearItems resets it to 0.
	 */
	private int itemCount = 0;
	/**
	 * When null, drawing fills the surface with black instead.
	 */
	private Bitmap background;
	SurfaceHolder holder;
	
	public StickerEditView(Context context) {
		super(context);

		holder = this.getHolder();
		holder.addCallback(this);
		setOnTouchListener(this);
	}
	
	/**
	 * Maps the touch into each sticker's unrotated frame and tests it against the scaled box
	 * centred on the bitmap centre. Among hits, the higher layer wins, and on equal layers the
	 * earlier item in the list is kept. Returns null when nothing is hit.
	 */
	public PhotoSticker findItemAt(float x, float y) {
		PhotoSticker result = null;

		for (int i = 0; i < PhotoSticker.items.size(); i++) {
			PhotoSticker item = ((PhotoSticker) PhotoSticker.items.get(i));
			
			// rotate the point around the item's centre before the hit test
			//找到旋转点
			Matrix invertMatrix = new Matrix();
			// Translating the origin to the touch and then rotating by the negated rotation leaves
			// the mapped point in the translation entries. Example: rotation 90 about centre
			// (50,50) maps touch (100,50) to (50,0).
			invertMatrix.postTranslate(x, y);
			invertMatrix.postRotate(-(float) item.getRotation(),
					item.getX() + item.getBitmapWidth() / 2.0f, item.getY()
							+ item.getBitmapHeight() / 2.0f);
			
			float[] eventXY = new float[9];
			invertMatrix.getValues(eventXY);
			
			float invertX = eventXY[Matrix.MTRANS_X];
			float invertY = eventXY[Matrix.MTRANS_Y];
			
			//hit test(检查点击数据)
			float left = item.getX()+item.getBitmapWidth()/2*(1-item.getScale());
			float top = item.getY()+ item.getBitmapHeight()/2*(1-item.getScale());
			
			if (invertX > left
					&& invertY > top
					&& invertX < (left + item.getBitmapWidth()*item.getScale())
					&& invertY < (top + item.getBitmapHeight()*item.getScale())) {
				if(result == null){
					result = item;
				}
				else if(result.getLayer() < item.getLayer()){
					result = item;
				}
			}
		}
		return result;
	}
	
	public void drawItems(){
		try {
			//绘制当前涂鸦界面
			Canvas canvas = holder.lockCanvas(null);
			// lockCanvas returns null while the surface is unavailable, and then nothing is drawn.
			// The inner finally posts the canvas even if drawing throws.
			if(canvas != null){
				try {
					Paint backPaint = new Paint();
					backPaint.setColor(Color.BLACK);
					backPaint.setAntiAlias(true);
					
					if(background != null)
						canvas.drawBitmap(background, 0, 0, backPaint);
					else
						canvas.drawColor(Color.BLACK);
					
					
					//根据z顺序将所有图层都画进去，包括编辑的图层
					for(int j = 0; j<3; j++){
						// The outer loop paints layers 0, 1 and 2 in that order, so higher layers
						// land on top; a sticker on any other layer value is not drawn.
						for (int i = 0; i < PhotoSticker.items.size(); i++) {
							PhotoSticker item = ((PhotoSticker) PhotoSticker.items.get(i));
							
						   if(item.getLayer() == j){
								Bitmap bmp = item.getBitmap();
								float x = item.getX();
								float y = item.getY();
								
								// Translates to the sticker position, then scales and rotates
								// about the bitmap centre (x + width/2, y + height/2). findItemAt
								// undoes this transform for hit testing.
								Matrix m = new Matrix();
								m.postTranslate(x, y);
								m.postScale(item.getScale(), item.getScale(), item.getBitmapWidth()/2+x, item.getBitmapHeight()/2+y);
								m.postRotate((float)item.getRotation(), x + item.getBitmapWidth() / 2, item.getBitmapHeight() / 2 + y);
								canvas.drawBitmap(bmp, m, backPaint);
						   }
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}finally{
					if(canvas != null)
						holder.unlockCanvasAndPost(canvas);
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Example: height 800 at density 2 gives viewHeight 720.
	 */
	public void setCanvasSize(int width, int height, float density){
		viewWidth = width;
		// keep 40dp free at the bottom
		viewHeight = (int)(height - 40*density);
	}
	
	/**
	 * Centres the bitmap using integer division; for example, viewWidth 480 and bitmap width 200
	 * give x 140. The origin matches the position so the first drag starts from there.
	 */
	public void addItem(Bitmap bitmap){
		PhotoSticker item = new PhotoSticker();
		item.setBitmap(bitmap);
		
		int x = (viewWidth - bitmap.getWidth())/2;//图片放到中心
		int y = (viewHeight - bitmap.getHeight())/2;
		
		// Falls back to the corner when the view size is unknown; otherwise the centring
		// arithmetic would give negative coordinates.
		if(viewWidth <= 0 || viewHeight <= 0)
		{
			x = 0;
			y = 0;
		}
		
		item.setX(x);
		item.setY(y);
		item.setOriginX(x);
		item.setOriginY(y);
		
		item.setLayer(itemCount);
		PhotoSticker.items.add(item);
		
		itemCount++;
	}
	
	/**
	 * Moves every item above this one down one layer, never below 0, and puts this one on layer 2. Example:
	 * layers 0,1,2 with the item on 0 become 2,0,1.
	 */
	public void moveToTop(PhotoSticker item){
		for(PhotoSticker tempItem : (ArrayList<PhotoSticker>)PhotoSticker.items){
			if(tempItem.getLayer() > item.getLayer())
			{
				float layer = tempItem.getLayer() - 1;
				tempItem.setLayer(layer);
			}
		}
		
		// Layer 2 is the highest layer drawItems paints, so the sticker is drawn last.
		item.setLayer(2);
		drawItems();
	}
	
	/**
	 * These eight predicates place the first point (sx,sy) relative to (ex,ey) in screen
	 * coordinates, where y grows downward. The four diagonal tests need both coordinates to
	 * differ, and the four axis tests need one coordinate to be equal.
	 */
	public boolean isUpperRight(float sx, float sy, float ex, float ey){
		return sx > ex && sy < ey;
	}
	
	public void clearItems(){
		PhotoSticker.items.clear();
		itemCount = 0;
	}
	
	public boolean isUpperLeft(float sx, float sy, float ex, float ey){
		return sx < ex && sy < ey;
	}
	
	public boolean isLowerLeft(float sx, float sy, float ex, float ey){
		return sx < ex && sy > ey;
	}
	
	public boolean isLowerRight(float sx, float sy, float ex, float ey){
		return sx > ex && sy > ey;
	}
	
	/**
	 * Each angle helper returns degrees within one quadrant range: upper-left 0 to 90, upper-right
	 * 90 to 180, lower-right 180 to 270, lower-left 270 to 360.
	 */
	public double angleUpperRight(float sx, float sy, float ex, float ey){
		return 180 - Math.atan(Math.abs(ey - sy)/Math.abs(ex - sx)) * (180/Math.PI);
	}
	
	/**
	 * Example: s (0,0) and e (10,10) count as upper-left and give atan(1) = 45 degrees; s (10,0)
	 * and e (0,10) count as upper-right and give 135.
	 */
	public double angleUpperLeft(float sx, float sy, float ex, float ey){
		return Math.atan(Math.abs(sy - ey)/Math.abs(ex - sx)) * (180/Math.PI);
	}
	
	public double angleLowerRight(float sx, float sy, float ex, float ey){
		return 180 + Math.atan(Math.abs(ey - sy)/Math.abs(ex - sx)) * (180/Math.PI);
	}
	
	public double angleLowerLeft(float sx, float sy, float ex, float ey){
		return 360 - Math.atan(Math.abs(ey - sy)/Math.abs(ex - sx)) * (180/Math.PI);
	}
	
	public boolean isRightOf(float sx, float sy, float ex, float ey){
		return sx > ex && sy == ey;
	}
	
	public boolean isLeftOf(float sx, float sy, float ex, float ey){
		return sx < ex && sy == ey;
	}
	
	public boolean isAbove(float sx, float sy, float ex, float ey){
		return sx == ex && sy < ey;
	}
	
	public boolean isBelow(float sx, float sy, float ex, float ey){
		return sx == ex && sy > ey;
	}
	
	/**
	 * The view must already be laid out, because createBitmap throws on a zero width or height.
	 * Layers 0 to 2 are drawn with the same matrix as drawItems.
	 */
	public byte[] getImgResult2Bytes(){
		Paint paint = new Paint();
		int bgcolor = Color.BLACK;
		paint.setColor(bgcolor);
		paint.setAntiAlias(true);
		
		byte[] result = null;
		Bitmap bg = Bitmap.createBitmap(getWidth(),
				getHeight(), Bitmap.Config.RGB_565);
		
	    Canvas canvas = new Canvas(bg);
	    if (background != null)
	      canvas.drawBitmap(background, 0, 0, paint);
	    else {
	      canvas.drawColor(bgcolor);
	    }
		
	    for (int j = 0; j < 3; j++)
	    {
	      for (int i = 0; i < PhotoSticker.items.size(); i++)
	      {
	        PhotoSticker item = (PhotoSticker)PhotoSticker.items.get(i);

	        if (item.getLayer() == j)
	        {
	        	Matrix m = new Matrix();
				m.postTranslate(item.getX(), item.getY());
				m.postScale(item.getScale(), item.getScale(), item.getX() + item.getBitmapWidth() / 2, item.getY() + item.getBitmapHeight() / 2);
				m.postRotate((float)item.getRotation(), item.getX() + item.getBitmapWidth() / 2, item.getY() + item.getBitmapHeight() / 2);
				canvas.drawBitmap(item.getBitmap(), m, paint);
	        }
	      }
	    }
	    
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();

	    // Quality 60 of 100; the RGB_565 source has no alpha channel.
	    bg.compress(Bitmap.CompressFormat.JPEG, 60, baos);
	    result = baos.toByteArray();
	    
	    return result;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The sticker is chosen only on ACTION_DOWN; later events act on it until ACTION_UP, and a
		// touch that misses every sticker ignores the whole gesture.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			touchedItem = findItemAt(event.getX(), event.getY());
		}
		
		if(touchedItem != null){		
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				// Counts downs that land on any sticker; two downs within 1000 ms move the
				// second-touched sticker to the top. The count resets after every second tap.
				tapCount++;
				if(tapCount == 1){
					firstTapTime = System.currentTimeMillis();
				}
				else if(tapCount == 2){
					secondTapTime = System.currentTimeMillis();
					
					if(secondTapTime - firstTapTime < 1000){//判断是否double taps, 移动到上层
						moveToTop(touchedItem);
					}
					
					tapCount = 0;
					firstTapTime = 0;
					secondTapTime = 0;
				}
			}
			
			// Committing makes the next pinch scale relative to the current size.
			if(event.getAction() == MotionEvent.ACTION_UP && pinching){
				touchedItem.commitScale();
				pinching = false;
			}

			//多指情况下的处理
			if(event.getPointerCount() == 2){
				// Any two-finger event counts as pinching until a finger lifts.
				if(!pinching){
					pinching = true;
				}
				int x1 = (int) event.getX(0);
				int y1 = (int) event.getY(0);
				
				int x2 = (int) event.getX(1);
				int y2 = (int) event.getY(1);
				
				// Coming from a drag, the drag anchor is dropped and the origin moves to the
				// current position, so a later one-finger drag starts fresh.
				if(needReset){
					touchedItem.setDragStartX(-1);
					touchedItem.setDragStartY(-1);
					touchedItem.setOriginX(touchedItem.getX());
					touchedItem.setOriginY(touchedItem.getY());
					needReset = false;
				}
				
					
				// A negative start marks the first two-finger event: the finger positions and
				// their angle are recorded as the base for later rotation and scale.
				if(touchedItem.getStartX1() < 0){//the initial finger positions
					touchedItem.setStartX1(x1);
					touchedItem.setStartY1(y1);
					
					touchedItem.setStartX2(x2);
					touchedItem.setStartY2(y2);
					
					if(isUpperRight(touchedItem.getStartX1(), touchedItem.getStartY1(), touchedItem.getStartX2(), touchedItem.getStartY2())){
						touchedItem.setBaseAngle(angleUpperRight(x1, y1, x2, y2));
					}
					else if(isUpperLeft(touchedItem.getStartX1(), touchedItem.getStartY1(), touchedItem.getStartX2(), touchedItem.getStartY2())){
						touchedItem.setBaseAngle(angleUpperLeft(x1, y1, x2, y2));
					}
					else if(isLowerRight(touchedItem.getStartX1(), touchedItem.getStartY1(), touchedItem.getStartX2(), touchedItem.getStartY2())){
						touchedItem.setBaseAngle(angleLowerRight(x1, y1, x2, y2));
					}
					else if(isLowerLeft(touchedItem.getStartX1(), touchedItem.getStartY1(), touchedItem.getStartX2(), touchedItem.getStartY2())){
						touchedItem.setBaseAngle(angleLowerLeft(x1, y1, x2, y2));
					}
					else if(isRightOf(x1, y1, x2, y2)){
						touchedItem.setBaseAngle(180);
					}
					else if(isLeftOf(x1, y1, x2, y2)){
						touchedItem.setBaseAngle(0);
					}
					else if(isAbove(x1, y1, x2, y2)){
						touchedItem.setBaseAngle(90);
					}
					else if(isBelow(x1, y1, x2, y2)){
						touchedItem.setBaseAngle(270);
					}
				}
				else{
					//calculate new rotation(计算新旋转角度)
					double newAngle = 0;
					// If the two fingers coincide, none of the tests match and the angle stays 0.
					if(isUpperRight(x1, y1, x2, y2)){
						newAngle = angleUpperRight(x1, y1, x2, y2);
					}
					else if(isUpperLeft(x1, y1, x2, y2)){
						newAngle = angleUpperLeft(x1, y1, x2, y2);
					}
					else if(isLowerLeft(x1, y1, x2, y2)){
						newAngle = angleLowerLeft(x1, y1, x2, y2);
					}
					else if(isLowerRight(x1, y1, x2, y2)){
						newAngle = angleLowerRight(x1, y1, x2, y2);
					}
					else if(isRightOf(x1, y1, x2, y2)){
						newAngle = 180;
					}
					else if(isLeftOf(x1, y1, x2, y2)){
						newAngle = 0;
					}
					else if(isAbove(x1, y1, x2, y2)){
						newAngle = 90;
					}
					else if(isBelow(x1, y1, x2, y2)){
						newAngle = 270;
					}	
					
					double oldAngle = touchedItem.getRotation();
					
					// Rotation is the change in finger angle added to the rotation saved when the
					// gesture began, normalised to 0 to 360. Example: base 45, new 30, start 0
					// gives -15, which becomes 345.
					double ro = ((newAngle - touchedItem.getBaseAngle() + touchedItem.getStartAngle())%360 + 360) % 360;
					touchedItem.setRotation(ro);
					
					//calculate new scale(计算新的缩放程度)
					float oldScale = touchedItem.getScale();
					
					// Scale is the current finger distance divided by the starting distance;
					// setScale multiplies this by the committed base. Example: distance 100
					// growing to 150 with base 2 gives scale 3.
					float scale = (float) (Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2))/Math.sqrt(Math.pow(Math.abs(touchedItem.getStartX1() - touchedItem.getStartX2()), 2) + Math.pow(Math.abs(touchedItem.getStartY1() - touchedItem.getStartY2()), 2)));
					touchedItem.setScale(scale);
					
					if(oldScale != touchedItem.getScale() || oldAngle != touchedItem.getRotation()){
						drawItems();
					}
					
					//when one of the two fingers is raised
					if(event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == MotionEvent.ACTION_POINTER_2_UP){
						// The unmasked action equals ACTION_POINTER_UP when pointer 0 lifts and
						// ACTION_POINTER_2_UP when pointer 1 lifts. Clearing the starts makes the
						// next two-finger contact re-anchor; the rotation and scale are kept as
						// the new base.
						touchedItem.setStartX1(-1);
						touchedItem.setStartY1(-1);
						
						touchedItem.setStartX2(-1);
						touchedItem.setStartY2(-1);
						
						touchedItem.setDragStartX(-1);
						touchedItem.setDragStartY(-1);
						
						touchedItem.setStartAngle(touchedItem.getRotation());
						touchedItem.commitScale();
						pinching = false;
					}
				}
			}
			
			
			//using one finger only
			else if(event.getPointerCount() == 1){//拖动图片
				needReset = true;
				float oldX = touchedItem.getX();
				float oldY = touchedItem.getY();
				
				if(touchedItem.getDragStartX() < 0){
					touchedItem.setDragStartX(event.getX());
					touchedItem.setDragStartY(event.getY());
				}
				
				touchedItem.setX(touchedItem.getOriginX() + event.getX() - touchedItem.getDragStartX());
				touchedItem.setY(touchedItem.getOriginY() + event.getY() - touchedItem.getDragStartY());
				
				if(touchedItem.getX() != oldX || touchedItem.getY() != oldY){
					drawItems();
				}
				
				// Saves the final position as the origin, so the next drag continues from there.
				if(event.getAction() == MotionEvent.ACTION_UP){//when the finger is raised
					touchedItem.setDragStartX(-1);
					touchedItem.setDragStartY(-1);

					touchedItem.setOriginX(touchedItem.getX());
					touchedItem.setOriginY(touchedItem.getY());
					needReset = false;
				}
			}
			
			if(event.getAction() == MotionEvent.ACTION_UP){
				touchedItem = null;
			}
		}
		// Returning true consumes every event, so later move and up events keep arriving.
		return true;
	}
	
	/**
	 * The bitmap is drawn at (0,0) unscaled; nothing is repainted until drawItems runs.
	 */
	public void setBackGround(int viewId){
		background = BitmapFactory.decodeResource(getResources(), viewId);
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		drawItems();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {}
}
