/*
 * Queries the MediaStore for external images larger than 50 KB whose path contains a slash,
 * returning id, size and file path with the newest first.
 */
package com.pellevel.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

/**
 * 本类会使用到Android的媒体库MediaStore
 */
public class ImageQuery {

  public static final String TAG = ImageQuery.class.getSimpleName();
  
  /**
   * The private constructor keeps callers from instantiating the class.
   */
  private ImageQuery() {
    
  }
  
  public static Cursor queryImages(Context context) {
    final String projection[] = {
        Media._ID,
        Media.SIZE,
        Media.DATA
    };
    
    Uri uri = Media.EXTERNAL_CONTENT_URI;
    return context.getContentResolver().query(
        uri, projection, getImageSelection(), null, Media.DATE_ADDED + " DESC");
  }

  /**
   * 查询条件：大于50KB且路径中含有"/"的图片
   */
  public static String getImageSelection() {
    // 51200 bytes is 50 × 1024, or 50 KB; the test is strict, so a file of exactly 51200 bytes is
    // excluded.
    return new StringBuilder()
        .append(Media.SIZE).append(">51200 AND ")
        .append(Media.DATA).append(" LIKE '%/%'")
        .toString();
  }

}
