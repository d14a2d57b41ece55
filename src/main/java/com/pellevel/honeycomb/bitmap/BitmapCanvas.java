package com.pellevel.honeycomb.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * BitmapCanvas is a subclass of Canvas to provide some useful utilities to manipulate bitmap object
 * which is encapsulated inside this class
 */
public class BitmapCanvas extends Canvas {

    /**
     * Kept next to Canvas's own target so getBitmap can return it. setBitmap keeps the two in
     * step.
     */
    private Bitmap bitmap;

    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }
    
    /**
     * Create a BitmapCanvas object with specified bitmap size.
     * <p/>
     * This method is a factory method to make sure that a Bitmap object with specified width and 
     * height can be initialized.
     * @param width the width of bitmap to be created
     * @param height the height of bitmap to be created
     * @return an instance of Canvas which encapsulates a specified bitmap object 
     * */
    public static BitmapCanvas create(int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel, so 100 x 50 needs 20,000 bytes. A width or height of
        // zero or less makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return new BitmapCanvas(bitmap);
    }

    /**
     * Return the encapsulated bitmap object of this canvas object 
     * */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Reset the encapsulated bitmap
     * */
    @Override
    public void setBitmap(Bitmap bitmap) {
        // The superclass is updated first. If Canvas rejects the bitmap, the stored field keeps
        // its old value.
        super.setBitmap(bitmap);
        this.bitmap = bitmap;
    }
}
