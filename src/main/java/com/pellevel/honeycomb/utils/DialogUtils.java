/*
 * Static helpers that build and show AlertDialogs and toasts. Two of them reuse a shared static
 * builder, and the rest make a local one. Title and button text come either from string resources
 * or from strings. The optional negative button is added only when a cancel listener is given.
 * Every dialog method returns immediately after show(), so return values never reflect the user's
 * choice.
 */
package com.pellevel.honeycomb.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.MyApplication;

public class DialogUtils {
	
	 static DialogUtils instance = new DialogUtils();

	 /**
	  * Shared builder overwritten by showMessageDialog, showMessageDialogText and
	  * showSingleButtonDialog.
	  */
	 static AlertDialog.Builder builder;
	 
	 /**
	  * Reset to -1 at the start of each message dialog call.
	  */
	 private static int result = -1;
	 
	 /**
	  * Title and message are string resource ids. The dialog cannot be cancelled with Back. show()
	  * does not wait, so result is read before any click.
	  */
	 public static int showMessageDialog(Context context, int titleRes, int message) {
		 
		 result = -1;
		 builder = new AlertDialog.Builder(context);
		 builder.setTitle(titleRes);
		 builder.setMessage(message);
		 builder.setPositiveButton("确认", new DismissListener());
		 builder.setCancelable(false);
		 builder.show();
		 return result;
	 }

	/**
	 * Same as showMessageDialog but with literal strings and a different dismiss listener; the
	 * returned result is likewise read before any click.
	 */
	public static int showMessageDialogText(Context context, String string, String message) {

		 result = -1;
		 builder = new AlertDialog.Builder(context);
		 builder.setTitle(string);
		 builder.setMessage(message);
		 builder.setPositiveButton("确认", new DismissClickListener());
		 builder.setCancelable(false);
		 builder.show();
		 return result;
	}

	/**
	 * The context is not used; the toast comes from the application instance.
	 */
	public static void showToast(Context context, String msg) {
		showToastMessage(msg);
	}
	
	 /**
	  * With isCustomTitle the title is a centered white 22sp sans-serif TextView with 15px padding
	  * instead of the default title; the dialog stays cancelable.
	  */
	 public static final void showCustomDialog(Context context, String title, String message, String buttonMessage, OnClickListener listener, boolean isCustomTitle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			
			if(isCustomTitle){
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextColor(0xffffffff);
				tv.setTextSize(22);
				tv.setPadding(15, 15, 15, 15);
				tv.setTypeface(Typeface.SANS_SERIF);
				tv.setText(title);
				builder.setCustomTitle(tv);
				
			} else {
				
				builder.setTitle(title);
			}

			builder.setMessage(message);
			builder.setPositiveButton(buttonMessage, listener);
			builder.show();
		}
	 
	 /**
	  * Same title handling as showCustomDialog, plus a negative button that is always added, even
	  * for a null listener.
	  */
	 public static final void showTwoButtonDialog(Context context, String title, String message, String buttonMessage, String cancelButtonMessage, OnClickListener listener1, OnClickListener listener2, boolean isCustomTitle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			
			if(isCustomTitle){
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextColor(0xffffffff);
				tv.setTextSize(22);
				tv.setPadding(15, 15, 15, 15);
				tv.setTypeface(Typeface.SANS_SERIF);
				tv.setText(title);
				builder.setCustomTitle(tv);
				
			} else {
				
				builder.setTitle(title);
			}

			builder.setMessage(message);
			builder.setPositiveButton(buttonMessage, listener1);
			builder.setNegativeButton(cancelButtonMessage, listener2);
			builder.show();
		}
	 
	 /**
	  * Single toast reused across calls, so quick repeated messages replace the visible text
	  * instead of queueing new toasts.
	  */
	 private static Toast toast = null;
		 public static void showToastMessage(String message) {
			 if (toast == null) {
				 toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
			 } else {
				 toast.setText(message);
			 }
			 toast.show();
		 }
		 
		 /**
		  * All texts are resource ids. It cannot be cancelled, and it always returns true.
		  */
		 public static boolean showTitledDialog(Context context, int title,
					int message, int okBut, int cancelBut,
					OnClickListener confirmAction,
					OnClickListener cancelAction) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(title)
				        .setMessage(message)
				        .setCancelable(false)
				        .setPositiveButton(okBut, confirmAction);
				if(cancelAction != null) {
					builder.setNegativeButton(cancelBut, cancelAction);
				}
				builder.setCancelable(false);
				builder.show();
				return true;
			
		 }
		 
		 /**
		  * No title. The later setCancelable(true) overrides the one in the chain, so Back can
		  * dismiss this dialog.
		  */
		 public static boolean showMessageDialogIds(Context context, int message,
					int action_but, int cancel_but,
					OnClickListener action,
					OnClickListener cancelAction) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(message)
				        .setCancelable(false)
				        .setPositiveButton(action_but, action);
				if(cancelAction != null) {
					builder.setNegativeButton(cancel_but, cancelAction);
				}
				builder.setCancelable(true);
				builder.show();
				return true;
			
		 }
		 
		 /**
		  * Title and buttons are resource ids, but the message is a literal string; it cannot be
		  * cancelled.
		  */
		 public static boolean showTitledMessageDialog(Context context, int title_res,
					String message, int action_but, int cancel_but,
					OnClickListener action,
					OnClickListener cancelAction) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title_res)
			        .setMessage(message)
			        .setCancelable(false)
			        .setPositiveButton(action_but, action);
			if(cancelAction != null) {
				builder.setNegativeButton(cancel_but, cancelAction);
			}
			builder.setCancelable(false);
			builder.show();
			return true;
			
		}

	/**
	 * Uses the shared static builder and leaves cancelable at its default.
	 */
	public static boolean showSingleButtonDialog(Context context, String title,
			String message, OnClickListener action) {
		builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton("确认", action);
		builder.show();
		return true;
	}
	
	/**
	 * String version of showTitledDialog; it cannot be cancelled and has no negative button when
	 * cancelAction is null.
	 */
	public static boolean showTitledTwoButtonDialog(Context context, String title, String message, String okBut, String cancelBut, OnClickListener confirmAction, OnClickListener cancelAction) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title)
		        .setMessage(message)
		        .setCancelable(false)
		        .setPositiveButton(okBut, confirmAction);
		if(cancelAction != null) {
			builder.setNegativeButton(cancelBut, cancelAction);
		}
		builder.setCancelable(false);
		builder.show();
		return true;
	}

}
