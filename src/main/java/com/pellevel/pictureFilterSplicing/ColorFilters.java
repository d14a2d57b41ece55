/*
 * Makes filtered copies of Android bitmaps by drawing them through ColorMatrix colour filters onto
 * new ARGB_8888 bitmaps. applyEffect turns an effect index into slider-style integer positions.
 * toScale, toSaturation and toHue convert those positions into matrix parameters, and adjustColor
 * applies them. Effect 4 also chains adjustContrast and blendCircular onto the result.
 */
package com.pellevel.pictureFilterSplicing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public class ColorFilters {
	/* 调色范围 */
	public final int range = 50;

	public float scale = 1;
	public float hue = 0;
	public float brightness = 0;
	public ArrayList items = new ArrayList();

	private float[] levelLow = { 0, 0, 0 };
	private float[] levelMid = { 0, 0, 0 };
	private float[] levelHigh = { 255, 255, 255 };
	private float[] levelMax = { 255, 255, 255 };
	private float[] gainRgb = { 1, 1, 1 };
	
	float rgbBuffer[] = new float[3];
	float hsvBuffer[] = new float[3];
	float labBuffer[] = new float[3];

	/**
	 * Position i divided by 127: 127 gives 1.0 (unchanged) and 97 gives about 0.76.
	 */
	public float toScale(int i) {
		return i * 1.0f / (range * 2 + 27);
	}

	public float toSaturation(int i) {
		return i * 1.0f / (range * 2 + 27);
	}

	/**
	 * Shifts the position so that 127 is 0, then scales to degrees. 127 gives 0, 142 gives
	 * 15/127*180 ≈ 21.3, and 0 gives -180.
	 */
	public float toHue(int i) {
		return (i - (range * 2 + 27)) * 1.0f / (range * 2 + 27) * 180;
	}

	/** 滤镜处理调节 */
	public Bitmap applyEffect(int effectIndex, Bitmap bitmap) {
		Bitmap bt = bitmap;
		switch (effectIndex) {
		case 0:
			bt = adjustColor(bt, toScale(range*2+27), toSaturation(range*2+27), toHue(range*2+27));
			
			
			
			break;
		case 1:
			bt = adjustColor(bt, toScale(range*2-3), toSaturation(range*2+27), toHue(range*2+27));
			break;
		case 2:
			bt = adjustColor(bt, toScale(range*2-22), toSaturation(range*2+27), toHue(range*2+42));
			break;
		case 3:
			// Scale is 131/127 ≈ 1.03 and saturation is 231/127 ≈ 1.82, with no hue shift.
			bt = adjustColor(bt, toScale(range*2+31), toSaturation(range*2+131), toHue(range*2+27));
			
			break;
		case 4:
			// Scale is 64/127 ≈ 0.50 and hue is 3/127*180 ≈ 4.25 degrees.
			float scaleWc = toScale(range*2-36);
			float hueWc = toHue(range*2+30);
			float saturationWc = toSaturation(range*2+27);

			
			Bitmap bit1 = adjustContrast(bt, 20, 0);
			
			// The colour-adjusted image is offset by -72 and then multiplied by (62+64)/128 ≈ 0.98
			// to form the base. bit1 (each channel +20, then ×0.5) is laid over it in rings.
			bt = blendCircular(adjustContrast(adjustColor(bt, scaleWc, saturationWc, hueWc), -72, 62), bit1, 40f);

		default:
			break;
		}
		return bt;
	}
	
	public Bitmap adjustColor(Bitmap image, float contrast, float saturation, float hueColor) {
		// please set 1 for normal contrast
		// please set 1 for normal saturation
		// please set 0 for normal hueColor

        Bitmap bmpHST = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasHST = new Canvas(bmpHST);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int rotateRed = 0;
        int rotateGreen = 1;
        int rotateBlue = 2;
        
        ColorMatrix matrixA = new ColorMatrix();
        ColorMatrix matrixB = new ColorMatrix();
        ColorMatrix matrixC = new ColorMatrix();
        ColorMatrix matrixD = new ColorMatrix();
        
        matrixA.reset();
        matrixA.setScale(contrast, contrast, contrast, 1f);

        matrixB.reset();
        matrixB.setSaturation(saturation);
  
        matrixC.reset();
        // Axes 0, 1 and 2 rotate colour space about red, green and blue by hueColor degrees.
        // Chaining all three gives the hue shift.
        matrixC.setRotate(rotateRed, hueColor);
        matrixD.setRotate(rotateGreen, hueColor);
        matrixC.postConcat(matrixD);
        matrixD.setRotate(rotateBlue, hueColor);
        matrixC.postConcat(matrixD);

        // matrixD served as scratch for the rotations, so it is reset here. postConcat then
        // applies scale first, saturation second and rotation last.
        matrixD.reset();
        matrixD.postConcat(matrixA);
        matrixD.postConcat(matrixB);
        matrixD.postConcat(matrixC);

        paint.setColorFilter(new ColorMatrixColorFilter(matrixD));
        canvasHST.drawBitmap(image, 0, 0, paint);

        return bmpHST;
    }
	
	/**
	 * Adds value to each of R, G and B through the offset column and leaves alpha alone. Channels
	 * clamp to 0..255, so value 30 turns 240 into 255.
	 */
	public Bitmap adjustBrightness(Bitmap src, int value) {         
	     Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	     ColorMatrix colorMatrix = new ColorMatrix();
	     colorMatrix.set(new float[] {
	        1, 0, 0, 0, value,
	        0, 1, 0, 0, value,
	        0, 0, 1, 0, value,
	        0, 0, 0, 1, 0});
	     Paint paint = new Paint();
	     paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	     Canvas canvas = new Canvas(bmOut);
	     canvas.drawBitmap(src, 0, 0, paint);
	     return bmOut;
	}
	
	
	
	/**
	 * Draws src into a new ARGB_8888 bitmap with bright added to each RGB channel, then scales each
	 * RGB channel by (contrast + 64) / 128.
	 */
	public Bitmap adjustContrast(Bitmap src, int bright, int contrast) {         
	     Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	     
	     //first brightness
	     ColorMatrix 	colorMatrixBright = new ColorMatrix();
	     colorMatrixBright.set(new float[] {
	    		 	        1, 0, 0, 0, bright,
	    		 	        0, 1, 0, 0, bright,
	    		 	        0, 0, 1, 0, bright,
	    		 	        0, 0, 0, 1, 0});
	     Paint paint = new Paint();
	     paint.setColorFilter(new ColorMatrixColorFilter(colorMatrixBright));
	     Canvas canvas = new Canvas(bmOut);
	     canvas.drawBitmap(src, 0, 0, paint);
	     
	     //here contrast
	     double dContrast = (contrast + 64) / 128.0;
	     ColorMatrix 	colorMatrixContrast = new ColorMatrix();
	     
	     colorMatrixContrast.set(new float[] {
	    		 		(float)dContrast, 0, 0, 0, 0,
	    		 	    0, (float)dContrast, 0, 0, 0,
	    		 	    0, 0, (float)dContrast, 0, 0,
	    		 	    0, 0, 0, 1, 0});
	     Paint paint_ = new Paint();
	     paint_.setColorFilter(new ColorMatrixColorFilter(colorMatrixContrast));
	     // The brightened bitmap feeds a second draw into a fresh bitmap, so the offset is applied
	     // and clamped before the factor. With bright 20 and factor 0.5, a channel of 100 becomes
	     // (100+20)*0.5 = 60.
	     Bitmap bmBright = bmOut;
	     bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	     new Canvas(bmOut).drawBitmap(bmBright, 0, 0, paint_);
	     
	     return bmOut;
	}
	
	
	
	/**
	 * Draws src as the base, then draws dst 26 times (i = 0, 10, ..., 250) through circles centred
	 * on the bitmap. Each circle has radius 255 + distance - i, so with distance 40 the radius
	 * runs from 295 down to 45. clipPath intersects with the clips already set, so each pass only
	 * reaches inside the smallest circle so far. Because alpha rises with i, dst builds up
	 * strongest at the centre.
	 */
	public Bitmap blendCircular(Bitmap src, Bitmap dst, float distance) {
	    int width = dst.getWidth();
	    int height = dst.getHeight();
	    float halfWidth = width >> 1;
	    float halfHeight = height >> 1;
	    
	    Bitmap bitmap = Bitmap.createBitmap(width, height,
		    Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    
	    canvas.drawBitmap(src, 0, 0, new Paint());
	    
	    
	    int range = 255;
	    int step = 10;
	    Path[] vectorPaths = new Path[range];
	    for (int i = 0; i < range; i = i + step) {
		vectorPaths[i] = new Path();
		vectorPaths[i]
			.addCircle(halfWidth, halfHeight, range + distance - i,
				Path.Direction.CW);
		canvas.clipPath(vectorPaths[i]);
		
		Paint paint = new Paint();
		// The first pass uses alpha 0 and so draws nothing visible.
		paint.setAlpha(i);
		canvas.drawBitmap(dst, 0, 0, paint);
		paint.setAlpha(255);
	    }
	    return bitmap;
	}

}
