/*
 * Turns touches into gesture codes (1 down, 2 up, 3 move, 4 second finger down, 5 long press) in
 * onTouchEvent and passes them through handleTouch. In mode 1 they go to the splice view; in mode
 * 2 they drive the circle drag and pinch. render then redraws at once by locking the surface
 * canvas and calling drawFrame. In mode 2, loadImage builds the source image and layoutImage fits
 * it into bitmaps[0]. toggleFlipped, toggleAlternate and setAngle build a blurred or brightened
 * second layer in bitmaps[1], and style picks the renderer; saveImage reruns that renderer
 * offscreen and writes a JPEG.
 */
package com.pellevel.pictureFilterSplicing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pellevel.library.utils.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Surface view with two modes: mode 1 draws and edits the spliced pieces held by spliceView, and
 * mode 2 shows the filtered image in the style held by style. Mode, offsets and touch state are
 * static, so they are shared by every instance.
 */
public class ImageEditView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Unscaled source bitmap; layoutImage and applyEffect scale it into bitmaps[0], and saveImage
     * replaces it with the rendered result.
     */
    public Bitmap image;
    /**
     * Slot 0 is the fitted, displayed image; slot 1 is the optional second layer, drawn under the
     * circle in style 1 and alone in style 2.
     */
    public Bitmap[] bitmaps = new Bitmap[2];

    /**
     * 1 draws and edits the splice pieces, 2 shows the filtered image; with any other value
     * drawFrame paints only the background and handleTouch ignores gestures.
     */
    public static byte mode = 0;

    /**
     * Pointer movement since the drag began; clampX and clampY add it to the anchor to place the
     * circle.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Circle centre at the end of the previous drag, the base that the next drag's delta is added
     * to.
     */
    public float anchorX;
    public float anchorY;
    /**
     * Size of the scaled bitmaps[0]; it is the clip rectangle, the saved bitmap size and the bound
     * for the circle and for hit tests.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Where the image is drawn on the surface; drawFrame translates by it and isInsideImage
     * subtracts it, so touches and drawing share coordinates.
     */
    public float imageOffsetX;
    public float imageOffsetY;
    /**
     * Translation applied before drawing the splice pieces in mode 1, computed once by initLayout.
     */
    public static float offsetX;
    public static float offsetY;
    public boolean dragging;
    public float dragStartX;
    public float dragStartY;
    public boolean pinching;
    /**
     * Finger distance when the second pointer went down; updateRadius measures the pinch from it.
     */
    public float pinchStartDistance;
    /**
     * Radius at the end of the previous pinch, the base that updateRadius adds to.
     */
    public float savedRadius;
    /**
     * Set from outside through setIsDrawCircle to show the border rings when not editing;
     * renderCircle clears it while the circle is dragged.
     */
    private boolean drawCircle;
    /**
     * Renderer chosen through setId: 0 plain image, 1 circle focus over the second layer, 2 the
     * second layer alone.
     */
    public int style;
    public float radius;
    public float circleX;
    public float circleY;
    /**
     * True while the blurred second layer is on; toggleFlipped flips it and setAngle rebuilds the
     * layer to match.
     */
    public boolean flipped;
    /**
     * True while the brightened images are on; toggleAlternate flips it.
     */
    public boolean alternate;
    /**
     * Set while a gesture is handled and rendered, so onTouchEvent drops events that arrive in
     * between.
     */
    public boolean touchBusy;
    /**
     * Armed by a single-finger down in mode 1 and cleared on lift, on a second finger, on moving
     * away or when the long press fires; LongPressTask loops on it.
     */
    public static boolean pendingLongPress;
    /**
     * Once set, every later move is reported as gesture 5 instead of 3.
     */
    public static boolean longPressed;
    public static long touchDownAt;
    /**
     * Last touch position, recorded on down and after every move; isNearTouch compares against it.
     */
    public static float touchX;
    public static float touchY;
    /**
     * Cleared in initLayout and set after each frame render draws.
     */
    public static boolean drawn;
    /**
     * The 40 dp box width in pixels, subtracted from the screen width when loadImage decodes the
     * source.
     */
    public static float boxSize;
    /**
     * Height of the reserved top area plus the scaled box height, as computed in initLayout.
     */
    public static float bottomBound;

    /**
     * Created by loadImage and cleared by recycleBitmaps; applyEffect and the brightness steps in
     * the toggles and setAngle need it.
     */
    ColorFilters filter;
    Paint paint;
    /**
     * Canvas passed to the latest drawFrame call.
     */
    Canvas lastCanvas;

    SurfaceHolder holder;

    public ImageEditView(Activity act) {
        super(act);

        initLayout(act);
    }

    /**
     * Euclidean distance between pointer 0 and pointer 1; for example (0,0) and (3,4) give 5.
     */
    public static float distance(float[] x, float[] y) {
        double dx = Math.pow(Math.abs(x[1] - x[0]), 2);
        double dy = Math.pow(Math.abs(y[1] - y[0]), 2);

        return (float) Math.sqrt(dx + dy);
    }

    /**
     * Returns a bitmap scaled by the two factors with filtering; for example a 1000x800 source at
     * 0.4 gives 400x320.
     */
    public static Bitmap scaleBitmap(Bitmap source, float scaleX, float scaleY, boolean recycle) {
        int w = source.getWidth();
        int h = source.getHeight();

        Matrix m = new Matrix();
        m.postScale(scaleX, scaleY);

        Bitmap newBitmap = Bitmap.createBitmap(source, 0, 0, w, h, m, true);

        return newBitmap;
    }


    /**
     * Rotates about the centre; createBitmap sizes the result to the rotated bounds, so at 90
     * degrees a 400x300 bitmap becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap src, float deg, boolean recycle) {
        int w = src.getWidth();
        int h = src.getHeight();

        Matrix m = new Matrix();
        m.setRotate(deg, w / 2, h / 2);

        Bitmap newBitmap = Bitmap.createBitmap(src, 0, 0, w, h, m, true);

        return newBitmap;
    }

    /**
     * Ends the gesture by keeping its result as the next base: the pinched radius becomes
     * savedRadius and the dragged centre becomes the anchor.
     */
    private void endDrag(float x, float y) {
        if (pinching) {
            savedRadius = radius;
            pinching = false;
        }

        if (dragging) {
            anchorX = circleX;
            anchorY = circleY;
            dragging = false;
        }
    }

    /**
     * A pinch starts if either pointer lies on the image, recording the starting finger distance.
     */
    private void beginPinch(float[] x, float[] y) {
        for (int i = 0; i < x.length; i++) {
            if (isInsideImage(x[i], y[i])) {
                pinching = true;
                pinchStartDistance = distance(x, y);
            }
        }
    }

    /**
     * Only a touch that lands on the image starts a drag; its point is the reference for deltaX
     * and deltaY.
     */
    private void beginDrag(float x, float y) {
        if (isInsideImage(x, y)) {
            dragStartX = x;
            dragStartY = y;
            dragging = true;
        }
    }

    /**
     * A pinch wins over a drag. For a drag with anchor 100, start x 50 and current x 80, circleX
     * becomes 130, clamped to the image.
     */
    private void moveGesture(float[] x, float[] y) {
        if (pinching) {
            updateRadius(x, y);
        } else if (dragging) {
            deltaX = x[0] - dragStartX;
            deltaY = y[0] - dragStartY;
            clampX();
            clampY();
        }
    }

    /**
     * When saving, draws into a new image-sized bitmap, copies it onto c and returns it; otherwise
     * draws straight onto c and returns null.
     */
    public Bitmap renderBase(Canvas c, boolean saving) {
        Bitmap finishedPic = null;
        Canvas target = c;
        if (saving) {
            finishedPic = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
            target = new Canvas();
            target.setBitmap(finishedPic);
        }

        StickerItem.clipCanvas(target, 0, 0, imageWidth, imageHeight);

        target.drawBitmap(bitmaps[0], 0, 0, paint);

        if (saving) {
            StickerItem.clipCanvas(c, 0, 0, imageWidth, imageHeight);
            c.drawBitmap(finishedPic, 0, 0, paint);
        }
        return finishedPic;
    }

    /**
     * Draws the second layer (or bitmaps[0] when there is none), then a feathered ring and a sharp
     * disc of bitmaps[0] around the circle. Returns the saved bitmap or null, as renderBase does.
     */
    public Bitmap renderCircle(Canvas c, boolean clip, boolean editing, boolean saving) {
        Bitmap finishedPic = null;
        Canvas target = c;
        if (saving) {
            finishedPic = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
            target = new Canvas();
            target.setBitmap(finishedPic);
        }

        StickerItem.clipCanvas(target, 0, 0, imageWidth, imageHeight);

        if (bitmaps[1] != null) {
            target.drawBitmap(bitmaps[1], 0, 0, paint);
        } else {
            target.drawBitmap(bitmaps[0], 0, 0, paint);
        }

        // While dragging, the feathered ring is skipped and drawCircle is cleared, so only the
        // clip and editing flags decide the border.
        if (!editing) {
            drawFeathered(target);
        } else {
            drawCircle = false;
        }

        // Clips to a disc of radius - 80 within the current clip; for example a radius of 180
        // gives a disc of 100.
        Path topArea = new Path();
        topArea.addCircle(circleX, circleY, radius - 80, Path.Direction.CW);
        target.clipPath(topArea);

        target.drawBitmap(bitmaps[0], 0, 0, paint);

        StickerItem.clipCanvas(target, 0, 0, imageWidth, imageHeight);

        // Outer ring at the radius and inner ring 80 px inside it, both 5 px wide and opaque
        // black.
        if ((clip && editing) || drawCircle) {
            // draw border
            StickerItem.drawCircleWithColor(target, circleX, circleY, radius, 5, 0xFF000000, paint);
            StickerItem.drawCircleWithColor(target, circleX, circleY, radius - 80, 5, 0xFF000000, paint);
        }

        if (saving) {
            StickerItem.clipCanvas(c, 0, 0, imageWidth, imageHeight);
            c.drawBitmap(finishedPic, 0, 0, paint);
        }

        return finishedPic;
    }

    /**
     * Frees the source and both layers and nulls them, so loadImage must run again before any
     * drawing. The isRecycled checks skip a bitmap freed earlier, such as bitmaps[1] when it
     * shares bitmaps[0].
     */
    void recycleBitmaps() {
        filter = null;

        if (image != null && !image.isRecycled()) {
            image.recycle();
            image = null;
        }

        for (int i = 0, len = bitmaps.length; i < len; i++) {
            if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
    }

    /**
     * filterMode 1 decodes filterAddress, and filterMode 2 either decodes path or rasterizes the
     * splice pieces into a size x size2 bitmap. The image is then fitted and the style and toggles
     * are reset. Any other filterMode leaves image as before, and layoutImage needs it non-null.
     */
    public void loadImage(float size, float size2, boolean reload, String path) {
        filter = new ColorFilters();
        switch (PictureStartActivity.filterMode) {
            case 1:
                image = PieceGroup.decodeScaledBitmap(PictureStartActivity.filterAddress, PictureStartActivity.screenWidth - boxSize, PictureStartActivity.screenHeight - offsetY * 2, 1);
                break;
            case 2:
                if (reload) {
                    image = PieceGroup.decodeScaledBitmap(path, PictureStartActivity.screenWidth - boxSize, PictureStartActivity.screenHeight - offsetY * 2, 1);
                } else {
                    image = Bitmap.createBitmap((int) size, (int) size2, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(image);
                    c.setBitmap(image);
                    drawInset(c);
                    // The pieces are now baked into image by drawInset, so the splice view's own
                    // resources are released.
                    PictureCarryOutActivity.spliceView.recycle();
                }
                break;
        }

        layoutImage();
        reset();
    }

    /**
     * Refits the source to the drawing area, then passes it through filter with the given effect
     * mode. It drops bitmaps[1], so the caller must rebuild a second layer if one is needed.
     */
    public void applyEffect(int mode) {
        bitmaps[1] = null;
        int w = image.getWidth();
        int h = image.getHeight();
        float height = PictureStartActivity.screenHeight - PictureStartActivity.dpToPx(60) - ResourceIds.mode;
        float x = PictureStartActivity.screenWidth / w;
        float y = height / h;

        // Keeps the smaller ratio so the whole image fits; ratios 0.54 and 0.75 give 0.54.
        if (!(x < y)) {
            x = y;
        }

        // The height ratio goes negative when the reserved bar is taller than the screen; 0.1 is
        // used then.
        if (x < 0) {
            x = 0.1f;
        }

        bitmaps[0] = scaleBitmap(image, x, x, false);
        bitmaps[0] = filter.applyEffect(mode, bitmaps[0]);
    }

    /**
     * Registers the surface callback and computes the shared box and offsets; boxSize and offsetY
     * must be set before loadImage reads them.
     */
    public void initLayout(Activity act) {
        holder = getHolder();
        holder.addCallback(this);
        holder.lockCanvas();

        paint = new Paint();
        paint.setAntiAlias(true);

        setFocusable(true);

        drawn = false;
        float boxWidth = PictureStartActivity.dpToPx(40);
        boxSize = boxWidth;
        float areaHeight = PictureStartActivity.dpToPx(60) + ResourceIds.mode;
        float boxHeight = PictureStartActivity.screenHeight - areaHeight;
        // Scales the free height by the box-to-screen width ratio; with a 120 px box, a 1080 px
        // screen and 1500 px free, the result is about 166.7.
        boxHeight = (boxWidth / PictureStartActivity.screenWidth) * boxHeight;

        bottomBound = areaHeight + boxHeight;

        // Half of how much the layout exceeds the screen on each axis, zero when they match.
        float boxMarginX = (ResourceIds.width - PictureStartActivity.screenWidth) / 2.0f;
        float boxMarginY = (ResourceIds.height - PictureStartActivity.screenHeight) / 2.0f;

        // Half the box plus half the size difference between the layout and the screen.
        // drawFrame, loadImage and StickerItem depend on these values.
        offsetX = boxWidth / 2 + boxMarginX;
        offsetY = boxHeight / 2 + boxMarginY;
    }

    /**
     * Always paints the splice view background first, then translates by the mode's offset so the
     * drawing that follows works in image coordinates.
     */
    public void drawFrame(Canvas c) {
        lastCanvas = c;

        PictureCarryOutActivity.spliceView.drawBackground(c, paint);

        switch (mode) {
            case 1: // inset mode
                c.translate(offsetX, offsetY);
                PictureCarryOutActivity.spliceView.drawPieces(c, paint, true);
                break;
            case 2: // effect mode
                c.translate(imageOffsetX, imageOffsetY);

                switch (style) {
                    case 0:
                        renderBase(c, false);
                        break;
                    case 1:
                        // Passing dragging as editing shows the border rings and hides the
                        // feathering while the circle moves.
                        renderCircle(c, true, dragging, false);
                        break;
                    case 2:
                        renderSecond(c, false);
                        break;
                }
                break;
        }
    }

    public void handleTouch(float[] x, float[] y, int gesture) {
        switch (mode) {
            case 1:
                PictureCarryOutActivity.spliceView.handleTouchAction(x, y, gesture);
                break;
            case 2:
                dispatchGesture(x, y, gesture);
                break;
        }
    }

    /**
     * Inclusive 1 px box around the last recorded touch; from (100,100) it accepts (101,99) but
     * not (101.5,100).
     */
    public boolean isNearTouch(float x, float y) {
        return (x >= touchX - 1 && x <= touchX + 1) &&
                (y >= touchY - 1 && y <= touchY + 1);
    }

    /**
     * Draws bitmaps[1] alone, so a second layer must exist; saving works as in renderBase.
     */
    public Bitmap renderSecond(Canvas c, boolean saving) {
        Bitmap finishedPic = null;
        Canvas target = c;
        if (saving) {
            finishedPic = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
            target = new Canvas();
            target.setBitmap(finishedPic);
        }

        StickerItem.clipCanvas(target, 0, 0, imageWidth, imageHeight);

        target.drawBitmap(bitmaps[1], 0, 0, paint);

        if (saving) {
            StickerItem.clipCanvas(c, 0, 0, imageWidth, imageHeight);
            c.drawBitmap(finishedPic, 0, 0, paint);
        }
        return finishedPic;
    }

    /**
     * Back to style 0 with both toggles off; the bitmaps are not touched.
     */
    void reset() {
        setId(0);
        flipped = false;
        alternate = false;
    }

    /**
     * Fades the sharp image in over the second layer: 26 passes with i from 0 to 250 in steps of
     * 10. The clip shrinks from radius + 95 to radius - 155 while alpha rises, and each clipPath
     * intersects the previous one, so every pass draws inside the last.
     */
    public void drawFeathered(Canvas c) {
        Paint p;
        Path p2;

        int borderWidth = 160;

        for (int i = 0; i < 255; i += 10) {
            p2 = new Path();
            p2.addCircle(circleX, circleY, radius - borderWidth + 255 - i, Path.Direction.CW);
            c.clipPath(p2);

            p = new Paint();
            p.setAlpha(i);
            c.drawBitmap(bitmaps[0], 0, 0, p);
            p.setAlpha(255);
        }
    }

    /**
     * The radius changes by half the change in finger distance: saved 180, start 300 and now 400
     * give 230. It has a floor of 160 and a cap of half the image width, and the cap is applied
     * last.
     */
    public void updateRadius(float[] x, float[] y) {
        float dist = distance(x, y);
        dist -= pinchStartDistance;
        radius = savedRadius + (dist / 2);

        int borderWidth = 160;

        if (radius - borderWidth < 0) {
            radius = borderWidth;
        }

        if (radius > imageWidth / 2) {
            radius = imageWidth / 2;
        }
    }

    /**
     * Only style 1 reacts; codes 1 to 4 come from onTouchEvent, and the long-press code 5 is
     * ignored here.
     */
    public void dispatchGesture(float[] x, float[] y, int gesture) {
        switch (style) {
            case 1:
                switch (gesture) {
                    case 1: // down
                        beginDrag(x[0], y[0]);
                        break;
                    case 2: // up
                        endDrag(x[0], y[0]);
                        break;
                    case 3: // move
                        moveGesture(x, y);
                        break;
                    case 4: // second pointer down
                        beginPinch(x, y);
                        break;
                }
                break;
        }
    }

    /**
     * Bounds are inclusive and are measured against the drawn image, offset by imageOffsetX/Y.
     */
    public boolean isInsideImage(float x, float y) {
        // For an offset of 40 and a width of 1000, x is accepted from 40 to 1040.
        if ((x - imageOffsetX >= 0 && x - imageOffsetX <= imageWidth) &&
                (y - imageOffsetY >= 0) && (y - imageOffsetY <= imageHeight)) {
                    return true;
        }

        return false;
    }

    /**
     * Fits the source into the area below the 60 dp bar and ResourceIds.mode, stores the scaled
     * size and recentres the circle. The image is centred horizontally in the layout width and
     * vertically in the free area, shifted by half the layout-to-screen height difference.
     */
    public void layoutImage() {
        int w = image.getWidth();
        int h = image.getHeight();
        float height = PictureStartActivity.screenHeight - PictureStartActivity.dpToPx(60) - ResourceIds.mode;
        float x = PictureStartActivity.screenWidth / w;
        float y = height / h;

        if (!(x < y)) {
            x = y;
        }

        if (x < 0) {
            x = 0.1f;
        }

        bitmaps[0] = scaleBitmap(image, x, x, false);


        imageWidth = bitmaps[0].getWidth();
        imageHeight = bitmaps[0].getHeight();

        // resetCircle reads imageWidth and imageHeight, so it must run after they are set.
        resetCircle();
        // For a layout width of 1080 and an image width of 1000, the image starts at x = 40.
        imageOffsetX = (ResourceIds.width - imageWidth) / 2;
        imageOffsetY = (height - imageHeight) / 2 + (ResourceIds.height - PictureStartActivity.screenHeight) / 2.0f;
    }

    /**
     * The 5 px translate insets the pieces inside the bitmap that loadImage builds.
     */
    public void drawInset(Canvas c) {
        c.translate(5, 5);
        PictureCarryOutActivity.spliceView.drawPieces(c, paint, false);
    }

    /**
     * Radius 180 centred on the image, with anchor and saved radius matching so the next drag or
     * pinch starts from here.
     */
    public void resetCircle() {
        radius = 180;
        savedRadius = 180;
        circleX = imageWidth / 2;
        circleY = imageHeight / 2;
        anchorX = circleX;
        anchorY = circleY;
    }

    /**
     * Renders the current style offscreen and writes it as a quality-100 JPEG, named by the
     * current time, into the save directory. That path is stored in filterAddress. Returns false
     * when compression or any I/O step fails.
     */
    public boolean saveImage() {
        // Each renderer returns its own new bitmap, which replaces this one for styles 0 to 2.
        image = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(image);
        c.setBitmap(image);

        switch (style) {
            case 0:
                image = renderBase(c, true);
                break;
            case 1:
                image = renderCircle(c, false, false, true);
                break;
            case 2:
                image = renderSecond(c, true);
                break;
        }

        try {
            PictureStartActivity.filterAddress = StorageUtils.getSaveDirectory() + "/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream out = new FileOutputStream(new File(PictureStartActivity.filterAddress));
            BufferedOutputStream bos = new BufferedOutputStream(out);
            try {
                // A false from compress returns at once, and the finally block still closes both
                // streams.
                if (!image.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                    return false;
                }
                bos.flush();
            } finally {
                bos.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Draws only when lockCanvas returns a canvas, which needs a live surface; the canvas is
     * posted even if drawing throws, and exceptions are only printed.
     */
    public void render() {
        try {
            Canvas c = holder.lockCanvas();
            try {
                if (c != null) {
                    drawFrame(c);
                    postInvalidate();
                    drawn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning it on sets style 1 and blurs the current layer (bitmaps[1] when alternate, else
     * bitmaps[0]) at 40% size. The result is scaled back by 2.5, since 0.4 x 2.5 = 1. Turning it
     * off with alternate shows the brightened bitmaps[0] alone in style 2; otherwise the plain
     * image and circle are restored.
     */
    public void toggleFlipped() {
        if (!flipped) {
            setId(1);
            Bitmap flippedImage;
            if (alternate) {
                Bitmap temp = scaleBitmap(bitmaps[1], 0.4f, 0.4f, true);
                flippedImage = ImageBlur.blurImage(temp, 2, 2);
            } else {
                Bitmap temp = scaleBitmap(bitmaps[0], 0.4f, 0.4f, false);
                flippedImage = ImageBlur.blurImage(temp, 2, 2);
            }
            flippedImage = scaleBitmap(flippedImage, 2.5f, 2.5f, true);

            bitmaps[1] = flippedImage;
        } else if (alternate) {
            setId(2);
            bitmaps[1] = bitmaps[0];
        } else {
            setId(0);
            applyEffect(0);
            resetCircle();
        }
        flipped = !flipped;
    }

    /**
     * Turning it on brightens by 50: both layers when the blur is on, otherwise a brightened copy
     * in bitmaps[1] shown in style 2. Turning it off refits the plain image, then rebuilds the
     * blur layer or returns to style 0 with a fresh circle.
     */
    public void toggleAlternate() {
        if (!alternate) {
            if (flipped) {
                setId(1);
                bitmaps[0] = filter.adjustBrightness(bitmaps[0], 50);
                bitmaps[1] = filter.adjustBrightness(bitmaps[1], 50);
            } else {
                setId(2);
                // Both results come from the unbrightened bitmaps[0]; swapping the two lines would
                // brighten bitmaps[1] twice.
                bitmaps[1] = filter.adjustBrightness(bitmaps[0], 50);
                bitmaps[0] = filter.adjustBrightness(bitmaps[0], 50);
            }
        } else {
            applyEffect(0);
            if (flipped) {
                setId(1);
                Bitmap temp = scaleBitmap(bitmaps[0], 0.4f, 0.4f, false);
                Bitmap flippedImage = ImageBlur.blurImage(temp, 2, 2);
                flippedImage = scaleBitmap(flippedImage, 2.5f, 2.5f, true);

                bitmaps[1] = flippedImage;
            } else {
                setId(0);
                resetCircle();
            }
        }
        alternate = !alternate;
    }

    /**
     * The centre is clamped to the image; anchor 900 plus delta 200 on a 1000 wide image stops at
     * 1000.
     */
    public void clampX() {
        circleX = anchorX + deltaX;
        if (circleX < 0) {
            circleX = 0;
        }
        if (circleX > imageWidth) {
            circleX = imageWidth;
        }
    }

    /**
     * Same clamp on the vertical axis, limited to 0 to imageHeight.
     */
    public void clampY() {
        circleY = anchorY + deltaY;
        if (circleY < 0) {
            circleY = 0;
        }
        if (circleY > imageHeight) {
            circleY = imageHeight;
        }
    }

    /**
     * Maps the event to a gesture code, then handles and renders it on the calling thread and
     * reports the event consumed. It returns false for more than two pointers, a busy handler, a
     * splice view not ready in mode 1, or the editing flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 2 || touchBusy) {
            return false;
        }

        if (mode == 1) {
            if (PictureCarryOutActivity.spliceView != null) {
                if (!PictureCarryOutActivity.spliceView.ready) {
                    return false;
                }
            }
        }

        if (PictureCarryOutActivity.isEditing) {
            return false;
        }

        // For single-pointer events the second slot stays 0.
        float[] x = new float[2];
        float[] y = new float[2];

        try {
            x[0] = event.getX(0);
            y[0] = event.getY(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (event.getPointerCount() >= 2) {
            try {
                x[1] = event.getX(1);
                y[1] = event.getY(1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        int gesture = 0;

        switch (event.getAction() & event.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 手指按下
                gesture = 1;
                // A single-finger down in mode 1 arms the long-press timer and starts a
                // LongPressTask thread to watch it; the guard keeps an armed timer from
                // restarting.
                if (event.getPointerCount() == 1) {
                    if (mode == 1) {
                        if (!pendingLongPress) {
                            pendingLongPress = true;
                            touchDownAt = System.currentTimeMillis();
                            touchX = x[0];
                            touchY = y[0];
                        }
                        new Thread(new LongPressTask(this)).start();
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // 手指离开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger disarms the long press.
                pendingLongPress = false;
                gesture = 2;
                break;
            case MotionEvent.ACTION_MOVE: // 按住屏幕滑动
                if (!longPressed) {
                    gesture = 3;

                    if (event.getPointerCount() == 1) {
                        if (mode == 1) {
                            if (pendingLongPress) {
                                // Within 500 ms, leaving the 1 px box cancels the long press.
                                // After 500 ms, a finger still inside it becomes gesture 5 and
                                // otherwise a plain move; either way the timer is disarmed.
                                if (System.currentTimeMillis() - touchDownAt < 500) {
                                    if (!isNearTouch(x[0], y[0])) {
                                        pendingLongPress = false;
                                    }
                                } else {
                                    if (isNearTouch(x[0], y[0])) {
                                        // long press
                                        gesture = 5;
                                        longPressed = true;
                                    } else {
                                        gesture = 3;
                                    }
                                    pendingLongPress = false;
                                }
                            }
                        }
                    }
                } else {
                    gesture = 5;
                }
                // Because the position is updated after every move, isNearTouch compares with the
                // previous move, not the down point.
                touchX = x[0];
                touchY = y[0];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the long press and is reported as code 4, with its
                // position read again.
                pendingLongPress = false;
                gesture = 4;
                if (event.getPointerCount() >= 2) {
                    try {
                        x[1] = event.getX(1);
                        y[1] = event.getY(1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }

        // touchBusy is held across handling and rendering so events arriving meanwhile are
        // refused.
        if (gesture != 0) {
            touchBusy = true;
            handleTouch(x, y, gesture);

            render();
            touchBusy = false;
        }

        return true;
    }

    /**
     * Rotates the source, refits it, and rebuilds the second layer for the current toggles. The
     * result is a blur (of the brightened base when alternate), brightened copies, or bitmaps[1]
     * sharing bitmaps[0]. The style is kept, but layoutImage recentres the circle.
     */
    public void setAngle(float angle) {
        image = rotateBitmap(image, angle, true);
        layoutImage();

        if (flipped) {
            if (alternate) {
                bitmaps[0] = filter.adjustBrightness(bitmaps[0], 50);
            }
            Bitmap temp = scaleBitmap(bitmaps[0], 0.4f, 0.4f, false);
            Bitmap flippedImage = ImageBlur.blurImage(temp, 2, 2);
            flippedImage = scaleBitmap(flippedImage, 2.5f, 2.5f, true);

            bitmaps[1] = flippedImage;
        } else if (alternate) {
            bitmaps[1] = filter.adjustBrightness(bitmaps[0], 50);
            bitmaps[0] = filter.adjustBrightness(bitmaps[0], 50);
        } else {
            bitmaps[1] = bitmaps[0];
        }
    }

    /**
     * The value becomes the render style; the view's own id is not changed.
     */
    @Override
    public void setId(int id) {
        style = id;
    }

    public void setIsDrawCircle(boolean draw) {
        drawCircle = draw;
    }

    /**
     * The surface callbacks do nothing; render depends on lockCanvas giving null until the surface
     * exists.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
