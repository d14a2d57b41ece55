package com.pellevel.honeycomb.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * File helpers for the caches. Readers return null instead of throwing.
 */
public class FileUtils {

	public static String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * The url's MD5 in hex, so any url gives a plain file name.
	 */
	public static String toCacheName(String url) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}

	public static boolean exists(File file) {
		return file != null && file.exists();
	}

	/**
	 * Makes the parent folders and the empty file. Failures leave the file missing.
	 */
	public static void createFile(File file) {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFile(File file) {
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Writes all bytes and closes the stream.
	 */
	public static void writeBytes(byte[] data, OutputStream out) throws IOException {
		try {
			out.write(data);
			out.flush();
		} finally {
			out.close();
		}
	}

	public static byte[] readBytes(File file) {
		InputStream in = openInputStream(file);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	public static InputStream openInputStream(File file) {
		if (!exists(file)) {
			return null;
		}
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads one serialized object and closes the stream; null when there is none.
	 */
	public static Object readObject(InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			return new ObjectInputStream(in).readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	static void close(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
		}
	}
}
