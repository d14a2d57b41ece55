/*
 * Shows the decoded bitmap. It must run on the UI thread.
 */
package com.pellevel.honeycomb.activity;

class UpdateImageViewRunnable implements Runnable {

	final ImageDecodeCallback parent;

	UpdateImageViewRunnable(ImageDecodeCallback imageDecodeCallback) {
		this.parent = imageDecodeCallback;
	}

	@Override
	public void run() {

		// If cameraPreview is null nothing happens and the bitmap stays only in owner.bitmap.
		// Otherwise the runnable hides loading, adds and draws the bitmap, and requests layout on
		// the preview and its container.
		if (parent.owner.cameraPreview != null) {
			parent.owner.hideLoading();
			parent.owner.cameraPreview.addItem(parent.owner.bitmap);
			parent.owner.cameraPreview.drawItems();
			parent.owner.cameraPreview.postInvalidate();
			parent.owner.cameraPreview.requestLayout();
			parent.owner.container.requestLayout();
		}

	}

}
