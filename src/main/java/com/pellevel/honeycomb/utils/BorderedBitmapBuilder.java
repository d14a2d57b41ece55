/*
 * Scales a BitmapDrawable to a size worked out from the screen width and the configured width and
 * height, then draws a black frame along its edges. One lazily created instance is shared by all
 * callers of getInstance. Its chained setters store the context, width and height that decorate
 * reads, so they must be set before decorate runs.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 *  @Description: 
 *          添加边框
 */
public class BorderedBitmapBuilder {

	private  Context context=null;
	private  int offset=0;

	private  int width=0;
	private  int height=0;
	private  boolean withBorder=true;
	private  static BorderedBitmapBuilder instance=null;
	private  float scale=1;
	
	/**
	 * Builds the shared builder on the first call and returns that same object afterwards.
	 */
	public static BorderedBitmapBuilder getInstance(){
		if(instance==null){
			synchronized(BorderedBitmapBuilder.class){
				instance=new BorderedBitmapBuilder();
			}
		}
		return instance;
	}
	
	/**
	 * 为图像资源添加镶边
	 * @param context
	 * @param width
	 * @param height
	 * @param offset
	 * @param ori
	 * @return
	 */
	public  Drawable createBorderedDrawable(Context context,int width,int height,int offset,Drawable ori){
		Bitmap borderedBitmap = null;
		Drawable ret = null;
		Bitmap decorate=null;
		byte[] buffer=null;
		try{
			// Any failure here, such as ori not being a BitmapDrawable or holding no bitmap,
			// returns null.
			BitmapDrawable b=(BitmapDrawable)ori;
			decorate=b.getBitmap();
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			decorate.compress(CompressFormat.JPEG, 100,bos);
			buffer=bos.toByteArray();
		}catch(Exception ex){
			return ret;
		}
		// A bounds-only decode of the JPEG copy gives the source width and height without
		// allocating pixels.
		BitmapFactory.Options options1=new BitmapFactory.Options();
		options1.inJustDecodeBounds=true;
	    BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options1);
	    int bitmap_width=options1.outWidth;
	    int bitmap_height=options1.outHeight;
		Matrix matrix = new Matrix();  
	    // 缩放图片动作  
	    float SCALE = (float) (height*1.0/480);
	    float SCALE_WIDTH = (float) (width*1.0/(height*1.0));
	    float scaleHeight = ((float)ScreenUtils.dipToPx(context, ScreenUtils.getScreenWidth(context)*SCALE)/bitmap_height);  
	    float scaleWidth = ((float)ScreenUtils.dipToPx(context, ScreenUtils.getScreenWidth(context)*SCALE/SCALE_WIDTH)/bitmap_width);
	    matrix.postScale(scaleWidth, scaleHeight); 
	   
		decorate = Bitmap.createBitmap(decorate,0,0,bitmap_width,bitmap_height,matrix,true);  
		final Drawable scaledDrawable=new BitmapDrawable(decorate);

		// The canvas is sized from the drawable's intrinsic size passed through
		// ScreenUtils.dipToPx, not from the scaled bitmap's pixel size.
		final int decorateWidth=ScreenUtils.dipToPx(context, scaledDrawable.getIntrinsicWidth());
		final int decorateHeight=ScreenUtils.dipToPx(context, scaledDrawable.getIntrinsicHeight());
		Bitmap frontBitmap = Bitmap.createBitmap(decorateWidth, decorateHeight, Config.ARGB_8888);
		Canvas canvas=new Canvas(frontBitmap);
		Paint paint=new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setStrokeMiter(1);
	    // The new ARGB_8888 canvas starts transparent, and the bitmap is drawn at the origin. If
	    // the bitmap and canvas sizes differ, the bitmap is cropped or leaves transparent margins.
	    canvas.drawBitmap(decorate, 0,0, paint);  
	    // 黑色边框
	    paint.setColor(Color.BLACK);  
	    paint.setStrokeWidth(2);
	    // Each line has a 2 px stroke, at x = 1, y = 1, x = width - 1 and y = height. Parts past
	    // the canvas edge are clipped, so only the upper pixel row of the bottom line shows.
	    canvas.drawLine(1, 0, 1, frontBitmap.getHeight()+4, paint);
	    canvas.drawLine(1, 1, frontBitmap.getWidth()+3, 1, paint);
	    canvas.drawLine(frontBitmap.getWidth()-1, 0, frontBitmap.getWidth()-1, frontBitmap.getHeight()+3, paint);
	    canvas.drawLine(2, frontBitmap.getHeight(), frontBitmap.getWidth()+4, frontBitmap.getHeight(), paint);

	    borderedBitmap = Bitmap.createBitmap(frontBitmap,0,0,frontBitmap.getWidth(),frontBitmap.getHeight(),null,true);
		ret=(Drawable)new BitmapDrawable(borderedBitmap);
		if(!this.withBorder)ret=scaledDrawable;
		return ret;
	}
	
	/**
	 * 给drawable对象添加镶边
	 * @param ori
	 * @return
	 */
	public Drawable decorate(Drawable ori){
		
		// Reads the stored context, width and height, so setContext, setWidth and setHeight must
		// run first; with height still 0, SCALE is 0.
		return this.createBorderedDrawable(context, width, height, 1, ori);
	}
	
	/**
	 * 设置缩放比例
	 * @param scale
	 * @return
	 */
	public BorderedBitmapBuilder setScale(float scale){
		this.scale=scale;
		return this;
	}
	
	/**
	 * 设置镶边宽度
	 * @param width
	 * @return
	 */
	public BorderedBitmapBuilder setWidth(int width){
		this.width=width;
		return this;
	}
	
	/**
	 * 设置镶边上下文
	 * @param context
	 * @return
	 */
	public BorderedBitmapBuilder setContext(Context context){
		this.context=context;
		return this;
	}
	
	/**
	 * 设置镶边高度
	 * @param height
	 * @return
	 */
	public BorderedBitmapBuilder setHeight(int height){
		this.height=height;
		return this;
	}
	
	/**
	 * 设置镶边偏移
	 * @param offset
	 * @return
	 */
	public BorderedBitmapBuilder setOffset(int offset){
		this.offset=offset;
		return this;
	}
}
