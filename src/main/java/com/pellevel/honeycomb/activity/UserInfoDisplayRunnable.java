/*
 * Fills the user-info screen from the first entry of the activity's customers list. When the list
 * is null or empty, it shows a 用户不存在 (user does not exist) toast and finishes the activity. On the
 * filled path it wires six rows to the activity's click handler, requests statistics, and sets the
 * name, follow button and motto. It loads the avatar and cover images and sizes the cover view as
 * a square of screen width. ImageProcessorBridge, ImageSetCallback and AvatarClickListener each
 * receive this runnable.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

class UserInfoDisplayRunnable implements Runnable {
	
	final UserInfoActivity activity;
	
	UserInfoDisplayRunnable(final UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.customers != null && activity.customers.size() != 0) {
			((RelativeLayout) activity.findViewById(R.id.ui_rl_mail)).setOnClickListener(activity);
			((RelativeLayout) activity.findViewById(R.id.ui_rl_invite)).setOnClickListener(activity);
			((RelativeLayout) activity.findViewById(R.id.ui_rl_hisfengwen)).setOnClickListener(activity);
			((RelativeLayout) activity.findViewById(R.id.ui_rl_guanzhuuser)).setOnClickListener(activity);
			((RelativeLayout) activity.findViewById(R.id.ui_rl_guanshushop)).setOnClickListener(activity);
			((RelativeLayout) activity.findViewById(R.id.ui_rl_fensi)).setOnClickListener(activity);
			// Statistics are requested only on this path, so no request is made for a missing
			// user.
			activity.loadStatistics();
			
			((TextView) activity.findViewById(R.id.ui_tv_username)).setText(((Customer) activity.customers.get(0)).getName());
			// 关注状态
			switch (((Customer) activity.customers.get(0)).getArgs().getInt("attention_status")) {
			// attention_status 0 and 2 both show the ui_btn_guanzhu_str label and clear following.
			// Values 1 and 3 show ui_btn_qxguanzhu_str and set it. Any other value leaves both the
			// button and following untouched.
			case 0:
				// 无关注
				activity.setSpinnerColor(R.string.ui_btn_guanzhu_str, 1);
				activity.following = false;
				break;
			case 1:
			case 3:
				// 已关注
				activity.setSpinnerColor(R.string.ui_btn_qxguanzhu_str, 1);
				activity.following = true;
				break;
			case 2:
				// 无关注
				activity.setSpinnerColor(R.string.ui_btn_guanzhu_str, 1);
				activity.following = false;
				break;
			default:
				break;
			}
			((TextView) activity.findViewById(R.id.ui_tv_myselfinfo)).setText(((Customer) activity.customers.get(0)).getMotto());
			// With a picture path, the image loader fetches the avatar. Without one, the bundled
			// bg_photo2 bitmap is passed through maskHexagon and set directly.
			if (!TextUtils.isEmpty(((Customer) activity.customers.get(0)).getPictureUrl())) {
				// The stored picture path is appended right after the fixed files prefix and the
				// request asks for width 150. For example, a path of /a.jpg yields a source ending
				// in files/a.jpg.
				final String targetUrl = "http://img-resizer.example/show?src=http://media.example:8099/files" + ((Customer) activity.customers.get(0)).getPictureUrl() + "&w=150";
				activity.imageLoader.loadImage(targetUrl, ((ImageView) activity.findViewById(R.id.ui_iv_photo_timeline)), new ImageProcessorBridge(this));
			} else {
				((ImageView) activity.findViewById(R.id.ui_iv_photo_timeline)).setImageBitmap(BitmapIoUtils.maskHexagon(((BitmapDrawable) MyApplication.getInstance().getResources().getDrawable(R.drawable.bg_photo2)).getBitmap()));
			}
			((ImageView) activity.findViewById(R.id.ui_iv_photo_timeline)).setOnClickListener(new AvatarClickListener(this));
			
			// The cover view gets width and height equal to the screen width, so it is square; on
			// a 720-pixel-wide screen it becomes 720 by 720. The minimum sizes repeat those
			// values.
			final ImageView background = (ImageView) activity.findViewById(R.id.testimg);
			// get the screen size of the user's phone
			ViewGroup.LayoutParams backgroundLayoutParameters = background.getLayoutParams();
			backgroundLayoutParameters.width = ScreenUtils.getScreenWidth(activity);
			backgroundLayoutParameters.height = ScreenUtils.getScreenWidth(activity);
			background.setMinimumHeight(backgroundLayoutParameters.height);
			background.setMinimumWidth(backgroundLayoutParameters.width);
			background.setLayoutParams(backgroundLayoutParameters);
			
			// A missing cover_picture_url, or a null return from loadDrawable, shows the testtopbg
			// resource instead. A non-null drawable is set at once, and ImageSetCallback is handed
			// to loadDrawable.
			if (((Customer) activity.customers.get(0)).getArgs().get("cover_picture_url") != null) {
				final Drawable imageDrawable = activity.helper.loadDrawable("http://media.example:8099/files" + ((Customer) activity.customers.get(0)).getArgs().get("cover_picture_url"), ((ImageView) activity.findViewById(R.id.testimg)), new ImageSetCallback(this));
				if (imageDrawable != null) {
					((ImageView) activity.findViewById(R.id.testimg)).setImageDrawable(imageDrawable);
				} else {
					((ImageView) activity.findViewById(R.id.testimg)).setImageResource(R.drawable.testtopbg);
				}
			} else {
				((ImageView) activity.findViewById(R.id.testimg)).setImageResource(R.drawable.testtopbg);
			}
		} else {
			// Finishing closes a profile that cannot be shown, since every filled branch reads
			// customers.get(0).
			Toast.makeText(activity, "用户不存在", Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}

}
