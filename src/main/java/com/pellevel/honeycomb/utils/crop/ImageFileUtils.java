package com.pellevel.honeycomb.utils.crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;

import com.pellevel.library.utils.StorageUtils;

public class ImageFileUtils {

	/** Writes the bitmap as a PNG under the given name in the photo folder; null if that fails. */
	public static File saveBitmap(Bitmap bitmap, String fileName) {
		File file = new File(StorageUtils.getPhotoDir(), fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
