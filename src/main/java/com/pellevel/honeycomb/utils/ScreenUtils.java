/*
 * Static helpers that read the context's display metrics or an activity's window. None keeps state
 * between calls.
 */
package com.pellevel.honeycomb.utils;

import java.io.ByteArrayOutputStream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

	public static DisplayMetrics initMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 3 dip at density
		// 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dip * initMetrics(context).density + 0.5F);
	}

	public static int getScreenWidth(Context context) {
		return initMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return initMetrics(context).heightPixels;
	}

	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible frame is taken as the status bar height.
		return frame.top;
	}

	public static void hideSoftKeyboard(Context context) {
		// A context that is not an activity, or an activity with no focused view, leaves the
		// keyboard as it is.
		if (context instanceof Activity) {
			View focus = ((Activity) context).getCurrentFocus();
			if (focus != null) {
				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}
		}
	}

	/** The activity's window drawn into a PNG. */
	public static byte[] captureScreen(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// createBitmap rejects a zero size, so a window not yet laid out still yields a 1x1 image.
		int width = Math.max(view.getWidth(), 1);
		int height = Math.max(view.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		// The PNG bytes are already in the stream, so the bitmap's memory is released at once.
		bitmap.recycle();
		return out.toByteArray();
	}

}
