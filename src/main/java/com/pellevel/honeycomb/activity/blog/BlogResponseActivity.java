/*
 * Composes a comment on, or a repost of, a blog passed in the blog extra. The blogtypenum extra
 * picks the mode: -2 is a comment or reply, -3 a repost with status options, and anything else a
 * repost with options hidden. Each mode sets the isReply and isRepost flags that validation and
 * submission read. The three status cells carry a selected flag in their choseoption tag, which
 * getRepostType turns into flags. validateInput checks length and flags before submitResponse
 * queues the task for the mode.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.EmoticonPanel;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.TouchAreaUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlogResponseActivity extends BaseActionBarActivity {

	Intent intent = new Intent();
	Blog blog;

	long blogId;
	long relayCommendId;
	long shopId;
	EditText editText;
	TextView wordCountText;
	boolean isReply = false;
	boolean isRepost = false;
	private final int commentType = 2;
	private int blogType;
	private EmoticonPanel emoticonHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		blog = (Blog) intent
				.getSerializableExtra("blog");
		blogId = blog.getBlogId();
		// shopId comes from the blog's own shop, else from the relayed blog's shop; if neither has
		// one it stays 0.
		if (blog.getShop() != null)
			shopId = blog.getShop().getShopId();
		else if (blog.getRelayBlog() != null
				&& blog.getRelayBlog().getShop() != null)
			shopId = blog.getRelayBlog().getShop().getShopId();
		findViewById(R.id.actionbar_title_image_button).setOnClickListener(this);
		TouchAreaUtils.expandTouchArea(this, findViewById(R.id.actionbar_title_image_button), 20, 20, 20, 20);
		setSpinnerColor(R.string.title_blog_respond, 1);
		setRightButtonListener(this, 1);
		blogType = intent.getIntExtra("blogtypenum", -1);
		if (blogType == -2) {
			isReply = true;
			findViewById(R.id.choseoption).setVisibility(View.GONE);
			setTitleBarImage(R.string.title_blog_comment, -1);
			relayCommendId = intent.getLongExtra("relaycommendid", 0);
			String toUserName = intent.getStringExtra("tousername");
			if (relayCommendId != 0) {
				((TextView) findViewById(R.id.blog_comment_textview))
						.setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.blog_comment_textview))
						.setText("回复" + toUserName + "：");
			}

		} else if (blogType == -3) {
			isRepost = true;
			findViewById(R.id.response_comment_checkbox)
					.setVisibility(View.GONE);
			findViewById(R.id.status_option_check).setVisibility(View.VISIBLE);
			findViewById(R.id.choseoption).setVisibility(View.VISIBLE);
			setActionBarTitles("转发", "");
		} else {
			isRepost = true;
			isReply = true;
			findViewById(R.id.response_option_layout).setVisibility(View.GONE);
			findViewById(R.id.response_comment_checkbox)
					.setVisibility(View.GONE);
			findViewById(R.id.status_option_check).setVisibility(View.GONE);
			setActionBarTitles("转发", "");
		}
		((CheckBox) findViewById(R.id.response_comment_checkbox))
				.setOnCheckedChangeListener(new ResponseToggleListener(this));
		((CheckBox) findViewById(R.id.status_option_check))
				.setOnCheckedChangeListener(new ResponseCheckListener(this));

		LinearLayout tabLL = (LinearLayout) findViewById(R.id.status_optionz);
		// The first three children of status_optionz must be RelativeLayouts. Each gets its index
		// as a tag and starts unselected, and getRepostType casts that choseoption tag to Boolean.
		for (int i = 0; i < 3; i++) {
			RelativeLayout cell = (RelativeLayout) tabLL.getChildAt(i);
			cell.setTag(Integer.valueOf(i));
			cell.setTag(R.id.choseoption, Boolean.valueOf(false));
			cell.setOnClickListener(new ResponseTabClickListener(this, tabLL));
		}
		editText = (EditText) findViewById(R.id.responseedittext);
		wordCountText = (TextView) findViewById(R.id.respone_wordcount_textview);
		wordCountText
				.setText(""
						+ (140 - TextFormatUtils.getDisplayLength(editText
								.getText().toString())));
		editText.addTextChangedListener(new ResponseTextWatcher(this));

		// The condition reduces to isRepost. A relayed blog gets a //@name:id:content quote, and
		// countWords later leaves the numeric id out of the length.
		if (blog.getRelayBlog() != null
				&& ((isReply && isRepost) || isRepost)) {
			String sb = ("//@" + blog.getCustomer().getName() + ":"
					+ blog.getCustomer().getCustomerId() + ":" + blog
					.getContent());
			int where = editText.getSelectionStart();
			Editable et = editText.getEditableText();
			if (where >= 0 && where < et.length()) {
				et.insert(where, sb);
			} else {
				et.append(sb);
			}
			// Moving the cursor to the start puts new typing ahead of the quote.
			editText.setSelection(0);
		}

		emoticonHelper = new EmoticonPanel(
				this,
				editText,
				(ImageView) findViewById(R.id.status_btn_facial),
				new int[] { R.drawable.emoji_keybord_btn_normal,
						R.drawable.emoji_keybord_btn_cancel }
		);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK) {
			int where = editText.getSelectionStart();
			String sb = data.getStringExtra("str");
			Editable et = editText.getEditableText();
			// A cursor inside the text inserts there; a cursor at the end, or no cursor, appends.
			if (where >= 0 && where < et.length()) {
				et.insert(where, sb);
			} else {
				et.append(sb);
			}
		}
	}

	void handleBackKey(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EditText EditCreateBlogContent = (EditText) findViewById(R.id.responseedittext);
			// With no text and no status selected, the back key goes straight through. Otherwise a
			// dialog asks first, and only its confirm button passes the key on.
			if (TextUtils.isEmpty(EditCreateBlogContent.getText().toString())
					&& getRepostType() == -1) {
				handleBackKey(keyCode, event);
			} else {
				DialogUtils.showTitledTwoButtonDialog(
						this,
						"是否放弃",
						"已编辑的内容将无法保存",
						"取消",
						"确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int which) {
								dialog.dismiss();
							}
						}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int which) {
								handleBackKey(keyCode, event);
							}
						});
			}
		}

		return false;
	}

	// @name:id mentions do not count towards the length, only the name part does
	int countWords(String content) {

		// The pattern matches @, a run of name characters, a colon and digits. For each match the
		// display length of the part after its first colon is subtracted: in "//@Ann:42:hi" the
		// match is "@Ann:42", so "42" stops counting.
		int length = TextFormatUtils.getDisplayLength(content);
		String regex = "(@)([[\u4E00-\u9FA5]|[\\w]|[-]|[\\s]]+)(\\:)([\\d]+)";
		Pattern cPattern = Pattern.compile(regex);
		Matcher cMatcher = cPattern.matcher(content);
		while (cMatcher.find()) {
			String at = cMatcher.group();
			length -= TextFormatUtils.getDisplayLength(at.substring(at.indexOf(":") + 1));
		}
		return length;
	}

	private boolean validateInput() {
		boolean valid = false;
		final String text = editText.getText().toString();
		final boolean comment = isReply;
		final boolean forward = isRepost;

		// countWords is halved with integer division before the 140 limit is checked: 281 leaves 0
		// and passes, while 282 leaves -1 and is refused.
		int wordCount = 140 - countWords(text) / 2;
		if (wordCount < 0) {
			DialogUtils.showMessageDialogText(this, "字数超过限制",
					"最多只能输入140个字");
		} else if (TextUtils.isEmpty(text) && comment) {
			Toast.makeText(this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
		} else if (forward) {
			if (getRepostType() == -1) {
				Toast.makeText(this, "请勾选状态!", Toast.LENGTH_SHORT).show();
			} else {
				valid = true;
			}
		} else {
			valid = true;
		}

		return valid;
	}

	private void submitResponse(View v) {

		final boolean comment = isReply;
		final boolean forward = isRepost;

		if (validateInput()) {
			// Mode -2 queues a comment task told whether to also forward; every other mode queues
			// a forward task told whether to also comment.
			switch (this.blogType) {
				case -2:
					TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new CommentSubmitTask(this, forward, v), null);
					break;
				default:
					TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new ForwardSubmitTask(this, comment, v), null);
					break;
			}
		}
	}

	// flags of the first selected status option, or -1 when none is selected
	final int getRepostType() {
		int ret = -1;
		boolean selected = false;
		final StatusFlags flags = new StatusFlags();
		LinearLayout tabLL = (LinearLayout) findViewById(R.id.status_optionz);
		// Only the first selected cell counts, because the loop breaks on it. Cell 0 sets type 16,
		// and cells 1 and 2 set status 1 or 2; the combined flags value is returned.
		for (int i = 0; i < 3; i++) {
			RelativeLayout cell = (RelativeLayout) tabLL.getChildAt(i);
			if (((Boolean) cell.getTag(R.id.choseoption)).booleanValue()) {
				selected = true;
				switch (i) {
					case 0:
						flags.setType(16);
						break;
					case 1:
						flags.setStatus(1);
						break;
					case 2:
						flags.setStatus(2);
						break;
				}
				break;
			}
		}

		if (selected) {
			ret = flags.getFlags();
		}
		return ret;
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.actionbar_title_image_button:
				Intent intent = new Intent();
				intent.setClass(this, BlogPublishSelAtActivity.class);
				// Request code 2 links the mention screen's result to the insertion in
				// onActivityResult.
				startActivityForResult(intent, 2);
				break;
			case R.id.actionbar_right_firstbtn:
				submitResponse(view);
				break;
		}
	}

}
