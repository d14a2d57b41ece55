/*
 * Builds the rows of a blog post's detail list: a shop header at position 0, the post or forwarded
 * post at 1, an optional row of reply-status avatars at 2, then one row per comment. getView picks
 * the builder by position and maps comment rows back to items through replyOffset, which is 3 when
 * the blog has reply statuses and 2 otherwise. Post and header thumbnails go through a
 * ThumbnailLoader backed by an ImageCache, while reply-status avatars use a separate shared
 * loader. The post picture width is measured once by a pre-draw listener and kept in imageRegion
 * for later rows. Package-level listener classes read the adapter's context, activity, items, blog
 * and replyOffset fields directly.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.BlogReplyStatus;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.MiscHelper;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

import java.util.List;

public class BlogDetailAdapter extends BaseAdapter {

	/**
	 * Used by the click listeners to start activities; CommentReplyClickListener also casts it to
	 * Activity.
	 */
	Context context = null;
	private LayoutInflater inflater;
	Activity activity = null;
	/**
	 * Holds Comment objects; comment rows index it with position minus replyOffset.
	 */
	List items;
	/**
	 * Must be non-null: the constructor dereferences it at once.
	 */
	Blog blog = null;

	private MiscHelper miscHelper = new MiscHelper();
	/**
	 * Shared singleton used only for reply-status avatars, apart from imageWorker.
	 */
	private com.pellevel.honeycomb.utils.ImageLoader imageLoader = com.pellevel.honeycomb.utils.ImageLoader.getInstance();

	/**
	 * Reassigned on each createBlogView call that shows a forwarded post.
	 */
	private StatusFlags gradeStatus;
	// number of header rows before the first comment row
	int replyOffset = 2;

	private int[] measureBuffer = new int[2];
	private int[] locationBuffer = new int[2];
	/**
	 * Width in pixels of the post image, 0 until a pre-draw listener stores it; while it is 0,
	 * createBlogView installs that listener and shows a placeholder.
	 */
	int imageRegion = 0;

	private ImageCache imageCache;
	private ImageLoader imageWorker;
	private int thumbnailSize;

	public BlogDetailAdapter(Context context, List items, Activity activity,
			Blog blog) {
		this.context = context;

		inflater = LayoutInflater.from(context);
		this.items = items;
		this.activity = activity;
		this.blog = blog;

		// Example: a blog with two reply statuses gives 3, so getView position 3 maps to items
		// index 0; with none, position 2 maps to index 0.
		if (this.blog.getBlogReplyStatuses() != null
				&& this.blog.getBlogReplyStatuses().size() != 0) {
			replyOffset = 3;
		} else {
			replyOffset = 2;
		}

		Resources resources = context.getResources();
		// Target size passed to the ThumbnailLoader below.
		thumbnailSize = resources
				.getDimensionPixelSize(R.dimen.image_thumbnail_size);

		// Disk cache named "blogthumbs", with 0.25f given as the memory cache size fraction.
		DiskCache cacheParams = new DiskCache(context, "blogthumbs");
		cacheParams.setMemCacheSizePercent(context, 0.25f);
		imageCache = new ImageCache(cacheParams);

		imageWorker = new ThumbnailLoader(context, this.thumbnailSize);
		// Shown in an image view while its thumbnail is loading.
		imageWorker.setLoadingImage(R.drawable.avatar_default);
		imageWorker.setImageCache(imageCache);
	}

	@Override
	public int getCount() {
		// The header rows before the first comment, followed by one row per comment in items.
		return items.size() + replyOffset;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * No convertView reuse: every call inflates a fresh row. Positions 0 and 1 are fixed; position
	 * 2 is the reply-status row only when the blog has statuses.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = null;
		if (position == 0) {
			itemView = createShopView();
		} else if (position == 1) {
			itemView = createBlogView();
		} else {
			// createReplyStatusView returns null when there are no statuses, so position 2 falls
			// through to a comment row with replyOffset 2, which is items index 0.
			if (position == 2) {
				itemView = createReplyStatusView();
				if (itemView != null) {
					replyOffset = 3;
					return itemView;
				}
			}
			itemView = inflater.inflate(R.layout.blog_detail_item_discuss_list,
					null);

			// With a replied-to customer the name line reads author, the reply word, then that
			// customer's name; otherwise it is just the author.
			if (((Comment) items.get(position - replyOffset)).getRelayCustomer() != null) {
				((TextView) itemView.findViewById(R.id.name_text))
						.setText(((Comment) items.get(position - replyOffset))
								.getCustomer().getName()
								+ " 回复 "
								+ ((Comment) items.get(position - replyOffset))
										.getRelayCustomer().getName());
			} else {
				((TextView) itemView.findViewById(R.id.name_text))
						.setText(((Comment) items.get(position - replyOffset))
								.getCustomer().getName());
			}

			// Compares customer ids with the logged-in user id; a comment's own author gets no
			// reply button. getCustomerId must be non-null since equals is called on it.
			if (((Comment) items.get(position - replyOffset)).getCustomer()
					.getCustomerId()
					.equals(UserDataManager.getInstance().getUserId())) {
				((ImageButton) itemView.findViewById(R.id.reply_btn))
						.setVisibility(View.GONE);
			} else {
				((ImageButton) itemView.findViewById(R.id.reply_btn))
						.setOnClickListener(new CommentReplyClickListener(this,
								position));
			}
			((TextView) itemView.findViewById(R.id.discuss_description_text))
					.setText(((Comment) items.get(position - replyOffset))
							.getContent());
			// With no create time the time text keeps its layout default.
			if (((Comment) items.get(position - replyOffset)).getCreateTime() != null) {
				((TextView) itemView.findViewById(R.id.time_text))
						.setText(DateUtils
								.formatRelativeTime(((Comment) items.get(position - replyOffset))
										.getCreateTime()));
			}

		}

		return itemView;
	}

	/**
	 * Without a forwarded post, the post's content goes into relayContent and the stats bar,
	 * content view and relay header are hidden. With one, the post's content fills content and the
	 * forwarded post fills the relay box, which opens that post when tapped.
	 */
	public View createBlogView() {

		View itemView = inflater.inflate(R.layout.blog_detail_item_blog, null);

		TextView content = (TextView) itemView
				.findViewById(R.id.content_text_view);
		TextView name = (TextView) itemView.findViewById(R.id.blog_name_text);
		TextView shopName = (TextView) itemView
				.findViewById(R.id.blog_shop_name_text);
		LinearLayout relay = (LinearLayout) itemView.findViewById(R.id.relay);
		LinearLayout relayLayout = (LinearLayout) itemView
				.findViewById(R.id.relay_layout);
		LinearLayout discuss = (LinearLayout) itemView.findViewById(R.id.stats);

		TextView relayShop = (TextView) itemView
				.findViewById(R.id.relay_shop_text);
		TextView relayName = (TextView) itemView
				.findViewById(R.id.relay_name_text);
		TextView relayContent = (TextView) itemView
				.findViewById(R.id.relay_content_text_view);
		AutoZoomSmallImageView imageView = (AutoZoomSmallImageView) itemView
				.findViewById(R.id.image_view);

		if (blog.getCreateTime() != null) {
			TextView date = (TextView) itemView.findViewById(R.id.date_text);
			date.setText(DateUtils.formatDate(this.blog.getCreateTime()));
		}

		if (this.blog.getRelayBlog() == null) {
			relayLayout.setBackgroundDrawable(null);
			discuss.setVisibility(LinearLayout.GONE);
			content.setVisibility(View.GONE);
			relay.setVisibility(LinearLayout.GONE);

			// relayContent shows the post's own text here because the content view is hidden in
			// this case.
			TextFormatUtils.setClickableFormattedText(this.blog.getContent(), relayContent, true);

			imageView.setImageWorker(imageWorker);
			imageView.setRegion(imageRegion);

			// the image width is only known once the view is laid out
			if (!TextUtils.isEmpty(blog.getPictureUrl()) && imageRegion == 0) {
				imageView
						.getViewTreeObserver()
						.addOnPreDrawListener(new PicturePreDrawListener(this,
								imageView));

				imageView.setImageResource(R.drawable.app_background);
			}
			// Called in both cases; when a listener was added it calls setImageUrl again once the
			// width is known.
			imageView.setImageUrl(blog.getPictureUrl());
		} else {

			relayLayout.setBackgroundResource(R.drawable.homepage_box);
			relayLayout.setOnClickListener(new RelayBlogClickListener(this));
			discuss.setVisibility(LinearLayout.VISIBLE);
			content.setVisibility(View.VISIBLE);
			relay.setVisibility(LinearLayout.VISIBLE);

			TextFormatUtils.setClickableFormattedText(this.blog.getContent(), content, true);

			name.setText(this.blog.getRelayBlog().getCustomer().getName());

			((TextView) discuss.findViewById(R.id.discuss_total_count))
					.setText(new StringBuilder(String.valueOf(this.blog
							.getRelayBlog().getFavoritedCount())).toString());

			((TextView) discuss.findViewById(R.id.comment_text))
					.setText(new StringBuilder(String.valueOf(this.blog
							.getRelayBlog().getCommentCount())).toString());

			((TextView) discuss.findViewById(R.id.support_text))
					.setText(new StringBuilder(String.valueOf(this.blog
							.getRelayBlog().getForwordCount())).toString());

			// false is passed for the forwarded text, true for the post's own text.
			TextFormatUtils.setClickableFormattedText(this.blog.getRelayBlog().getContent(),
					relayContent, false);

			StringBuffer _nameText = new StringBuffer();
			if (blog.getRelayBlog() != null) {
				String impression = "";
				relayContent.setTextColor(context.getResources().getColor(
						R.color.gray_text));

				this.gradeStatus = new StatusFlags();
				// Grade flags come from the forwarded post, not this one.
				this.gradeStatus.setFlags(this.blog.getRelayBlog().getGrade());

				// A shop's post without a shop is headed like any other author's.
				if (blog.getRelayBlog().getCustomer().getType() == 2
						&& this.blog.getRelayBlog().getShop() != null) {
					// The whole header is the shop name plus a full-width colon, set in bold.
					String shopNameTextStr = _nameText.append(
							this.blog.getRelayBlog().getShop().getName())
							.append("：").toString();
					SpannableString spannableString = new SpannableString(
							shopNameTextStr);
					spannableString.setSpan(new StyleSpan(
							Typeface.BOLD), 0,
							shopNameTextStr.length(),
							Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					name.setText(spannableString);
				} else {
					// The first matching grade wins, checked in this order: want to go,
					// recommended, disliked, going now, been to. impression stays empty when none
					// match.
					if (this.gradeStatus.isWantToGo()) {
						impression = "想去";
					} else if (this.gradeStatus.isRecommended()) {
						impression = "推荐";
					} else if (this.gradeStatus.isDisliked()) {
						impression = "讨厌";
					} else if (this.gradeStatus.isDoing()) {
						impression = "正在";
					} else if (this.gradeStatus.isVisited()) {
						impression = "去过";
					}

					// Without a relay shop the shop label falls back to this post's shop; if that
					// is null too it keeps its layout text.
					if (this.blog.getRelayBlog().getShop() == null) {
						_nameText.append(this.blog.getRelayBlog()
								.getCustomer().getName());
						_nameText.append(impression);

						if (this.blog.getShop() != null) {
							shopName.setText(this.blog.getShop().getName());
						}
					} else {
						_nameText.append(this.blog.getRelayBlog()
								.getCustomer().getName());
						_nameText.append(impression);

						String relayShopName = this.blog.getRelayBlog()
								.getShop().getName();
						// An empty or null relay shop name shows as empty text.
						shopName.setText(TextUtils.isEmpty(relayShopName) ? ""
								: relayShopName);
					}

					// Example: author name N with the want-to-go flag gives N followed by that
					// label, all in bold.
					String nameTextStr = _nameText.toString();
					SpannableString spannableString = new SpannableString(
							nameTextStr);
					spannableString.setSpan(new StyleSpan(
							Typeface.BOLD), 0,
							nameTextStr.length(),
							Spanned.SPAN_INCLUSIVE_INCLUSIVE);

					name.setText(spannableString);
				}
			}

			imageView.setImageWorker(imageWorker);
			imageView.setRegion(imageRegion);

			// Same one-time measurement as for the post's own picture, but the listener loads the
			// forwarded post's picture.
			if (!TextUtils.isEmpty(blog.getRelayBlog().getPictureUrl())
					&& imageRegion == 0) {
				imageView
						.getViewTreeObserver()
						.addOnPreDrawListener(
								new RelayPicturePreDrawListener(this,
										imageView));

				imageView
						.setImageResource(R.drawable.app_background);
			}
			imageView.setImageUrl(blog.getRelayBlog().getPictureUrl());
		}
		return itemView;
	}

	/**
	 * Header row; tapping it opens the shop page. The name comes from this post's shop, else the
	 * forwarded post's shop, else empty.
	 */
	public View createShopView() {
		View itemView = inflater.inflate(R.layout.blog_shop_item, null);
		itemView.setOnClickListener(new ShopClickListener(this));

		TextView shopName = (TextView) itemView
				.findViewById(R.id.shop_name_text_view);
		TextView impression = (TextView) itemView
				.findViewById(R.id.shop_impression_text);
		ImageView shopImage = (ImageView) itemView
				.findViewById(R.id.shop_image_view);
		ImageView gradeView = (ImageView) itemView
				.findViewById(R.id.grade_view);
		if (blog.getShop() != null) {
			shopName.setText(blog.getShop().getName());
		} else if (blog.getRelayBlog() != null
				&& blog.getRelayBlog().getShop() != null) {
			shopName.setText(blog.getRelayBlog().getShop().getName());
		} else {
			shopName.setText("");
		}

		// Flags from this post's own grade: the label checks want-to-go, then visited, then doing,
		// and leaves the layout text when none match.
		StatusFlags grade = new StatusFlags();
		grade.setFlags(blog.getGrade());

		if (grade.isWantToGo()) {
			impression.setText("想去");
		} else if (grade.isVisited()) {
			impression.setText("去过");
		} else if (grade.isDoing()) {
			impression.setText("正在");
		}

		// Customer type 2 always gets blog_detail_story_icon whatever the grade; others get
		// recommended, disliked or want-to-go icons in that order, or no icon.
		if (blog.getCustomer().getType() == 2) {
			gradeView.setImageResource(R.drawable.blog_detail_story_icon);
		} else if (grade.isRecommended()) {
			gradeView.setImageResource(R.drawable.blog_detail_tuijian_icon);
		} else if (grade.isDisliked()) {
			gradeView.setImageResource(R.drawable.blog_detail_taoyan_icon);
		} else if (grade.isWantToGo()) {
			gradeView.setImageResource(R.drawable.blog_detail_wan_icon);
		} else {
			gradeView.setVisibility(View.GONE);
		}

		// The avatar URL is the image proxy prefix, then the customer's picture path, then a width
		// of 150; app_background is the fallback.
		if (!TextUtils.isEmpty(blog.getCustomer().getPictureUrl())) {
			StringBuilder url = new StringBuilder();
			url.append(
					"http://img.photoproxy.example/show?"
							+ "src=http://www.blogsite.example:8099/files")
					.append(blog.getCustomer().getPictureUrl()).append("&w=150");
			imageWorker.loadImage(url.toString(), shopImage, R.drawable.app_background);

		} else {
			shopImage.setImageResource(R.drawable.app_background);
		}

		return itemView;
	}

	/**
	 * Returns null when the blog has no reply statuses, which getView uses to treat position 2 as
	 * a comment row. Each non-null status adds one avatar and status icon to status_list.
	 */
	public View createReplyStatusView() {
		RelativeLayout replyStatusLayout = (RelativeLayout) inflater.inflate(
				R.layout.blog_reply_status_item, null);

		LinearLayout replyStatusList = (LinearLayout) replyStatusLayout
				.findViewById(R.id.status_list);

		View itemView = null;

		List<BlogReplyStatus> replyStatuses = blog.getBlogReplyStatuses();

		if (replyStatuses == null || replyStatuses.size() == 0) {
			replyStatusLayout = null;
		} else {
			replyStatusList.setVisibility(View.VISIBLE);

			if (replyStatusList.getChildCount() == 0) {
				for (BlogReplyStatus blogReplyStatus : replyStatuses) {
					if (blogReplyStatus != null) {
						ImageView customerPic = null;

						itemView = inflater.inflate(R.layout.blog_status_reply,
								null);
						customerPic = (ImageView) itemView
								.findViewById(R.id.customer_photo);
						ImageView status = (ImageView) itemView
								.findViewById(R.id.status_pic);
						// Same proxy URL as the header avatar. A non-null return is shown at once;
						// otherwise the default icon stays until DrawableLoadCallback gets the
						// image.
						if (blogReplyStatus.getCustomerPictureUrl() != null) {

							StringBuilder url = new StringBuilder();
							url.append(
									"http://img.photoproxy.example/show?src=http://www.blogsite.example:8099/files")
									.append(blogReplyStatus
											.getCustomerPictureUrl())
									.append("&w=150");
							Drawable drawable = imageLoader.loadDrawable(
									url.toString(), customerPic,
									new DrawableLoadCallback(this));
							if (drawable != null) {
								customerPic.setImageDrawable(drawable);
							} else {
								customerPic
										.setImageResource(R.drawable.mydiscuss_default_icon);
							}
						} else {
							customerPic
									.setImageResource(R.drawable.mydiscuss_default_icon);
						}
						// Status 16 picks one icon whatever the advise value; otherwise advise 1,
						// 2 or anything else picks among the other three.
						if (blogReplyStatus.getStatus() == 16) {
							status.setImageResource(R.drawable.blog_status_wanqu);
						} else {
							if (blogReplyStatus.getAdvise() == 1) {
								status.setImageResource(R.drawable.blog_status_tuijian);
							} else if (blogReplyStatus.getAdvise() == 2) {
								status.setImageResource(R.drawable.blog_status_taoyan);
							} else {
								status.setImageResource(R.drawable.blog_status_qule);
							}
						}

						// Null entries are skipped, so the list can have fewer children than there
						// are statuses.
						replyStatusList.addView(itemView);
					}
				}
			}
		}

		return replyStatusLayout;
	}
}
