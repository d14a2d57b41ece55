package com.pellevel.honeycomb.camera;

import android.graphics.Bitmap;

import java.util.Observable;

/**
 * 存储单个图片的信息
 *
 */
public class ImageState extends Observable
{
    // 图像数据
    private Bitmap bitmap;
    // x偏移量
    private Float offsetX;
    // y偏移量
    private Float offsetY;
    // 图片高度
    private Float height;
    // 图片宽度
    private Float width;
    // 缩放比例
    private Float scale;
    // 旋转角
    private Float angle;
    /**
     * The numeric fields are boxed and start null. Callers that unbox them, as TouchController
     * does, need them set first.
     */
    private Boolean initialized = false;

    public final Float getAngle()
    {
        return angle;
    }

    /**
     * @param mBitmap
     */
    public final void setBitmap(Bitmap mBitmap)
    {
        // Unlike the other setters, this does not call setChanged, so a following
        // notifyObservers() alone notifies no one.
        this.bitmap = mBitmap;
    }

    /**
     * @param mAngle
     */
    public final void setAngle(Float mAngle)
    {
        // Setters only mark the state as changed. Observers hear nothing until the caller calls
        // notifyObservers().
        this.angle = mAngle;
        this.setChanged();
    }

    /**
     * @return the scale
     */
    public final Float getScale()
    {
        return scale;
    }

    /**
     * @param mScale
     */
    public final void setScale(Float mScale)
    {
        this.scale = mScale;
        this.setChanged();
    }

    /**
     * @return the x
     */
    public final Float getOffsetX()
    {
        return offsetX;
    }

    /**
     * @param offsetX
     *            the offsetX to set
     */
    public final void setOffsetX(Float offsetX)
    {
        this.offsetX = offsetX;
        this.setChanged();
    }

    /**
     * @return the offsetY
     */
    public final Float getOffsetY()
    {
        return offsetY;
    }

    /**
     * @param offsetY
     *            the offsetY to set
     */
    public final void setOffsetY(Float offsetY)
    {
        this.offsetY = offsetY;
        this.setChanged();
    }

    /**
     * @return the height
     */
    public final Float getHeight()
    {
        return height;
    }

    /**
     * @param height
     *            the height to set
     */
    public final void setHeight(Float height)
    {
        this.height = height;
        this.setChanged();
    }

    /**
     * @return the width
     */
    public final Float getWidth()
    {
        return width;
    }

    /**
     * @param width
     *            the width to set
     */
    public final void setWidth(Float width)
    {
        this.width = width;
        this.setChanged();
    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }
}
