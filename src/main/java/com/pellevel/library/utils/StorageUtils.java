package com.pellevel.library.utils;

import java.io.File;

import android.os.Environment;

/**
 * Folders on the SD card: saved pictures go to its "honeycomb" folder, camera photos to DCIM.
 */
public class StorageUtils {

	public static String getSaveDirName() {
		return "honeycomb";
	}

	public static String getSaveDirectory() {
		File dir = new File(Environment.getExternalStorageDirectory(), getSaveDirName());
		dir.mkdirs();
		return dir.getPath();
	}

	public static File getPhotoDir() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dir.mkdirs();
		return dir;
	}
}
