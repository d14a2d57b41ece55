/*
 * Builds the rows of a list for one blog post that carries a shop offer. Row 0 is a shop header,
 * row 1 is the offer card, and every later row is one comment from items, shifted by
 * commentOffset. getView inflates a fresh view for each position and never reuses recycledView.
 * The offer card wires its button to JoinClickListener, BuyClickListener or no listener, based on
 * the offer's price and ended flag. ImagePreDrawListener writes back into imageWidth, so once the
 * picture width has been measured, later offer cards reuse it.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

import app.logging.DataConverter;

import java.util.List;

/**
 * Helper listeners and callbacks in this package read the package-private fields directly, so
 * renaming or hiding them breaks those classes.
 */
public class BlogDetailAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Used to start activities and to load resources; ReplyClickListener2 also casts it to
	 * Activity.
	 */
	Context context = null;
	/**
	 * Holds Comment objects; positions 0 and 1 do not read from it.
	 */
	List items;
	/**
	 * Must be a ShopYouhuiDetailActivity, because createActivityView casts it to that type.
	 */
	Activity activity = null;
	com.pellevel.honeycomb.serializable.bean.Activity activityBean ;
	Blog blog = null;
	private ImageLoader imageLoader = new ImageLoader();
	private ImageLoader asyncImageLoader = ImageLoader.getInstance();
	private int[] location = new int[2];
	// the first two rows are the shop header and the activity, comments follow
	int commentOffset = 2;
	/**
	 * Zero means the offer picture has not been measured yet; ImagePreDrawListener fills it in
	 * from the laid-out view.
	 */
	int imageWidth = 0;

	private ImageCache bitmapCache;
	private com.pellevel.honeycomb.utils.image.ImageLoader imageWorker;

	private int thumbSize;

	/**
	 * Builds one thumbnail pipeline for the offer picture: a ThumbnailLoader sized to
	 * blog_thumbs_size, backed by a memory and disk cache named "blogthumbs".
	 */
	public BlogDetailAdapter2(Context context, List items, Activity activity,com.pellevel.honeycomb.serializable.bean.Activity activityBean,
			Blog blog) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.activity = activity;
		this.blog = blog;
		this.activityBean = activityBean;

		thumbSize = context.getResources().getDimensionPixelSize(
				R.dimen.blog_thumbs_size);
		DiskCache cacheParams = new DiskCache(
				context, "blogthumbs");
		// Gives the memory cache 25 percent of the share that DiskCache computes from the context.
		cacheParams.setMemCacheSizePercent(context, 25.0f / 100);
		bitmapCache = new ImageCache(cacheParams);

		imageWorker = new ThumbnailLoader(context, thumbSize);
		imageWorker.setLoadingImage(R.drawable.blog_image_default);
		imageWorker.setImageCache(bitmapCache);

	}

	/**
	 * Inflates a new offer card on each call and fills it from activityBean and blog; the picture
	 * and the button are set up only when the offer has a picture URL.
	 */
	public View createActivityView() {
		View convertView = inflater.inflate(R.layout.shop_detail_item_3, null);

		TextView introText = (TextView) convertView.findViewById(R.id.intro);
		TextView itemsText = (TextView) convertView
				.findViewById(R.id.blog_items_1);
		TextView learnmoreBtn = (TextView) convertView
				.findViewById(R.id.blog_link_1);
		learnmoreBtn.getPaint().setFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
		learnmoreBtn.getPaint().setAntiAlias(true);
		learnmoreBtn.setOnClickListener(new YouhuiClickListener(this));

		TextView itemsDuetime = (TextView) convertView
				.findViewById(R.id.blog_due);

		ImageView imageArea = (ImageView) convertView
				.findViewById(R.id.shopzone_picturearea);
		TextView timeText = (TextView) convertView.findViewById(R.id.time);
		timeText.setText(DateUtils.formatDateTime(blog.getCreateTime()));
		TextFormatUtils.setFormattedText(activityBean.getIntro(), introText);
		if (!TextUtils.isEmpty(activityBean.getItemName())) {
			itemsText.setVisibility(View.VISIBLE);
			itemsText.setText("组合：" + activityBean.getItemName());
		} else {
			itemsText.setVisibility(View.GONE);
		}

		// Keeps only the first ten characters of the formatted expiry, so formatDate must return
		// at least ten characters or substring throws.
		itemsDuetime.setText("有效期至："
				+ DataConverter.formatDate(activityBean.getExpireTime()).substring(0, 10));
		
		
		if (activityBean.getPictureUrl() != null) {
			
			((AutoZoomSmallImageView)imageArea).setImageWorker(imageWorker);
			((AutoZoomSmallImageView)imageArea).setRegion(imageWidth);
			
			// width is not known before the first layout, so measure it before drawing
			if (!TextUtils.isEmpty(blog.getPictureUrl()) && imageWidth == 0) {
				imageArea.getViewTreeObserver().addOnPreDrawListener(
						new ImagePreDrawListener(this, imageArea));

				((AutoZoomSmallImageView) imageArea).setImageResource(R.drawable.app_default_account);

			}
			((AutoZoomSmallImageView)imageArea).setImageUrl(activityBean
					.getPictureUrl());
			
		
			
			
			// A price of "0" or an ended flag of 1 selects the non-paying branch. A free, live
			// offer gets the join action, and an ended offer only gets its button text changed.
			// getPrice must not be null here.
			if (activityBean.getPrice().equals("0") || activityBean.getEnded() == 1) {
				
				if (activityBean.getEnded() != 1) {
					Button buyBtn = (Button) convertView
							.findViewById(R.id.join_btn);
					buyBtn.setOnClickListener(new JoinClickListener(this));
				}else if(activityBean.getEnded() == 1){
					Button buyBtn = (Button) convertView
							.findViewById(R.id.join_btn);
					buyBtn.setText("已下架");
				}
			} else {
				// A paid offer shows its price on the button, for example price "20" gives the
				// label "购买：20元", and the click goes to BuyClickListener.
				String priceText = "购买：" + activityBean.getPrice() + "元";
				Button buyBtn = (Button) convertView.findViewById(R.id.join_btn);
				buyBtn.setText(priceText);

				buyBtn.setOnClickListener(new BuyClickListener(this));

			}

		}

		((ShopYouhuiDetailActivity) activity).bindBlogActions(activity, blog);

		return convertView;
	}

	/**
	 * Inflates the shop header. Tapping anywhere on it opens the shop, and the shop picture comes
	 * from the shared async loader, or a rounded default image is shown.
	 */
	public View createShopView() {
		View convertView = inflater.inflate(R.layout.shop_detail_pager_1, null);
		convertView.setOnClickListener(new ShopClickListener2(this));

		TextView shopName = (TextView) convertView
				.findViewById(R.id.shop_name);
		ImageView shopPicture = (ImageView) convertView
				.findViewById(R.id.shopdetail_picture);
		ImageView flagImg = (ImageView) convertView
				.findViewById(R.id.shop_flag);

		if (blog.getShop() != null) {
			shopName.setText(blog.getShop().getName());
		}

		flagImg.setImageResource(R.drawable.category_3);
		if (blog.getShop() != null && blog.getShop().getPictureUrl() != null) {
			// loadDrawable returns a drawable right away only when it already has one; otherwise
			// it returns null and ShopImageCallback sets the picture later.
			Drawable picture = asyncImageLoader
					.loadDrawable(
							"http://img.imageproxy.example/show?src=http://www.appserver.example:8099/files"
									+ blog.getShop().getPictureUrl() + "&w="
									+ "150", shopPicture,
							new ShopImageCallback(this));
			if (picture != null) {
				shopPicture.setImageDrawable(picture);
			} else {
				shopPicture.setImageDrawable(BitmapUtils.loadRoundedDrawable(
						context, R.drawable.shop_default_picture, 30));
			}
		} else {
			shopPicture
					.setImageDrawable(BitmapUtils.loadRoundedDrawable(context,
							R.drawable.shop_default_picture, 30));
		}

		return convertView;
	}

	@Override
	public int getCount() {

		// Adds the two fixed rows to the comment count, so 3 comments give 5 rows and an empty
		// list still gives 2.
		return items.size() + commentOffset;
	}

	@Override
	public Object getItem(int position) {
		// Indexes items by the raw position, without subtracting commentOffset.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View recycledView, ViewGroup parent) {
		View convertView = null;
		if (position == 0) {
			convertView = createShopView();
		} else if (position == 1) {
			convertView = createActivityView();
		} else {
			convertView = inflater.inflate(R.layout.detail_comment_list_item,
					null);

			// A non-null relay customer means the comment answers someone, so the header shows
			// both names joined by " 回复 ".
			if (((Comment) items.get(position - commentOffset)).getRelayCustomer() != null) {

				((TextView) convertView
						.findViewById(R.id.comment_createdlist)).setText(((Comment) items.get(position - commentOffset))
						.getCustomer().getName()
						+ " 回复 "
						+ ((Comment) items.get(position - commentOffset)).getRelayCustomer().getName());

			} else {

				((TextView) convertView
						.findViewById(R.id.comment_createdlist)).setText(((Comment) items.get(position - commentOffset))
						.getCustomer().getName());
			}

			// no reply button on the user's own comments
			if (((Comment) items.get(position - commentOffset)).getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId()))
					{
				((ImageButton) convertView.findViewById(R.id.reply_btn))
						.setVisibility(View.GONE);
			} else {
				((ImageButton) convertView.findViewById(R.id.reply_btn))
						.setOnClickListener(new ReplyClickListener2(this,position));
			}

			((TextView) convertView
					.findViewById(R.id.shopdetail_item_time1))
					.setText(((Comment) items.get(position - commentOffset)).getContent());

			((TextView) convertView
					.findViewById(R.id.comment_time)).setText(DateUtils
					.formatRelativeTime(((Comment) items.get(position - commentOffset))
							.getCreateTime()));

		}
		return convertView;
	}

}
