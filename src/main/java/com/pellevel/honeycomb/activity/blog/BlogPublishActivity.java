/*
 * An Android screen for writing a short post about a shop, with an optional picture, like/dislike
 * tags, @-mentions and emoticons. It can publish the post and optionally share it to Sina Weibo or
 * WeChat. onCreate reads the shop, the preset status flags and any draft from the launching
 * intent, then fills the editor and picture. The publish button checks the length, then hands the
 * work to TaskQueue tasks, which call publishBlog. Each failure path stores the text as a
 * DraftCarton through UserDataManager and tells the draft list or blog list screen to refresh. The
 * back key returns an unsaved draft to the caller instead.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.home.HomeDraftCartonActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.camera.CameraHelper;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.EmoticonPanel;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.WeChatShareUtils;
import com.pellevel.library.utils.switchlayout.Switch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;

public class BlogPublishActivity extends BaseActionBarActivity {

	ImageView firstTagView;
	ImageView secondTagView;
	TextView countText;
	Switch syncSwitch;
	Switch sinaSwitch;
	EditText editText;
	private String picturePath;
	private String draftContent;
	private Shop shop;
	long shopId;
	int activityId;

	private boolean fromSelectShop = false;
	int blogTypeNum = 0;
	StatusFlags statusFlags;
	private Bitmap thumbBitmap = null;
	Bitmap pictureBitmap;
	private boolean pictureChanged;
	byte[] pictureBytes = null;
	private View publishButton;
	private EmoticonPanel emoticonPanel; // 表情图标
	private ImageButton pictureButton;
	private int unusedIndex = 0; // 无用变量
	/**
	 * Index into UserDataManager's draft list, set only when activityId is 1; -1 means the post
	 * did not come from a stored draft.
	 */
	private int draftCartonNum = -1; // 该blog草稿在草稿箱中的编号
	CameraHelper cameraHelper;
	/**
	 * Runs off the UI thread inside a queued task; the sinaSwitch branch uses createBlog so the
	 * returned blog can feed a WeChat web-page share, while the other branch only sends the
	 * content. The finally block maps the outcome to a publishType for showPublishResult: 1 for
	 * ApiException, 3 for IOException, and 2 for the default, which also covers a connect timeout
	 * and any unchecked exception that left type at 0. Success (type 1) skips it.
	 */
	void publishBlog(SinaService sinaService) {
		int type = 0; // 决定发布结束后的提示和草稿保存方式
		String errorMessage = "";
		try {
			String blogString = ((EditText) findViewById(R.id.blog_input))
					.getText().toString();
			if (sinaSwitch.isChecked()) {
				List<Blog> blogList = sinaService.createBlog(pictureBytes,
						blogString, shopId, 0, blogTypeNum, 1).getBlogs();
				String statusText = null;
				if (blogTypeNum != -1) {
					statusFlags.setFlags(blogTypeNum);
					if (statusFlags.isWantToGo())
						statusText = blogList.get(0).getCustomer().getName() + "想去"
								+ blogList.get(0).getShop().getName();
					else if (statusFlags.isRecommended())
						statusText = blogList.get(0).getCustomer().getName() + "推荐"
								+ blogList.get(0).getShop().getName();
					else if (statusFlags.isDisliked())
						statusText = blogList.get(0).getCustomer().getName() + "讨厌"
								+ blogList.get(0).getShop().getName();
					// This chain is separate from the one above, so a doing or visited flag
					// overrides the want/recommend/dislike text already set.
					if (statusFlags.isDoing())
						statusText = blogList.get(0).getCustomer().getName() + "正在"
								+ blogList.get(0).getShop().getName();
					else if (statusFlags.isVisited())
						statusText = blogList.get(0).getCustomer().getName() + "去过"
								+ blogList.get(0).getShop().getName();
				}

				// bitmapByte stays null when no picture was loaded, and the share is still made
				// without a thumbnail.
				byte[] bitmapByte = null;
				if (pictureBitmap != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					pictureBitmap.compress(Bitmap.CompressFormat.PNG, 100,
							baos);
					bitmapByte = baos.toByteArray();
					try {
						baos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				WeChatShareUtils.shareWebpage(this, statusText, blogString,
						blogList.get(0).getArgs().get("single_blog_url"),
						bitmapByte);
			} else {
				sinaService.sendContent(pictureBytes, blogString, shopId, 0,
						blogTypeNum, 1);
			}

			showPublishToast("成功发布蜂闻并分享到新浪微博！");
			type = 1;
		} catch (ApiException ae) {
			type = -1;
			errorMessage = ae.getMessage();
		} catch (ConnectTimeoutException e) {
			type = 2;
		} catch (IOException e) {
			type = 3;
		} finally {
			switch (type) {
			case -1:
				showPublishResult("蜂闻发布失败，已存入草稿箱！", false, 1, errorMessage);
				break;
			case 1:
				break;
			case 3:
				showPublishResult("蜂闻发布失败，已存入草稿箱，请稍候重试！", false, 3, "");
				break;
			default:
				showPublishResult("蜂闻发布异常，已存入草稿箱，请稍候重试！", false, 2, "");
				break;
			}
		}
	}

	/**
	 * 蜂闻发布后的处理：按需存入草稿箱，并在msg中表明是否存入草稿箱成功
	 */
	final void showPublishResult(String msg, boolean ignoreDraftCarton,
			final int publishType, String errorMessage) {
		// publishType == 1时，把draft存入草稿箱，同时把errorMessage加在msg前显示

		boolean save = true; // 是否存入草稿箱成功的标识
		// ignoreDraftCarton true skips saving entirely, so save stays true and msg is shown
		// unchanged.
		if (!ignoreDraftCarton) {
			save = saveDraft(
					((EditText) findViewById(R.id.blog_input)).getText()
							.toString(), publishType, errorMessage);
			if (publishType == 1)
				msg = errorMessage + msg;
			if (!save)
				msg = msg.replaceFirst("已存入草稿箱", "存入草稿箱失败");
		}
		// The shop is added to history on every outcome, success or failure.
		if (shop != null)
			UserDataManager.getInstance().addShopHistory(shop);
		runOnUiThread(new ToastMessageRunnable(this, msg));
		// activityId 1 means the screen was opened from the draft list: refresh code 1 is sent
		// only when a new draft was really stored, 2 otherwise.
		if (activityId == 1) {
			if (ignoreDraftCarton) {
				HomeDraftCartonActivity.sendRefreshMessage(2);
			} else if (save) { //存入草稿箱成功
				HomeDraftCartonActivity.sendRefreshMessage(1);
			} else {
				HomeDraftCartonActivity.sendRefreshMessage(2);
			}

		} else {
			BlogListActivity.sendHandlerMessage(1);
		}
	}

	/**
	 * No-op on null. Otherwise it replaces pictureBytes, decodes a thumbnail for the picture
	 * button and marks the picture as changed; pictureBytes keeps the full-size data that is
	 * uploaded.
	 */
	private void loadPictureBytes(byte[] temp) {
		if (temp != null) {
			pictureBytes = temp;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length,
					opts);
			// The first decode only reads the bounds, so outHeight and outWidth are filled without
			// allocating pixels.
			int height = opts.outHeight;
			int width = opts.outWidth;
			// 将图片大小调整到空间允许的范围
			int maxSize = Math.max(height, width);
			// Downsample factor from the longer side divided by 80: a 1600x1200 image gives 1600 /
			// 80 = 20, and anything at most 80 pixels wide and high gives 1 (no downsampling).
			maxSize = maxSize > 80 ? maxSize / 80 : 1;
			opts.inJustDecodeBounds = false; // 解码实际图片
			opts.inSampleSize = maxSize;
			opts.inPurgeable = true;
			opts.inDither = false;
			opts.inScaled = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts.inDensity = 92; // 设定density属性
			pictureBitmap = BitmapFactory.decodeByteArray(pictureBytes, 0,
					pictureBytes.length, opts);
			pictureButton.setVisibility(View.VISIBLE);
			pictureButton.setImageBitmap(BitmapUtils.addBlurShadow(
					pictureBitmap, false));
			pictureChanged = true;
		}
	}

	final int countEffectiveLength(String srcString) {
		int ret = TextFormatUtils.getDisplayLength(srcString);

		// 计算特殊信息的实际长度
		String[] patternRegs = new String[] {
				"(@)([[\u4e00-\u9fa5]|[\\w]|[-]|[\\s]]+)(\\:)([\\d]+)" };

		for (String patternReg : patternRegs) {
			Pattern rolllistPattern = Pattern.compile(patternReg);
			Matcher rolllistMatcher = rolllistPattern.matcher(srcString);
			while (rolllistMatcher.find()) {
				String instantString = rolllistMatcher.group();

				ret -= TextFormatUtils.getDisplayLength(instantString
						.substring(instantString.indexOf(":") + 1));
			}
		}
		return ret;
	}

	/**
	 * Builds but does not store a draft. Status follows a fixed precedence: doing, then want to
	 * go, then visited, then recommended, then disliked, then 0.
	 */
	private DraftCarton buildDraftCarton(String blog, int publishType,
			String errorMessage) {
		Date date = new Date();
		int status;
		String pic;
		if (statusFlags.isDoing()) {
			status = 32;
		} else if (statusFlags.isWantToGo()) {
			status = 16;
		} else if (statusFlags.isVisited()) {
			status = 64;
		} else if (statusFlags.isRecommended()) {
			status = 1;
		} else if (statusFlags.isDisliked()) {
			status = 2;
		} else {
			status = 0;
		}
		String time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
				.format(new Date(date.getTime()));
		// The picture path is kept only when a picture is actually loaded, so a stale path with no
		// bytes is not saved.
		if (pictureBytes != null && !TextUtils.isEmpty(picturePath)) {
			pic = picturePath;
		} else {
			pic = "";
		}
		// Only publishType 1 keeps the caller's errorMessage; 2, 3 and 4 (manual save from the
		// back key) and any other value replace it with a fixed label.
		switch (publishType) {
		case 1:
			break;
		case 2:
			errorMessage = "不确定是否成功";
			break;
		case 3:
			errorMessage = "发布失败";
			break;
		case 4:
			errorMessage = "手动保存";
			break;
		default:
			errorMessage = "不确定是否成功";
			break;
		}
		// A null shop (intent had no "shop" extra) gives a draft with null name, address and
		// picture URL, and shopId 0.
		DraftCarton draft = new DraftCarton(date, shopId,
				shop != null ? shop.getName() : null,
				status, errorMessage, time, blog, pic,
				shop != null ? shop.getAddress() : null,
				shop != null ? shop.getPictureUrl() : null);

		return draft;
	}

	private boolean saveDraft(String blog, int publishType, String errorMessage) {
		DraftCarton draft = buildDraftCarton(blog, publishType, errorMessage);
		return UserDataManager.getInstance().addDraftCarton(draft);
	}

	/**
	 * Loading from a draft path is not a user edit, so pictureChanged is reset right after
	 * loadPictureBytes sets it.
	 */
	private void loadPicture(String temppath) {
		if (!TextUtils.isEmpty(temppath)) {
			Bitmap bitmap = CameraHelper.decodeBitmap(temppath);
			byte[] bytes = BitmapIoUtils.compressBitmapToBytes(bitmap);
			loadPictureBytes(bytes);
			pictureChanged = false;
		}
	}

	/**
	 * The screen is closed first and the publish then runs in the queue with the success message
	 * to show.
	 */
	private void publishWithMessage(String msg) {
		finishWithResult();
		TaskQueue.getInstance().enqueue(true,
				new BlogPublishTask(this, msg));
	}

	final void showPublishToast(String msg) {
		runOnUiThread(new PublishSuccessCallback(this, msg));
	}

	/**
	 * When opened from the draft list, the draft being published is removed by index and the list
	 * is saved. The bounds check makes -1 or a stale index a no-op.
	 */
	final void finishWithResult() {
		if (activityId == 1) {
			List<DraftCarton> list = UserDataManager.getInstance()
					.getDraftCartons();
			if (draftCartonNum >= 0 && draftCartonNum < list.size()) {
				list.remove(draftCartonNum);
				boolean saved = UserDataManager.getInstance()
						.saveDraftCartons(list);
				HomeDraftCartonActivity.setNeedRefresh(saved);
			}
		}
		runOnUiThread(new PublishFinishRunnable(this));
		setResult(Activity.RESULT_OK);
		finish();
	}

	private void bindListeners() {
		firstTagView.setOnClickListener(new ToggleFirstTagListener(this));
		secondTagView.setOnClickListener(new ToggleSecondTagListener(this));
	}

	/**
	 * Reads the Boolean tags toggled by the click listeners. When either tag is on, the first
	 * tag's branch runs last and decides the status: 1 if it is on, otherwise 2 (the second tag
	 * must then be on). Both off gives status 0. blogTypeNum is refreshed from the flags either
	 * way.
	 */
	final void updateTagButtons() {
		// 控制正反两面
		if ((Boolean) secondTagView.getTag() || (Boolean) firstTagView.getTag()) {
			if ((Boolean) secondTagView.getTag()) {
				secondTagView
						.setImageResource(R.drawable.bi_blog_publish_dislike_on);
				statusFlags.setStatus(2);
			} else {
				secondTagView
						.setImageResource(R.drawable.bi_blog_publish_dislike_off);
				statusFlags.setStatus(1);
			}

			if ((Boolean) firstTagView.getTag()) {
				firstTagView.setImageResource(R.drawable.bi_blog_publish_like_on);
				statusFlags.setStatus(1);
			} else {
				firstTagView
						.setImageResource(R.drawable.bi_blog_publish_like_off);
				statusFlags.setStatus(2);
			}

			blogTypeNum = statusFlags.getFlags();
		} else {
			secondTagView
					.setImageResource(R.drawable.bi_blog_publish_dislike_off);
			firstTagView.setImageResource(R.drawable.bi_blog_publish_like_off);

			statusFlags.setStatus(0);

			blogTypeNum = statusFlags.getFlags();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getContentResolver();

		// Result of the Weibo share / account-binding screen. On success the publish is queued; on
		// a bind failure the sync switch is turned off and the publish button, disabled in
		// onClick, is re-enabled so the user can retry.
		if (requestCode == 101) { // 微博分享和账号绑定回调
			if (resultCode == RESULT_OK) {
				finishWithResult();
				TaskQueue.getInstance().enqueue(false,
						new PublishBlogTask(this));
			} else { // 结果不为成功时，若bind为1则关闭同步开关并恢复发布按钮
				if (data != null && data.getIntExtra("bind", -1) == 1) {
					if (syncSwitch != null) {
						syncSwitch.setChecked(false);
						UserDataManager.getInstance().setIsSina(0);
					}
					if (publishButton != null) {
						publishButton.setClickable(true);
						publishButton.setEnabled(true);
					}
				} else {
					publishWithMessage("成功发布蜂闻！未绑定新浪微博，分享失败！");
				}
			}
		}

		if (requestCode == 100) { // 单张照片
			if (resultCode == Activity.RESULT_OK) {
				// picturePath is kept so a later draft can point at the same file; the file is
				// re-encoded as JPEG at quality 80 before loading.
				picturePath = data.getStringExtra("fileside");
				if (!TextUtils.isEmpty(picturePath)) {
					Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
					loadPictureBytes(baos.toByteArray());
				}
			}
		}

		// Result of BlogPublishSelAtActivity: the returned mention text is inserted at the cursor,
		// or appended when there is no cursor or it sits at the end.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				int i = editText.getSelectionStart();
				String temp = data.getStringExtra("str");
				Editable e = editText.getEditableText();
				if (i < 0 || i >= e.length()) {
					e.append(temp);
				} else
					e.insert(i, temp);
			}
		}

		if (requestCode == 97) { // 拍照或者选择照片以后的回调
			cameraHelper.handleResult(3,
					1, data, new PictureFilterCallback(this));
		}

		if (requestCode == 98) {
			if (cameraHelper != null) {
				cameraHelper.handleResult(2,
						1, null, new PictureSplicingCallback(this));
			}
		}

	}

	/**
	 * The three picture views share one chooser dialog. The publish button checks the length
	 * limit, then disables itself so it cannot be tapped twice.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.blog_pic:
		case R.id.blog_picture_button:
		case R.id.blog_add_pic:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String[] items = { "拍照", "从相册上传", "拼图","取消" };
			builder.setTitle("添加图片").setItems(items,
					new ImageSourceDialogListener(BlogPublishActivity.this)).show();
			break;
		case R.id.blog_add_mention:
			intent = new Intent();
			intent.setClass(this, BlogPublishSelAtActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.actionbar_right_firstbtn:
			com.e.a.a_2.a(this, "点击_蜂闻发布页_发布按钮");
			// Half the effective length is compared with 140; a result of 141 or more shows the
			// over-limit dialog and nothing is published.
			int len = countEffectiveLength(editText.getText().toString()) / 2;
			if (140 - len < 0) {
				DialogUtils.showMessageDialogText(this, "字数超过限制",
						"最多只能输入140个字");
			} else {
				v.setClickable(false);
				v.setEnabled(false);
				// Kept so the request 101 result can re-enable the button if Weibo binding is
				// cancelled.
				publishButton = v;
				if (syncSwitch != null && syncSwitch.isChecked()) {
					showLoading(false);
					TaskQueue.getInstance().enqueue(false,
							new BlogPublishResultCallback(this));
				} else {
					publishWithMessage("成功发布蜂闻！");
				}
			}
			break;
		}

	}

	/**
	 * Only logs the new orientation; no layout is changed.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("被调用");
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			System.out.println("横屏的操作");
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			System.out.println("竖屏的操作");
		}
	}

	/**
	 * Order matters: pictureButton must be found before loadPicture uses it, and statusFlags must
	 * exist before the tag listeners and the draft code can touch it.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		com.e.a.a_2.a(this, "进入页面_发布蜂闻页");
		setActionBarTitles("发布", null);
		setSpinnerColor(R.string.ab_spinner_photo, 1);
		setRightButtonListener(this, 1);

		emoticonPanel = new EmoticonPanel(this,
				((EditText) findViewById(R.id.blog_input)),
				((ImageView) findViewById(R.id.blog_add_emote)), new int[] {
						R.drawable.icon_emoticon_off,
						R.drawable.icon_emoticon_on });
		pictureButton = (ImageButton) findViewById(R.id.blog_picture_button);
		pictureButton.setOnClickListener(this);
		firstTagView = (ImageView) findViewById(R.id.like_image);
		secondTagView = (ImageView) findViewById(R.id.dislike_image);
		// The tags hold the on/off state read by updateTagButtons; they start as false so the
		// Boolean casts there never see null.
		firstTagView.setTag(false);
		secondTagView.setTag(false);
		findViewById(R.id.blog_add_pic).setOnClickListener(this);
		findViewById(R.id.blog_add_mention).setOnClickListener(this);
		Intent intent = getIntent();
		fromSelectShop = intent.getBooleanExtra("isfromselshop", false);
		DraftCarton draft;
		draft = (DraftCarton) intent.getSerializableExtra("draftcartonobject");

		// Without a "shop" extra only a toast is shown; shop stays null and shopId stays 0.
		if (intent.getSerializableExtra("shop") != null) {
			shop = (Shop) intent.getSerializableExtra("shop");
			shopId = shop.getShopId();
			((TextView) findViewById(R.id.tv_shop_name)).setText(shop.getName());
		} else {

			DialogUtils.showToastMessage("数据有误，请稍后尝试");
		}
		statusFlags = new StatusFlags();
		// -1 means no preset status; a preset want, recommend or dislike hides the like/dislike
		// tags so the user cannot change it.
		blogTypeNum = intent.getIntExtra("blogtypenum", -1);
		TextView textView = (TextView) findViewById(R.id.tv_action);
		if (blogTypeNum != -1) {
			statusFlags.setFlags(blogTypeNum);
			if (statusFlags.isWantToGo()) {
				firstTagView.setVisibility(View.INVISIBLE);
				secondTagView.setVisibility(View.INVISIBLE);
				textView.setText(R.string.shop_action_want);
			} else if (statusFlags.isRecommended()) {
				firstTagView.setVisibility(View.INVISIBLE);
				secondTagView.setVisibility(View.INVISIBLE);
				textView.setText(R.string.shop_action_recommend);
			} else if (statusFlags.isDisliked()) {
				firstTagView.setVisibility(View.INVISIBLE);
				secondTagView.setVisibility(View.INVISIBLE);
				textView.setText(R.string.shop_action_dislike);
			}

			if (statusFlags.isDoing()) {
				textView.setText(R.string.shop_action_doing);
			} else if (statusFlags.isVisited()) {
				textView.setText(R.string.shop_action_visited);
			}
		}

		bindListeners();

		if (draft != null) {
			draftContent = draft.getBlog();
			picturePath = draft.getPicture();
			loadPicture(draft.getPicture());
		}
		// activityId 1 marks a launch from the draft list, which is the only case where a draft
		// index is read.
		activityId = intent.getIntExtra("activityid",
				-1);
		if (activityId == 1) {
			draftCartonNum = intent.getIntExtra(
					"draftcartonnum", -1);
		}

		countText = (TextView) findViewById(R.id.input_count);
		editText = (EditText) findViewById(R.id.blog_input);
		if (!TextUtils.isEmpty(draftContent)) {
			editText.setText(draftContent);
			editText.setSelection(draftContent.length());
		}
		editText.addTextChangedListener(new PublishTextWatcher(this));

		syncSwitch = (Switch) findViewById(R.id.sync_to_weibo);
		sinaSwitch = (Switch) findViewById(R.id.sync_to_sina_weibo);
		// 根据模型设置开关状态
		syncSwitch
				.setChecked(UserDataManager.getInstance().getIsSina() == 0 ? false
						: true);
		syncSwitch.setOnCheckedChangeListener(new PublishSyncCheckListener(this));
		sinaSwitch.setOnCheckedChangeListener(new BindCheckListener(this));
	}

	/**
	 * The back key hands any text or picture back to the caller as a manual-save draft in the
	 * RESULT_CANCELED intent; nothing is stored here, and an empty post returns a null draft.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EditText editText = (EditText) findViewById(R.id.blog_input);
			String blogEntry = editText.getText().toString();
			DraftCarton dc = null;
			if (pictureBytes != null || !TextUtils.isEmpty(blogEntry)) {
				dc = buildDraftCarton(blogEntry, 4, "");
			} else {
				dc = null;
			}
			Intent data = new Intent();
			data.putExtra("draftcartonobject", dc);
			setResult(RESULT_CANCELED, data);
			finish();
		}
		return false;
	}

}
