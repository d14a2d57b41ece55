/*
 * Wraps photo capture, gallery picking, cropping and image compression for an activity passed in
 * as the context. startCamera creates a timestamped temp JPEG in the photo directory, records its
 * path in imagePath and asks the camera app to write there. startCrop, cropTempImage and
 * getImageBytes() later read that same path, so they rely on startCamera having run first on this
 * instance. handleResult turns a finished request into a ResultCallback call carrying a Uri, a
 * file path or compressed bytes. compressImage downsamples and rescales large images so the longer
 * side ends at most 1024 pixels before JPEG encoding.
 */
package com.pellevel.honeycomb.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.pellevel.honeycomb.utils.crop.CropImage;
import com.pellevel.honeycomb.utils.crop.ImageFileUtils;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.library.utils.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照帮助类
 * 
 * 
 */
public class CameraHelper
{
	private Context context;
	private final String mimeType = "image/*";

	/**
	 * 压缩图片，返回压缩后图片的byte
	 * 
	 * @param lastImg
	 * @return
	 */
	private byte[] compressImage(String lastImg)
	{
		// The first pass decodes only the bounds, which gives the dimensions without allocating
		// pixels.
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(lastImg, op);
		int photoW = op.outWidth;
		int photoH = op.outHeight;
		Float desiredScale = 1f;
		byte[] sb = null;
		// BitmapFactory sets outWidth to -1 when the file cannot be decoded, and in that case null
		// is returned.
		if (photoW != -1)
		{
			int scaleFactor = 1;
			if (Math.max(photoH, photoW) > 1024)
			{
				// Integer division gives the sample size. For a 4000x3000 photo, 4000/1024 = 3,
				// and the decoder rounds that down to a power of two, 2, which yields 2000x1500.
				scaleFactor = (Math.max(photoH, photoW)) / (1024);
				desiredScale = (float) (1.0 * Math.max(photoH, photoW) / 1024);
			}
			Log.e("个人测试photoW==>", photoW + "");
			Log.e("个人测试photoH==>", photoH + "");
			Log.e("个人测试scaleFactor==>", scaleFactor + "");
			op.inJustDecodeBounds = false;
			op.inSampleSize = scaleFactor;
			op.inPurgeable = true;
			op.inDither = false;
			op.inScaled = false;
			op.inPreferredConfig = Bitmap.Config.ARGB_8888;
			op.inDensity = 92;
			Bitmap oldBitmap = BitmapFactory.decodeFile(lastImg, op);
			Log.e("个人测试oldBitmap.getHeight()==>", oldBitmap.getHeight() + "");
			Log.e("个人测试oldBitmap.getWidth()==>", oldBitmap.getWidth() + "");
			desiredScale = 1f;
			// This step finishes the fit. For the 2000x1500 bitmap above, desiredScale = 1024/2000
			// = 0.512, so the output is 1024x768. Bitmaps of 1024 or smaller keep scale 1.
			if (Math.max(oldBitmap.getHeight(), oldBitmap.getWidth()) > 1024)
			{
				desiredScale = (float) (1024.0 / Math.max(
						oldBitmap.getHeight(), oldBitmap.getWidth()));
			}
			Log.e("个人测试desiredScale==>", desiredScale + "");
			Matrix matrix = new Matrix();
			matrix.postScale(desiredScale, desiredScale);
			// 全屏缩放比例
			Bitmap scaledBitmap = Bitmap.createBitmap(oldBitmap, 0, 0,
					oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Encodes as JPEG at quality 80; this array is what getImageBytes hands back.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			sb = out.toByteArray();
			Log.e("个人测试scaledBitmap.getHeight()==>",
					scaledBitmap.getHeight() + "");
			Log.e("个人测试scaledBitmap.getWidth()==>",
					scaledBitmap.getWidth() + "");
		}
		return sb;
	}

	/**
	 * Decodes the whole file at full resolution with no sampling, returning null when the file
	 * cannot be decoded.
	 */
	public static Bitmap decodeBitmap(String filePath)
	{
		// 解码位图的时候由于图片过大直接造成页面加载时OOM（OutOfMemory，内存溢出）
		BitmapFactory.Options op = new BitmapFactory.Options();
		// 解码完整位图，而不仅是尺寸
		op.inJustDecodeBounds = false;
		// 当inPurgeable为true时，系统内存不足时可清除Bitmap
		// 设置位图可以还原。当inPurgeable为false时，表示不能被清除，如没有设置inBitmap则不能还原。
		op.inPurgeable = true;
		// 如果inDither 为true，BitmapFactory创建的bitmap会尝试使用dithering
		op.inDither = false;
		// With inScaled false the decoder applies no density scaling, so inDensity does not change
		// the pixel size.
		op.inScaled = false;
		// 设定解码模式（默认值为ARGB_8888）
		op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// 实际的像素密度
		op.inDensity = 92;
		// 创建位图
		Bitmap bit = BitmapFactory.decodeFile(filePath, op);
		return bit;
	}

	/**
	 * 获得存储与preference中的已经定位图片的Uri
	 * 
	 * @return ImageUri
	 */
	private Uri getImageUri()
	{
		Uri imageUri = null;
		// Reads the ImageUri string from the cameraController preferences; because the default is
		// non-null, a missing key still yields a parsed Uri.
		String imageUriStr = this.getPreferences().getString("ImageUri",
				new String());
		if (imageUriStr != null)
			imageUri = Uri.parse(imageUriStr);
		return imageUri;
	}

	private SharedPreferences getPreferences()
	{
		return context.getSharedPreferences("cameraController",
				Context.MODE_PRIVATE);
	}

	/**
	 * 往SD卡中保存bitmap
	 * 
	 * @param bit
	 *            要保存的Bitmap
	 * @return 返回bitmap的string类型路径
	 */
	public String saveBitmap(Bitmap bit)
	{
		// The timestamp prefix plus the characters that createTempFile adds keep the file names
		// distinct even within the same second.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		String mCurrentPhotoPath = null;
		try
		{
			File tmpFile = File.createTempFile(imageFileName, ".jpg",
					StorageUtils.getPhotoDir());
			mCurrentPhotoPath = tmpFile.getAbsolutePath();
			FileOutputStream fos = new FileOutputStream(tmpFile);
			// Writes a quality 100 JPEG. On IOException the returned path is set only if the temp
			// file was already created, otherwise it is null.
			bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return mCurrentPhotoPath;
	}

	/**
	 * activity调用裁剪的方法
	 * 
	 * @param desiredSizeX
	 *            宽
	 * @param desiredSizeY
	 *            高
	 */
	public void startCrop(int desiredSizeX, int desiredSizeY)
	{
		// Does nothing unless startCamera on this instance produced a path. The crop screen
		// receives the file through the path extra instead of a data Uri, and its result arrives
		// with code 0x60.
		if (imagePath != null)
		{
			// 以下代码用于设置裁剪属性
			Intent intent = new Intent(context, CropImage.class);
			Bundle bundle = new Bundle();
			bundle.putString("circleCrop", "true");
			intent.putExtra("aspectX", desiredSizeX);
			intent.putExtra("aspectY", desiredSizeY);
			intent.putExtra("outputX", desiredSizeX);
			intent.putExtra("outputY", desiredSizeY);
			intent.putExtra("path", imagePath);
			intent.putExtras(bundle);
			((Activity) context).startActivityForResult(intent, 0x60);
		}
	}

	/**
	 * actionType 1 gives the Uri saved in preferences, 2 the captured file path, 3 the path behind
	 * a gallery Uri, and 4 compressed bytes of that gallery image. Other values, or null data,
	 * trigger no callback. resultCode is not consulted.
	 */
	public void handleResult(int actionType, int resultCode, Intent data,
			ResultCallback resultCallback)
	{
		System.out.println("tActionType = " + actionType);
		switch (actionType)
		{
		case 1:
			resultCallback.onUri(getImageUri());
			break;
		case 2:
			if (!TextUtils.isEmpty(imagePath))
			{
				// 只读取尺寸，确认拍照文件有效
				BitmapFactory.Options op = new BitmapFactory.Options();
				op.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imagePath, op);
				// outHeight above 0 means the file holds a decodable image; an empty temp file
				// yields no bounds, so no callback fires.
				if (op.outHeight > 0)
				{
					resultCallback.onPath(imagePath);
				}
			}
			break;
		case 3:
			if (data != null)
			{
				resultCallback.onPath(UriResolver.getPath(data.getData(),
						(Activity) context));
			}
			break;
		case 4:
			if (data != null)
			{
				resultCallback.onBytes(getImageBytes(UriResolver.getPath(
						data.getData(), (Activity) context)));
			}
			break;
		default:
			break;
		}
	}

	public void startCamera(Activity activity)
	{
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		try
		{
			// The file is created before launch so the camera app gets a concrete target through
			// EXTRA_OUTPUT; the result returns with request code 98.
			imageFile = File.createTempFile(imageFileName, ".jpg",
					StorageUtils.getPhotoDir());
			imagePath = imageFile.getAbsolutePath();
			photoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(imageFile));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Clearing the path makes later crop and byte calls do nothing; the camera intent is
			// still sent, without an output target.
			imagePath = null;
		}
		activity.startActivityForResult(photoIntent, 98);
	}

	/**
	 * 得到拍照后压缩或者裁剪过大的图片byte
	 */
	public byte[] getImageBytes()
	{
		byte[] imgBytes = null;
		if (imagePath != null)
		{
			imgBytes = compressImage(imagePath);
		}
		return imgBytes;
	}

	/**
	 * 得到图片路径后压缩或者裁剪过大的图片byte
	 */
	public byte[] getImageBytes(String imagePath)
	{
		byte[] imgBytes = null;
		if (!TextUtils.isEmpty(imagePath))
		{
			imgBytes = compressImage(imagePath);
		}
		return imgBytes;
	}

	/**
	 * 再次裁剪上次选择的图片
	 */
	public void cropTempImage()
	{
		if (imagePath != null)
		{
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, op);
			// The sample size comes from ImageLoader.calculateInSampleSize with a 200x200 target,
			// and then the pixels are decoded with it.
			op.inSampleSize = ImageLoader.calculateInSampleSize(op, 200, 200);
			op.inJustDecodeBounds = false;
			Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, op);
			if (imageBitmap != null && imageBitmap.getHeight() != 0
					&& imageBitmap.getWidth() != -1)
			{
				// The copy is saved as TEMPIMG.png and passed to the crop screen as a file Uri,
				// with a fixed 1:1 ratio, a 120x120 output and result code 0x60.
				File file = ImageFileUtils.saveBitmap(imageBitmap, "TEMPIMG.png");
				// 以下代码用于设置裁剪属性
				Intent intent = new Intent(context, CropImage.class);
				Bundle bundle = new Bundle();
				bundle.putString("circleCrop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 120);
				intent.putExtra("outputY", 120);
				intent.setDataAndType(Uri.fromFile(file), "image/*");
				intent.putExtras(bundle);
				((Activity) context).startActivityForResult(intent, 0x60);
			}
		}
	}

	public void startAlbum(Activity activity)
	{
		Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
		albumIntent.setType(mimeType);
		// The gallery result returns with request code 97.
		activity.startActivityForResult(albumIntent, 97);
	}

	public CameraHelper(Context context)
	{
		this.context = context;
	}

	// 结果类型
	public static int TYPE_URI = 1;
	/**
	 * TYPE_URI and TYPE_PATH match the case values 1 and 2 in handleResult.
	 */
	public static int TYPE_PATH = 2;
	// 输出图片路径
	private String imagePath;
	/**
	 * imagePath and imageFile are set only by startCamera, and imagePath is reset to null when
	 * creating the file fails.
	 */
	private File imageFile;
}
