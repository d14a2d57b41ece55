/*
 * Stores and reads serialized objects as files in the app cache directory, named by a per-user
 * prefix, an underscore and the cache name. Each operation has an overload that takes a string
 * resource id and uses its text as the cache name.
 */
package com.pellevel.honeycomb.utils;

import android.text.TextUtils;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Date;

public class ObjectCache {

    public static Object readCache(int resId) {
        String cacheKey = MyApplication.getInstance().getString(resId);
        return readCache(cacheKey);
    }

    public static Object readCache(String cacheName) {
        // Reads back a file written by writeCache through FileUtils, using the same generated
        // name.
        File resultFile = new File(MyApplication.getInstance().getCacheDir(), buildFileName(cacheName));
        return FileUtils.readObject(FileUtils.openInputStream(resultFile));

    }

    /**
     * Keeps the first 8 characters of the ByteEncoder output for the user id, so the encoded text
     * must be at least that long. With no user id it returns null, and buildFileName then writes
     * "null" as the prefix.
     */
    private static String cacheKeyPrefix() {
        String userId = UserDataManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId))
            return null;

        ByteEncoder encoder = new ByteEncoder();
        String encodedId = encoder.encode(userId.getBytes());
        String prefixText = encodedId.substring(0, 8);
        return prefixText;
    }

    public static void writeCache(int resId, Object value) {

        String cacheKey = MyApplication.getInstance().getString(resId);
        writeCache(cacheKey, value);
    }

    /**
     * value must be Serializable; failures are printed, not thrown.
     */
    public static void writeCache(String cacheName, Object value) {
        File resultFile = new File(MyApplication.getInstance().getCacheDir(), buildFileName(cacheName));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(resultFile);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(value);

            oos.flush();
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing oos already closes fos; this second close covers the paths where oos was not
            // created or closed, and its error is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Date lastModified(int resId) {
        String cacheKey = MyApplication.getInstance().getString(resId);
        return lastModified(cacheKey);
    }

    public static Date lastModified(String cacheKey) {
        File resultFile = new File(MyApplication.getInstance().getCacheDir(), buildFileName(cacheKey));
        // Returns null when the file is missing.
        if (FileUtils.exists(resultFile)) {
            return new Date(resultFile.lastModified());
        }
        return null;
    }

    public static Boolean exists(int resId) {
        String cacheKey = MyApplication.getInstance().getString(resId);
        return exists(cacheKey);
    }

    public static Boolean exists(String cacheKey) {
        File resultFile = new File(MyApplication.getInstance().getCacheDir(), buildFileName(cacheKey));
        return resultFile.exists();
    }

    private static String buildFileName(String cacheName) {
        return cacheKeyPrefix() + "_" + cacheName;
    }
}
