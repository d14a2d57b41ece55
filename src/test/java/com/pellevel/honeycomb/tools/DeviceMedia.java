package com.pellevel.honeycomb.tools;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for the device's media provider (in place of Robolectric's empty one): the photos the camera took,
 * newest first (columns _id, _size, _data, as a query asks for them), each opened as its file. The framework scans
 * the file Uri an app hands the camera into one of them and gives the camera its content Uri.
 */
public class DeviceMedia extends ContentProvider {
    private final java.util.List<File> photos = new java.util.ArrayList<>();

    /** The device's media provider, set up on first use. */
    public static DeviceMedia get() {
        ContentProvider media = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return media instanceof DeviceMedia ? (DeviceMedia) media : Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** The photo file behind a content Uri of the gallery. */
    public File file(Uri uri) {
        return photos.get(photos.size() - Integer.parseInt(uri.getLastPathSegment()));
    }

    /** "scan_file": the file (its path in arg) joins the gallery and is answered with its content Uri. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        photos.add(0, new File(arg));
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photos.size())));
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor rows = new MatrixCursor(projection != null ? projection : new String[] {"_id", "_size", "_data"});
        for (int i = 0; i < photos.size(); i++) {
            rows.newRow().add("_id", photos.size() - i).add("_size", photos.get(i).length()).add("_data", photos.get(i).getPath());
        }
        return rows;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
