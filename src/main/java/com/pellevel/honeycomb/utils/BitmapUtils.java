/*
 * Produces resized, grayscale, rounded-corner, centre-cropped and shadowed versions of bitmaps for
 * display. Most methods draw into or create a separate bitmap and leave the source alone.
 * addBlurShadow recycles its source when exchange is true, which addShadow always passes, and
 * cropCenterSquare changes the source's density. The two resource loaders decode a drawable
 * resource and run it through the grayscale or rounded-corner steps.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 *  @Description: 
 *          对bitmap进行处理，抗锯齿，灰阶毛玻璃
 */
public class BitmapUtils {

	/**
	 * 给Bitmap设置尺寸
	 * @param context
	 * @param dp_width
	 * @param dp_height
	 * @param bitmap
	 * @return
	 */
	public static Bitmap scaleBitmapToFit(Context context,int dp_width,int dp_height,final Bitmap bitmap){	
		// The size is found by JPEG-encoding the bitmap and decoding bounds only, which yields the
		// bitmap's own width and height; a null bitmap throws here.
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.JPEG, 80, bos);
		byte[] bytes=bos.toByteArray();
		BitmapFactory.Options options1=new BitmapFactory.Options();
		options1.inJustDecodeBounds=true;
	    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options1);
	    int width=options1.outWidth;
	    int height=options1.outHeight;
		Matrix matrix = new Matrix();  
	    // 缩放图片动作  
		float scaleWidth = ((float)ScreenUtils.dipToPx(context, dp_width)/width);
	    float scaleHeight = ((float)ScreenUtils.dipToPx(context, dp_height)/height);  
	    matrix.postScale(scaleWidth, scaleHeight); 
	   
		return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true); 
	}

	/**
	 * 将Bitmap转换为灰阶
	 * @param bitmap
	 * @return
	 */
	public static Bitmap toGrayscale(Bitmap bitmap){
		if(bitmap==null)return null;
		int width, height;

		height = bitmap.getHeight();
		width = bitmap.getWidth();

		// RGB_565 has no alpha, so transparent areas of the source come out black.
		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bitmap, 0, 0, paint);
		return bmpGrayscale;
	}
	
	/**
	 * 给Bitmap设置圆角
	 * @param bitmap
	 * @param pixels
	 * @return
	 */
	public static Bitmap roundCorners(final Bitmap bitmap,int pixels){
		if(bitmap==null)return null;
		Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
	                Config.ARGB_4444);
	        final Canvas canvas = new Canvas(outBitmap);
	        final Paint paint = new Paint();
	        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	        final RectF rectF = new RectF(rect);
	        final float roundPx = pixels;
	 
	        paint.setAntiAlias(true);
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(0xff424242);
	        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	 
	        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, so the
	        // corners stay transparent; pixels is the corner radius in pixels.
	        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, rect, rect, paint);
		return outBitmap;
	}

	/**
	 * 将bitmap裁剪为正方形
	 * @param bmp
	 * @param border_width
	 * @param border_height
	 * @return
	 */
	public static Bitmap cropCenterSquare(Bitmap bmp,int border_width,int border_height){
		// Sets the density on the caller's own bitmap, which changes how it is scaled when drawn
		// elsewhere.
		bmp.setDensity(72);
		int width=bmp.getWidth();
		int height=bmp.getHeight();
		// The four tests all use the original width and height, so more than one crop can apply.
		// Example: 300x200 with borders 100x250 takes this branch, with x = 150 - 100 = 50 and a
		// 200 px square.
		if(width>border_width&&height<=border_height){
			bmp=Bitmap.createBitmap(bmp,(width/2)-(height/2),0,height,height);  
		}
		if(width>border_width&&height>=border_height){
			// Crops a border_width square around the centre; e.g. 400x400 with borders 100x100
			// starts at x = y = 200 - 50 = 150.
			bmp=Bitmap.createBitmap(bmp,(width/2)-(border_width/2),(height/2)-(border_height/2),border_width,border_width);  
		}
		if(width<=border_width&&height>border_height){
			// Tall image: a width-sized square centred vertically; e.g. 100x300 with borders
			// 100x200 starts at y = 150 - 50 = 100.
			bmp=Bitmap.createBitmap(bmp,0,(height/2)-(width/2),width,width);  
		}
		if(width<=border_width&&height<=border_height){
			// Both sides within the borders: a square of the shorter side, centred; e.g. 80x60
			// gives a 60 px square at x = 40 - 30 = 10, y = 0.
			int min_value=Math.min(width, height);
			bmp=Bitmap.createBitmap(bmp,(width/2)-(min_value/2),(height/2)-(min_value/2),min_value,min_value);
		}	
		return bmp;
	}
	
	/**
	 * 给bitmap对象添加模糊效果
	 * @param org
	 * @param exchange
	 * @return
	 */
	public static Bitmap addBlurShadow(Bitmap org, Boolean exchange) {
        
                if(null == org || org.isRecycled())
                        return null;
               
                // Pads 2 px on every side and draws the source at (2,2) on white; e.g. 100x80
                // becomes 104x84.
                Bitmap bmp = Bitmap.createBitmap(org.getWidth()+4, org.getHeight()+4, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bmp);
               Paint paint; 
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(org, 2, 2, null);
                // With exchange true the source is recycled right after it is copied, so callers
                // must not use it afterwards.
                if(!org.isRecycled()) {
                        if(exchange)
                        org.recycle();
                }
                BlurMaskFilter blurFilter = new BlurMaskFilter(2, Blur.OUTER);
                paint = new Paint();
                paint.setMaskFilter(blurFilter);
                int[] offset = new int[2];
                // The OUTER blur makes extractAlpha return only a halo around the padded image;
                // offset receives where that halo sits relative to bmp, and drawing at -offset
                // below puts bmp back inside it.
                Bitmap bmp2 = bmp.extractAlpha(paint, offset);
                // extractAlpha gives an alpha-only bitmap, so it is copied to a mutable ARGB_8888
                // bitmap before the padded image is drawn onto it.
                Bitmap result = bmp2.copy(Bitmap.Config.ARGB_8888, true);
                bmp2.recycle();
                Canvas canvas2 = new Canvas(result);
                canvas2.drawBitmap(bmp, -offset[0], -offset[1], null);
                bmp.recycle();
                System.gc();
                return result;
        }

	/**
	 * 从资源中加载灰阶Drawable对象
	 * @param context
	 * @param drawable_id
	 * @return
	 */
	public static Drawable loadGrayscaleDrawable(Context context,int drawable_id){
		// Same grayscale steps as toGrayscale, applied to a decoded resource; a resource that
		// cannot be decoded gives a null bitmap and throws at getHeight.
		Bitmap src = BitmapFactory.decodeResource(context.getResources(), drawable_id);
		int width, height;

		height = src.getHeight();
		width = src.getWidth();

		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(src, 0, 0, paint);
		return new BitmapDrawable(bmpGrayscale);
	}

	/**
	 * 从资源文件中加载Drawable对象
	 * @param context
	 * @param drawable_id
	 * @param radian
	 * @return
	 */
	public static Drawable loadRoundedDrawable(Context context,int drawable_id,int radian){
		Bitmap src = BitmapFactory.decodeResource(context.getResources(), drawable_id);
		return new BitmapDrawable(roundCorners(src, radian));
	}

	/**
	 * 为Drawable对象设置圆角
	 * @param drawable
	 * @param radian
	 * @return
	 */
	public static Drawable roundDrawableCorners(Drawable drawable,int radian){
		// Throws ClassCastException unless the drawable is a BitmapDrawable.
		Bitmap src = ((BitmapDrawable)drawable).getBitmap();
		return new BitmapDrawable(roundCorners(src, radian));
	}

	/**
	 * 添加模糊效果
	 * @param org
	 * @return
	 */
	public static Bitmap addShadow(Bitmap org){
		return addBlurShadow(org, true);
	}
	
	/**
	 * 将位图按照指定尺寸缩放
	 * @param org
	 * @param width
	 * @param height
	 * @return
	 */

	public static Bitmap scaleBitmap(Bitmap org,int width,int height){
		if(org==null)return null;
		int bmp_width=org.getWidth();
		int bmp_height=org.getHeight();
		Matrix matrix = new Matrix();
		// Independent factors stretch the image to exactly width x height; e.g. 200x100 to 50x50
		// uses 0.25 and 0.5.
		float scale_x = (float)width / (float)bmp_width;
		float scale_y = (float)height / (float)bmp_height;
		matrix.postScale(scale_x, scale_y);
		return Bitmap.createBitmap(org, 0, 0, bmp_width, bmp_height, matrix,true);

	}

}
