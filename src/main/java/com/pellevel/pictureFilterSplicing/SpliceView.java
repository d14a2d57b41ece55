/*
 * Runs the splice editor. It owns a PieceGroup laid out in an originX by originY area and turns
 * codes routed through handleTouchAction into select, drag, pinch-resize and swap operations.
 * initPieces must run after setImagePaths and before any drawing or touch handling, because it
 * sets pieceCount and builds the group. Per-piece flags carry gesture state: isLocked marks
 * dragging, isVisible resizing, and isEnabled a piece picked up for swapping. releaseSelection
 * saves positions and scale, then completes any pending swap.
 */
package com.pellevel.pictureFilterSplicing;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 拼图类，执行相关拼图操作
 *
 */
public class SpliceView {
	public PieceGroup pieces;
	public static int swapMode = 0;

	public static float touchX, touchY;
	public static float deltaX, deltaY;
	ArrayList<String> imagePaths = new ArrayList<String>();
	public int pieceCount;

	/**
	 * Read from statics when the object is constructed, so the screen size and ImageEditView
	 * bounds must be set first.
	 */
	public float originX = PictureStartActivity.screenWidth - ImageEditView.boxSize;
	public float originY = PictureStartActivity.screenHeight - ImageEditView.bottomBound;
	public float dragDx, dragDy;
	public float anchorX, anchorY;
	/**
	 * true from construction when filterMode is 1, otherwise only after initPieces.
	 */
	public boolean ready = false;

	public SpliceView() {
		if(PictureStartActivity.filterMode == 1){
			ready = true;
		}
	}

	/**
	 * 寻找交换图片的目标
	 * 
	 * @param touchX
	 * @param touchY
	 * @param itemIndex
	 */
	public int findSwapTarget(float touchX, float touchY, int itemIndex) {
		// Takes the first non-null piece other than itemIndex that contains the point and
		// exchanges both pieces' layout parameters through reloadParamsIndexed with the current
		// swapMode. Returns that index, or -1 when no such piece exists. The array slots
		// themselves are exchanged by releaseSelection.
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			if (pieces.pieces[i].containsPoint(touchX, touchY)
					&& itemIndex != i) {
				// 填充框交换数据
				pieces.pieces[itemIndex].reloadParamsIndexed(pieceCount,
						swapMode, i);
				pieces.pieces[i].reloadParamsIndexed(pieceCount, swapMode,
						itemIndex);
				return i;
			}
		}
		return -1;
	}

	/** 回收图片资源 **/
	public void recycle() {
		// Calls recycleBitmap on every slot; a slot left null by a failed load is skipped.
		pieces.updatePieces();
	}

	/**
	 * 获得图片path
	 * 
	 * @param ary
	 */
	public void setImagePaths(ArrayList<String> ary) {
		// Appends rather than replaces, so a second call adds to the paths and raises pieceCount
		// at initPieces.
		int loopCount = ary.size();
		for (int n = 0; n < loopCount; n++) {
			imagePaths.add(ary.get(n));
		}
	}

	/** 绘制背景 **/
	public void drawBackground(Canvas canvas, Paint paint){
		StickerItem.applyOpaqueColor(3750201, paint);
		StickerItem.clipCanvasInt(canvas, 0, 0, ResourceIds.width,ResourceIds.height);
		StickerItem.fillRect(canvas, 0, 0, ResourceIds.width, ResourceIds.height, paint);
	}
	
	/**
	 * 绘制所有拼图
	 * 
	 * @param canvas
	 * @param paint
	 * @param notFill
	 */
	public void drawPieces(Canvas canvas, Paint paint,boolean notFill) {
		int pickIndex = -1;

		StickerItem.applyOpaqueColor(-1, paint);
		// The fill starts at -5 with extent originX + 10, so it spans -5 to originX + 5 on each
		// axis.
		StickerItem.clipCanvas(canvas, -5, -5, originX + 5 * 2, originY + 5 * 2);
		StickerItem.fillRect(canvas, -5, -5, originX + 5 * 2, originY + 5 * 2,
				paint);

		// Pieces not picked up are drawn in array order. The picked one is drawn last, so its
		// shadowed copy, offset by dragDx/dragDy, sits on top.
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			if (!pieces.pieces[i].isEnabled) {
				// not picked
				pieces.pieces[i].drawWithOutline(canvas, 0, 0, notFill ? pieces.isSelected(i) : notFill, paint);
			} else {
				pickIndex = i;
			}
		}

		if (pickIndex != -1) {
			// means there is an item has been picked
			pieces.pieces[pickIndex].drawWithShadow(canvas, dragDx, dragDy,
					paint, true);
		}
	}

	/**
	 * 单点落在 框内 选择特定的item
	 * 
	 * @param touchX
	 * @param touchY
	 */
	public void selectPieceAt(float touchX, float touchY) {
		// Every piece containing the point is locked, and the selection ends on the last such
		// index. The point is stored statically as the drag origin.
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			if (pieces.pieces[i].containsWithOffset(touchX, touchY)) {
				// remember touch point for translating
				SpliceView.touchX = touchX;
				SpliceView.touchY = touchY;
				// set locked
				pieces.pieces[i].isLocked = true;
				pieces.setSelected(i);
			}
		}
	}

	/** 双点落在画框内，判断操作缩放 **/
	public void startResize(float[] x, float[] y) {
		// x and y need two entries. Each piece containing both fingers is marked for resizing, and
		// the absolute finger spread is recorded as its baseline.
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			if (pieces.pieces[i].containsWithOffset(x[0], y[0])
					&& pieces.pieces[i].containsWithOffset(x[1], y[1])) {
				pieces.pieces[i].isVisible = true;
				pieces.pieces[i].baseDiffX = Math.abs(x[1] - x[0]);
				pieces.pieces[i].baseDiffY = Math.abs(y[1] - y[0]);
			}
		}
	}

	/**
	 * 双指缩放或拖动
	 * 
	 * @param x
	 * @param y
	 */
	public void dragPieces(float[] x, float[] y) {
		float diffX, diffY;
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			// A piece being resized is scaled and not moved, even if it is also locked.
			if (pieces.pieces[i].isVisible) {
				diffX = x[1] - x[0];
				diffY = y[1] - y[0];
				// do resize
				if (diffX != pieces.pieces[i].baseDiffX) {
					pieces.pieces[i].scaleFromDistance(
							diffX,
							diffY);
					pieces.pieces[i].refreshScaledBounds(); // 更新缩放
				}
			} else if (pieces.pieces[i].isLocked) {
				// The offset is measured from the point saved in selectPieceAt, not from the
				// previous event. A touch at 100 that has moved to 130 gives 30 on every event at
				// that position.
				deltaX = x[0] - touchX;
				deltaY = y[0] - touchY;
				// do translate
				pieces.pieces[i].shiftLeftBy(deltaX);
				pieces.pieces[i].shiftTopBy(deltaY);
			}
		}
	}

	/**
	 * 松手时调用
	 * 
	 * @param x
	 * @param y
	 */
	public void releaseSelection(float x, float y) {
		int pickIndex = -1;
		// clear lock or resize status
		for (int i = 0; i < pieceCount; i++) {
			if (pieces.pieces[i] == null) continue;
			// clear translate lock status
			if (pieces.pieces[i].isLocked) {
				// remember last origin
				pieces.pieces[i].isLocked = false;
				pieces.pieces[i].saveOriginX();
				pieces.pieces[i].saveOriginY();
			}
			// clear resize status
			if (pieces.pieces[i].isVisible) {
				pieces.pieces[i].isVisible = false;
				pieces.pieces[i].saveBaseScale();
			}

		}

		// clear swap mode
		if (pieces.swapping) {
			for (int i = 0; i < pieceCount; i++) {
				if (pieces.pieces[i] == null) continue;
				if (pieces.pieces[i].isEnabled) {
					pickIndex = i;
					pieces.pieces[pickIndex].isEnabled = false;
				}
			}
			if (pickIndex != -1) {
				int targetIndex = findSwapTarget(pieces.pieces[pickIndex].drawX, pieces.pieces[pickIndex].drawY, pickIndex);
				if (targetIndex != -1 && targetIndex != pickIndex) {
					// Through the temporary list, pickIndex receives the former target and
					// targetIndex receives the picked piece, which then becomes selected.
					ArrayList<StickerItem> temp = new ArrayList<StickerItem>();
					temp.add(pieces.pieces[targetIndex]);
					pieces.pieces[targetIndex] = null;
					temp.add(pieces.pieces[pickIndex]);
					pieces.pieces[pickIndex] = null;

					pieces.pieces[pickIndex] = temp.get(0);
					temp.remove(0);
					pieces.pieces[targetIndex] = temp.get(0);
					temp.remove(0);

					pieces.setSelected(targetIndex);
					temp = null;
					System.gc();
				}

				
			}
			// Swap state, the long-press flag and the drag offset are reset whether or not a
			// target was found.
			pieces.swapping = false;
			ImageEditView.longPressed = false;
			dragDx = 0;
			dragDy = 0;
		}
	}

	/** 读取图片 **/
	public void initPieces() {
		// pieceCount must be set before the PieceGroup constructor reads it.
		pieceCount = imagePaths.size();
		pieces = new PieceGroup(this);
		ready = true;
	}

	/** 是否点中当前图 **/
	public void onTouchDown(float x, float y) {
		// When not swapping, each piece under the point is picked up and the anchor is stored. A
		// press that hits nothing leaves swapping false. Later calls only update the drag offset:
		// anchor 200 and touch 250 give dragDx 50.
		if (!pieces.swapping) {
			for (int i = 0; i < pieceCount; i++) {
				if (pieces.pieces[i] == null) continue;
				if (pieces.pieces[i].containsWithOffset(x, y)) {
					pieces.swapping = true;
					pieces.pieces[i].isEnabled = true;
					anchorX = x;
					anchorY = y;
				}
			}
		} else {
			dragDx = x - anchorX;
			dragDy = y - anchorY;
		}

	}

	/** 图片旋转90度 **/
	public void rotatePiece() {
		// Rotates whichever piece is selected, which is piece 0 until a selection is made.
		pieces.pieces[pieces.getSelected()].rotateBy(90);
	}

	/** 
	 * 重置所有图片
	 */
	public void resetPieces() {
		pieces.clearPieces();
	}

	/**
	 * 对于Touch事件的分发处理
	 * 
	 * @param x
	 * @param y
	 * @param actionIndex
	 */
	public void handleTouchAction(float[] x, float[] y, int actionIndex) {
		// Codes: 1 select, 2 release, 3 move (resize or drag), 4 start resize, 5 swap press or
		// move. Other values are ignored, and single-point actions read only index 0.
		switch (actionIndex) {
		case 1:
			selectPieceAt(x[0], y[0]);
			break;
		case 2:
			releaseSelection(x[0], y[0]);
			break;
		case 3:
			dragPieces(x, y);
			break;
		case 4:
			startResize(x, y);
			break;
		case 5:
			onTouchDown(x[0], y[0]);
			break;
		}
	}

}
