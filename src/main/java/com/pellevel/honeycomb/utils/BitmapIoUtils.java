/*
 * Decodes bitmaps from files and byte arrays and encodes bitmaps as JPEG bytes. It also reads and
 * writes image bytes in a cache path built from the SD card path, a folder name and
 * FileUtils.toCacheName(url). saveImageBytes and loadImageBytes build the same path, so bytes
 * saved for a url and folder are read back by the same pair. maskHexagon shrinks an image to about
 * 100 px wide and makes the pixels outside a hexagon transparent.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import com.pellevel.honeycomb.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  @Description: 
 *          bitmap处理工具类
 */
public class BitmapIoUtils {

	/**
	 * 从文件解析位图
	 * @param filepath
	 * @return
	 */
	public static Bitmap decodeBitmapFile(String filepath) {
		// Decodes at full pixel size as ARGB_8888, with inScaled off; BitmapFactory returns null
		// when the file is missing or cannot be decoded.
		final BitmapFactory.Options lOptions = new BitmapFactory.Options();
		lOptions.inJustDecodeBounds = false;
		lOptions.inPurgeable = true;
		lOptions.inDither = false;
		lOptions.inScaled = false;
		lOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		lOptions.inDensity= 92;
		return  BitmapFactory.decodeFile(filepath, lOptions);
	}

	/**
	 * 将字节数组解析为位图
	 * @param buff
	 * @return
	 */
	public static BitmapDrawable decodeBitmapDrawable(byte[] buff){
		BitmapDrawable ret=null;
		// Null input returns null; otherwise the bytes are decoded as ARGB_4444 and the drawable
		// takes the application's display density.
		if(buff!=null){
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inDither=true;
			options.inPreferredConfig=Bitmap.Config.ARGB_4444;//图片格式
			Bitmap bitmap=BitmapFactory.decodeByteArray(buff,0,buff.length,options);
			ret=new BitmapDrawable(bitmap);
			ret.setTargetDensity(MyApplication.getInstance().getResources().getDisplayMetrics());
		}
		return ret;
	}

	/**
	 * 保存bitmap
	 */
	public static void saveImageBytes(String url,String folder,byte[] bytes) {
		// Null or empty bytes write nothing; file errors are only printed, so the caller cannot
		// tell whether the write happened.
		if(bytes!=null&&bytes.length>0){
			String path=FileUtils.getSdCardPath();
			String cacheName=FileUtils.toCacheName(url);
			File f=new File(path+"/pellevel/honeycomb/"+folder+"/"+cacheName);
			FileUtils.createFile(f);
			try {
				FileUtils.writeBytes(bytes, new FileOutputStream(f));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 将位图压缩成为字节
	 * @param bitmap
	 * @return
	 */
	public static byte[] compressBitmapToBytes(Bitmap bitmap){
		// Recycles the passed bitmap, so callers must not draw or reuse it afterwards.
		return compressAndRecycle(bitmap, 100);
	}

	public static byte[] compressAndRecycle(Bitmap bitmap,int quality){
		byte[] ret=null;
		if(bitmap!=null){
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			bitmap.compress(CompressFormat.JPEG, quality, bos);
			if(bitmap!=null){
				bitmap.recycle();
			}
			ret=bos.toByteArray();
		}
		return ret;
	}
	
	/**
	 * 将图像以字节数组返回
	 * @param bitmapd
	 * @return
	 */
	public static byte[] drawableToBytes(BitmapDrawable bitmapd){
		byte[] ret=null;
		if(bitmapd!=null&&bitmapd.getBitmap()!=null){
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			bitmapd.getBitmap().compress(CompressFormat.JPEG, 100, bos);
			ret=bos.toByteArray();
		}
		return ret;
	}

	/**
	 * 加载图片字节
	 * @param url
	 * @param folder
	 * @return
	 */
	public static byte[] loadImageBytes(String url,String folder){
		byte[] ret=null;
		String path=FileUtils.getSdCardPath();
		String cacheName=FileUtils.toCacheName(url);
		File f=new File(path+"/pellevel/honeycomb/"+folder+"/"+cacheName);
		ret=FileUtils.readBytes(f);
		return ret;
	}

	/**
	 * 模式化头像形状为六边形
	 * @param original
	 * @return
	 */
	public static Bitmap maskHexagon(Bitmap original){
		Bitmap bitmap=null;
		if(original==null)return null;
		int width=original.getWidth();
		int height=original.getHeight();
		// Images wider than 100 px are scaled by 100/width on both axes, which keeps the aspect
		// ratio; e.g. 400x300 becomes 100x75. Narrower images are used as they are.
		if(width>100){
			Matrix matrix=new Matrix();
			float scaleWidth=((float)100/width);
			float scaleHeight=((float)100/width);
			matrix.postScale(scaleWidth, scaleHeight);
			bitmap=Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
		}else{
			bitmap= original;
		}
		int cwidth=bitmap.getWidth();
		int cheight=bitmap.getHeight();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
	    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
	    // Pixel (column j, row i) sits at index i*cwidth+j, the same row-major layout that
	    // getPixels uses.
	    for(int i=0;i<cheight;i++){
	    	for(int j=0;j<cwidth;j++){
	    		pixels[i*cwidth+j]=bitmap.getPixel(j, i);
	    	}
	    }
	    // Each pixel is tested against two side bands and four corner lines of slope ±1/√3, in the
	    // coordinates set up below; the first test it fails clears the pixel and skips the
	    // remaining tests.
	    for(int index=0;index<pixels.length;index++){
	    	// curY is the row number negated, so y grows upward and every row has curY <= 0.
	    	int curX=index%cwidth;
	    	int curY=-index/cwidth;
	    	// 如果在左右两侧，去掉
	    	if (curX < cwidth * ((2 - Math.sqrt(3)) / 4) || curX > cwidth * (1 - (2 - Math.sqrt(3)) / 4)) {
				// 0x00cccccc has zero alpha, so cleared pixels end up transparent.
				pixels[index] = 0x00cccccc;
				continue;
			}	  
	    		// 如果在左上角，去掉
	    		if (Math.sqrt(3) * curX / 3 - curY - Math.sqrt(3) * cwidth / 6 < 0)
			{
				pixels[index] = 0x00cccccc;
				continue;
			}

				// 如果在右上角，去掉
			if (Math.sqrt(3) * curX / 3 + curY - cwidth * Math.sqrt(3) / 6 > 0)
			{
				pixels[index] = 0x00cccccc;
					continue;
			}
			// 如果在右下角，去掉
			if (Math.sqrt(3) * curX / 3 - curY - cwidth * (1 + Math.sqrt(3) / 6) > 0)
			{
				pixels[index] = 0x00cccccc;
				continue;
			}
			// 如果在左下角，去掉
			if ((curY + Math.sqrt(3) * curX / 3 + cwidth * (1 - Math.sqrt(3) / 6)) < 0)
			{
				pixels[index] = 0x00cccccc;
				continue;
			}	    	

	    }
	    Bitmap bFinal=Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_4444);
	    
		return bFinal;
	}

}
