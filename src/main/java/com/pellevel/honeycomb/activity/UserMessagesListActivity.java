/*
 * Shows the user's private-message conversations with pull-to-refresh, footer paging and an empty
 * state. onCreate builds a thumbnail loader over an ImageCache backed by a DiskCache, wires the
 * list listeners and a PagedDataLoader whose source receives the empty view, then calls loadFirst.
 * For each Mail row, bindValue picks the other party: when the current user sent it, the
 * recipient's name and picture are used, otherwise the sender's. setViewValue then renders the
 * type icon, the formatted text and the avatar, passing other views to the base class. The
 * new-message button opens UserMessagesAddActivity.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Mail;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserMessagesListActivity extends BaseActionBarActivity {

	PullToRefreshListView mailList;
	PagedDataLoader mailLoader;
	protected BindingAdapter adapter;
	List mails;
	List pendingMails;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int page = 0;
	private int lastId = 0;
	int count = 0;
	private int thumbSize;
	private ImageCache bitmapCache;
	private com.pellevel.honeycomb.utils.image.ImageLoader imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarImage(R.string.title_messages, -1);

		setRightButtonText("新建私信", 1);
		setRightButtonListener(this, 1);

		// Pixel size from a dimension resource, passed to ThumbnailLoader for avatar thumbnails.
		this.thumbSize = getResources()
				.getDimensionPixelSize(R.dimen.blog_thumbnail_size);
		DiskCache localDiskCache = new DiskCache(this, "blogthumbs");
		localDiskCache.diskCacheEnabled = true;
		// Disk caching is switched on and the memory cache is sized with a factor of 0.25.
		localDiskCache.setMemCacheSizePercent(this, 0.25F);
		this.bitmapCache = new ImageCache(localDiskCache);
		// 头像缩略图加载器
		this.imageAdapter = new ThumbnailLoader(this, this.thumbSize);
		// The default icon shows while a thumbnail is loading.
		this.imageAdapter.setLoadingImage(R.drawable.default_user_icon);
		this.imageAdapter.setImageCache(this.bitmapCache);

		mailList = ((PullToRefreshListView) this.findViewById(R.id.mailList));
		// Header pull refreshes; footer pull loads more.
		mailList.setOnRefreshListener(new ListRefreshListener(this));
		mailList.setOnRefreshListenerFoot(new ListLoadMoreListener(this));

		View emptyView = getLayoutInflater().inflate(R.layout.empty, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		((TextView) emptyView.findViewById(R.id.emptyTextView)).setText("还没有私信");
		((ImageView) emptyView.findViewById(R.id.emptyImageView))
				.setImageResource(R.drawable.empty_chat);
		((ViewGroup) mailList.getParent()).addView(emptyView);

		// Starts from an empty list, keyed by the "mailId" field name.
		this.mailLoader = new PagedDataLoader(new ArrayList(), "mailId", this);
		this.mailLoader.setMode(1);
		this.mailLoader.setSource(new MessageListLoader(this, emptyView));
		
		this.mailLoader.loadFirst();
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		// The action-bar button and the second left button both open the new-message screen; other
		// ids do nothing here.
		case R.id.actionbar_right_firstbtn:
		case R.id.leftbutton2:
			intent = new Intent();
			intent.setClass(UserMessagesListActivity.this,
					UserMessagesAddActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean isBound = true;
		switch (view.getId()) {
			case R.id.rightIcon:
				// Same other-party rule as bindValue: if the current user sent the mail, the
				// recipient's type decides, else the sender's; only type 2 shows the icon.
				Mail mail = (Mail) data;
	
				// 显示对方用户的类型图标
				if (mail.getCustomer().getCustomerId()
						.equals(UserDataManager.getInstance().getUserId())) {
					if (mail.getToCustomer().getType() != 2) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
						((ImageView) view)
								.setImageResource(R.drawable.type_icon);
					}
				} else {
					if (mail.getCustomer().getType() != 2) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
						((ImageView) view)
								.setImageResource(R.drawable.type_icon);
					}
				}
				break;
			case R.id.contentTextView:
				// Receives the text from bindValue, which may carry the prefix added for mail the
				// user sent.
				TextFormatUtils.setFormattedText((String) data,
						(TextView) view);
				break;
			case R.id.mailAvatarImageView:
				// A path such as "/a/b.jpg" becomes ".../files/a/b.jpg&w=150". A null or empty
				// path shows the default icon without loading; a null path reaches here as the Mail
				// itself (the adapter's fallback for the empty key).
				if (data instanceof String && !TextUtils.isEmpty((CharSequence) data)) {
					imageAdapter
							.loadImage("http://img.thumbs.example/show?src=http://www.media-store.example:8099/"
									+ "files" + (String) data + "&w=150",
									((ImageView) view));
				} else {
					((ImageView) view)
							.setImageResource(R.drawable.default_user_icon);
				}
				break;
			default:
				// Unhandled views fall back to the base class's binding and result.
				isBound = super.setViewValue(view, data, textRepresentation);
				break;
		}
		return isBound;
	}

	@Override
	public Object bindValue(View view, Object data) {
		Object bindData = null;
		// Every bound view casts data to Mail, so this binder must only receive Mail rows.
		Mail mail = (Mail) data;
		switch (view.getId()) {
			case R.id.contentTextView:
				if (mail.getCustomer().getCustomerId()
						.equals(UserDataManager.getInstance().getUserId())) {
					// Mail the current user sent is prefixed, so "hi" becomes "我：hi".
					bindData = "我：" + mail.getContent();
				} else {
					bindData = mail.getContent();
				}
				break;
			case R.id.mailAvatarImageView:
				if (mail.getCustomer().getCustomerId()
						.equals(UserDataManager.getInstance().getUserId())) {
					// The picture path may be null, which setViewValue turns into the default
					// icon.
					bindData = mail.getToCustomer().getPictureUrl();
				} else {
					bindData = mail.getCustomer().getPictureUrl();
				}
				break;
			case R.id.nicknameTextView:
				if (mail.getCustomer().getCustomerId()
						.equals(UserDataManager.getInstance().getUserId())) {
					bindData = mail.getToCustomer().getName();
				} else {
					bindData = mail.getCustomer().getName();
				}
				break;
			default:
				// Other views take the base class's value.
				bindData = super.bindValue(view, data);
				break;
		}
		return bindData;
	}
}
