/*
 * Holds the StickerItems for a splice layout, together with four parallel template tables (x, y,
 * width, height) sized to SpliceView's originX by originY area. It also tracks the selected index
 * and whether a swap is in progress. The templates are built before the pieces because every
 * StickerItem receives the list along with its count and index. decodeScaledBitmap is a static
 * helper that subsamples and scales a file to fit a box.
 */
package com.pellevel.pictureFilterSplicing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * 拼图模板管理类
 *
 */
@SuppressWarnings("unchecked")
public class PieceGroup {

	StickerItem[] pieces;
	public ArrayList<float[][]> templates = new ArrayList<float[][]>();
	public float width, height;
	public boolean swapping;
	public int selected = 0;

	/**
	 * @param link
	 *            SpliceView
	 */
	PieceGroup(SpliceView link) {
		width = link.originX;
		height = link.originY;

		// Sized from link.pieceCount, which SpliceView.initPieces sets before constructing this
		// object.
		pieces = new StickerItem[link.pieceCount];

		/* 底图 */
		float[][] posXTemplates = { { 0 }, { 0, 0, 0, width / 2 },
				{ 0, 0, width / 2, 0, 0, 0, 0, width / 3, width * 2 / 3, 0, 0, width / 2 } };
		float[][] posYTemplates = { { 0 }, { 0, height / 2, 0, 0 },
				{ 0, height / 2, 0, 0, height / 3, height * 2 / 3, 0, 0, 0,
						height * 2 / 3, 0, 0 } };
		float[][] widthTemplates = { { width }, { width, width, width / 2, width / 2 },
				{ width / 2, width / 2, width / 2, width, width, width,
						width / 3, width / 3, width / 3, width, width / 2,
						width / 2 } };
		float[][] heightTemplates = {
				{ height },
				{ height / 2, height / 2, height, height },
				{ height / 2, height / 2, height, height / 3, height / 3,
						height / 3, height, height, height, height / 3,
						height * 2 / 3, height * 2 / 3 } };

		// List order is fixed: index 0 is x, 1 is y, 2 is width and 3 is height.
		templates.add(posXTemplates);
		templates.add(posYTemplates);
		templates.add(widthTemplates);
		templates.add(heightTemplates);

		// A piece that fails to load is logged and its slot stays null. Later loops over the array
		// skip null slots.
		for (int i = 0; i < link.pieceCount; i++) {
			try {
				pieces[i] = new StickerItem(link.pieceCount, i, link.imagePaths
						.get(i), link, this.templates);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 尺寸缩放
	 * 
	 * @param pathName 图片路径
	 * @param reqWidth2
	 * @param reqHeight2
	 * @param be
	 * @return 解码失败时为null
	 */
	public static Bitmap decodeScaledBitmap(String pathName, float reqWidth2,
			float reqHeight2, int be) {
		Bitmap bitmap = null;
		try {
			// Dividing by be shrinks the box, for example be 2 turns 600x800 into 300x400.
			float reqWidth = reqWidth2 / be;
			float reqHeight = reqHeight2 / be;
			int dWidth, dHeight, inSampleSize;
			float i;
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathName, newOpts);
			// Ratios truncate to int. A 3000x2000 file into a 300x400 box gives 10 and 5, so
			// inSampleSize is 10, which the decoder rounds down to 8 for a 375x250 result.
			dWidth = (int) (newOpts.outWidth / reqWidth);
			dHeight = (int) (newOpts.outHeight / reqHeight);
			inSampleSize = (dWidth > dHeight) ? dWidth : dHeight;
			// A source smaller than the box yields 0, which stays 0. The decoder treats it as 1,
			// and the scaling step below still runs because 0 is not 1.
			if (inSampleSize < 0)
				inSampleSize = 1;
			newOpts.inSampleSize = inSampleSize; // 压缩倍数
			newOpts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(pathName, newOpts);
			// Uniform factor that fits the box and keeps the aspect ratio. Continuing the example,
			// min(300/375, 400/250) = 0.8 gives 300x200. A failed decode leaves bitmap null, so
			// this throws and the catch returns null.
			i = Math.min(reqWidth / bitmap.getWidth(), reqHeight
					/ bitmap.getHeight());
			if (inSampleSize != 1)
				bitmap = ImageEditView.scaleBitmap(bitmap, i, i, true);

		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/** 回收处理图片 **/
	public void updatePieces() {
		// Only the pieces' bitmaps are recycled. The array and the selection stay, so clearPieces
		// can later call reloadBitmap on the same items.
		int size = this.pieces.length;
		for (int n = 0; n < size; n++) {
			if (this.pieces[n] != null)
				this.pieces[n].recycleBitmap();
		}
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	/**
	 * Reached from SpliceView.resetPieces, it reloads the bitmap of each non-null piece.
	 */
	public void clearPieces() {
		int size = this.pieces.length;
		for (int n = 0; n < size; n++) {
			if (this.pieces[n] != null)
				this.pieces[n].reloadBitmap();
		}
	}

	public boolean isSelected(int index) {
		// selected starts at 0, so piece 0 counts as selected before any touch.
		if (index == this.selected) {
			return true;
		} else {
			return false;
		}
	}

	public int getSelected() {
		return this.selected;
	}
}
