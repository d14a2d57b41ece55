/*
 * Binds Blog rows of a ListView built on SimpleAdapter. bindValue derives a display value for each
 * child view id from a Blog. setViewValue then applies those values, loads avatars and thumbnails
 * through one shared cached loader, and attaches click listeners. Which listeners the action
 * buttons get depends on the host activity, because on the user guide screen they all go to guide
 * handlers. showPopup opens an action popup beside a row button and stores that row's Blog in a
 * field. onClick and updateCountsFromResult read that field, so they only make sense after a
 * showPopup call.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.BlogReplyStatus;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.StatusFlags;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;
import com.pellevel.honeycomb.widget.OverlayImageView;
import com.pellevel.honeycomb.widget.TestImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BlogListAdapter implements View.OnClickListener, SimpleAdapter.ViewBinder, ViewValueBinder{

	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	/**
	 * Backing rows; showPopup indexes this list by list position minus one, so its order must
	 * match the adapter's rows.
	 */
	List blogs;
	ListView listView;
	private ImageLoader imageLoader= ImageLoader.getInstance();
	Context context=null;
    /**
     * Single action popup; showPopup checks whether it is showing to decide between building a new
     * one and dismissing it.
     */
    PopupWindow popupWindow;
    /**
     * Blog of the row whose popup was last opened; updateCountsFromResult increments its counters.
     */
    Blog blog;
    /**
     * Reused buffers that getLocationInWindow and getLocationOnScreen fill in showPopup.
     */
    int[] windowLocation = new int[2];
	int[] screenLocation = new int[2];
    int blogType = 0;
    /**
     * Random value that the constructor keeps in the range 100 to 9999.
     */
    public int randomId=0;
    /**
     * Width of the main picture view. It stays zero until RegionLayoutListener records the first
     * laid-out width, and later rows reuse that width.
     */
    int imageWidth =0;
    /**
     * Region given to relay blog pictures; while it is zero, setViewValue registers a pre-draw
     * listener on that view.
     */
    int imageRegion =0;
    //获取图片缓存处理类
    private com.pellevel.honeycomb.utils.ImageCache blogImageCache;
    //获取缩略图尺寸
    private int thumbnailSize;
    //获取图片并缓存
    private ImageCache imageCache;
    //获取图片加载类
    private com.pellevel.honeycomb.utils.image.ImageLoader imageWorker;
    
    /**
     * Created once on the user guide screen and installed on the list; the null check stops
     * repeated binds from replacing it.
     */
    private AdapterView.OnItemClickListener itemClickListener = null;

	public BlogListAdapter() {
	}

	/**
	 * Context must be an Activity, because the listener setup and popup code cast it.
	 */
	public BlogListAdapter(Context context, View.OnClickListener listener, List list, ListView listView) {
		
		this.context=context;
		inflater = LayoutInflater.from(this.context);
		clickListener = listener;
    	blogs=list;
    	this.listView=listView;
    	
    	Random random=new Random(System.currentTimeMillis()); 
		
		// randomId starts at 0, so the loop runs at least once and repeats until a draw is 100 or
		// more; a draw of 42 is discarded.
		while(randomId<100){
			 randomId=random.nextInt(10000);
		}

        //初始化图片缓存处理类
        blogImageCache = new com.pellevel.honeycomb.utils.ImageCache();
        
        //获取缩略图尺寸
        thumbnailSize = this.context.getResources().getDimensionPixelSize(R.dimen.dimen_000f);
        // Thumbnail disk cache named blogthumbs, with 0.25 passed as its memory cache share.
        DiskCache diskCache = new DiskCache(this.context, "blogthumbs");
        diskCache.setMemCacheSizePercent(this.context, 0.25F);
        imageCache = new ImageCache(diskCache);
        // One loader, sized to the thumbnail dimension, serves the avatars and both picture views
        // of every row.
        imageWorker = new ThumbnailLoader(this.context, thumbnailSize);
	     // Set placeholder Bitmap for ImageViews set up with ImageWorker
	     imageWorker.setLoadingImage(R.drawable.photo_loading);
	     // Set up cache
	     imageWorker.setImageCache(imageCache);
	}


    /**
     * Returns true only when the host activity is the user guide screen. In that case the view
     * gets ActionClickListener and the caller skips its normal listener. Throws ClassCastException
     * if context is not an Activity.
     */
    private boolean setupUserGuideClick(View v) {
    	boolean isUserGuidePage = false;
    	ComponentName componentName = ((Activity) context).getComponentName();
    	String className = componentName.getClassName();
    	if (className.equals("com.pellevel.honeycomb.activity.UserGuideActivity")) {
    		if(itemClickListener==null){
    			itemClickListener= new PopupItemClickListener(this);
    			listView.setOnItemClickListener(itemClickListener);
    		}
			v.setOnClickListener(new ActionClickListener(BlogListAdapter.this));
			isUserGuidePage = true;
		}
		return isUserGuidePage;
	}
    
    /**
     * Compares the host activity's class name so that the favourite button can pick the collection
     * list variant of its listener.
     */
    private boolean isCollectListPage(View v){
    	ComponentName componentName = ((Activity) context).getComponentName();
    	String className = componentName.getClassName();
    	return className.equals("com.pellevel.honeycomb.activity.home.HomeMyCollectListActivity");
    }

    //获取图片缓存类
    public ImageCache getImageCache() {
		return this.imageCache;
	}

    //为不同View返回要绑定的数据
	@Override
	public Object bindValue(View view, Object data) {
		// Stays null for ids not listed below, and for the customer label when the customer type
		// is not 2.
		Object value = null;
		
		switch (view.getId()) {
		case R.id.shop_category_view://shopCategory
		{
			// Looks the shop category up in the shared category name map; no shop or no mapping
			// gives an empty string.
			String categoryName = ((Blog) data).getShop() == null ? null : (String) UserDataManager.getInstance().getCategoryNameMap().get(((Blog) data).getShop().getCategory());
			if(categoryName==null){
				categoryName="";
			}
			value = categoryName;
			break;
		}
		case R.id.blain_tv_time://blog.createTime
			value = DateUtils.formatRelativeTime(((Blog) data).getCreateTime());
			break;
		case R.id.customer_user_view://customer.user
			// Customer type 2 switches the parent background and sets the certified label. Other
			// types only reset the background, so a recycled row does not keep the type 2 look.
			if(((Blog) data).getCustomer().getType() == 2){
				((View)view.getParent()).setBackgroundResource(R.drawable.bg_name3);
				value="认证商户";
			}else{
				((View)view.getParent()).setBackgroundResource(R.drawable.bg_name);
			}
			break;
		case R.id.blain_iv_bigicon:
		case R.id.blain_iv_smailicon:
			// Both icons receive the whole Blog, and setViewValue reads its fields.
			value = data;
			break;
		case R.id.blain_tv_fengwentype:
		{
            // Made visible first because a recycled row may have been hidden. Grade flags are
            // checked in the order want-to-go, doing, visited, and when none is set the view is
            // hidden.
            view.setVisibility(View.VISIBLE);
			StatusFlags statusFlags = new StatusFlags();
            int grade = ((Blog) data).getGrade();
            statusFlags.setFlags(grade);
			if(statusFlags.isWantToGo()){
				value="想去";
			}else if(statusFlags.isDoing()){
				value="正在";
			}else if(statusFlags.isVisited()){
				value="去过";
			}else{
				view.setVisibility(View.GONE);
				value="";
			}
			break;
		}
		case R.id.blain_tv_fengwenshopname://shop name
		{
			String name;
			// A plain blog shows its own shop name and a relay shows the relayed shop's name; a
			// relay without a shop gets an empty span below.
			if(((Blog) data).getRelayBlog() == null && ((Blog) data).getShop() != null){
				name = ((Blog) data).getShop().getName();
			}else if(((Blog) data).getRelayBlog() != null && ((Blog) data).getRelayBlog().getShop() != null){
				name = ((Blog) data).getRelayBlog().getShop().getName();
			}else{
				name = "";
			}
			if(((Blog) data).getRelayBlog() != null && ((Blog) data).getRelayBlog().getShop() == null){
				value = new SpannableString("");
				break;
			}
			SpannableString shopName = new SpannableString(name);
			shopName.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.color_0018)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			value = shopName;
			break;
		}
		case R.id.blain_iv_pic:
			// While the width is unknown, a layout listener is added to fill imageWidth. This view
			// still gets the current value of zero here, and the listener re-applies the real
			// width later.
			if (imageWidth == 0) {
				view.getViewTreeObserver().addOnGlobalLayoutListener(new RegionLayoutListener(this, view));
			}
			((AutoZoomSmallImageView)view).setImageWorker(imageWorker);
			((AutoZoomSmallImageView)view).setRegion(imageWidth);
			((AutoZoomSmallImageView)view).setBlogImageCache(blogImageCache);
			break;
		case R.id.blain_tv_content://content
		{
			String content = ((Blog) data).getContent();
			StringBuffer showContent = new StringBuffer();
			// Relays and empty posts lose their padding and background. Empty content also hides
			// the view and leaves value null.
			if(((Blog) data).getRelayBlog() != null || TextUtils.isEmpty(((Blog) data).getContent())){
				view.setPadding(0, 0, 0, 0);
				view.setBackgroundDrawable(null);
				if(TextUtils.isEmpty(((Blog) data).getContent())){
					view.setVisibility(View.GONE);
					break;
				}
			}else{
				view.setPadding(10, 10, 10, 10);
			}
			view.setVisibility(View.VISIBLE);
			break;
		}
		case R.id.blain_tv_zname://parentcontent
		{
			StringBuffer comment = new StringBuffer();
			
			 // Hidden when the relayed blog's customer is type 2, although a span is still built
			 // for that case below.
			 if(((Blog) data).getRelayBlog() != null && ((Blog) data).getRelayBlog().getCustomer().getType()==2){
				 view.setVisibility(View.GONE);
			}else{
				view.setVisibility(View.VISIBLE);
			} 	
			
			if(((Blog) data).getRelayBlog() != null){
				StatusFlags statusFlags = new StatusFlags();
	            int grade = ((Blog) data).getRelayBlog().getGrade();
	            statusFlags.setFlags(grade);
				SpannableString spanText;
				// Type 2 relays show the relayed shop name in bold followed by a full-width colon.
				// Other relays show the author's name plus the first status that matches, checked
				// in fixed priority order.
				if(((Blog) data).getRelayBlog().getCustomer().getType()==2){
					String shopname = comment.append(((Blog) data).getRelayBlog().getShop().getName()).append("：").toString();
					spanText = new SpannableString(shopname);
					spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, shopname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}else{
		            String status = null;
		            if(statusFlags.isWantToGo()){
		            	status="想去";
		    		}else if(statusFlags.isRecommended()){
		    			status="推荐";
		    		}else if(statusFlags.isDisliked()){
		    			status="讨厌";
		    		}else if(statusFlags.isDoing()){
		    			status="正在";
		    		}else if(statusFlags.isVisited()){
		    			status="去过";
		    		}else{
		    			status="";
		    		}
					
					if(((Blog) data).getRelayBlog().getShop() == null){
						comment.append(((Blog) data).getRelayBlog().getCustomer().getName());
						comment.append(status);
					}else{
						comment.append(((Blog) data).getRelayBlog().getCustomer().getName());	
						comment.append(status);
					}
					String textblog = comment.toString();
					spanText = new SpannableString(textblog);
					spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, textblog.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				value = spanText;
				break;
			}
			// Blogs that are not relays hide this view and pass an empty span.
			view.setVisibility(View.GONE);
			value = new SpannableString("");
			break;
		}
		case R.id.blain_iv_zpic:
			((AutoZoomSmallImageView)view).setImageWorker(imageWorker);
			((AutoZoomSmallImageView)view).setRegion(imageRegion);
			((AutoZoomSmallImageView)view).setBlogImageCache(blogImageCache);
			break;
		case R.id.forward_move_view:
			// Shown only when the blog has reply statuses and a positive comment count; the bound
			// value is an empty string.
			if(((Blog)data).getBlogReplyStatuses().size()>0&&((Blog)data).getCommentCount()>0){
				view.setVisibility(View.VISIBLE);
			}else{
				view.setVisibility(View.GONE);
			}
			value=new String();
			break;
		case R.id.blog_createtime://blog.createTime
		case R.id.blog_list_item_time_info_text:
		case R.id.item_reviewtime:
		case R.id.ctime:
			value = DateUtils.formatRelativeTime(((Blog) data).getCreateTime());
			break;
		case R.id.blain_tv_response_text://moreforward
		{
			// Sums comments, forwards and favourites, and caps the text. For example, 50+40+20=110
			// gives 99+, while 30+5+0 gives 35.
			int total = ((Blog)data).getCommentCount()+((Blog)data).getForwordCount()+((Blog)data).getFavoritedCount();
			if((((Blog)data).getCommentCount()+((Blog)data).getForwordCount()+((Blog)data).getFavoritedCount())>99){
				value="99+";
			}else {
				value=String.valueOf(total);
			}
			break;
		}
		case R.id.blog_list_item_distance_text:
		{
			int distance =  ((Blog) data).getDistance();
			view.setVisibility(View.VISIBLE);
			// Under 1000 the distance shows as whole metres, so 999 gives 999m. Otherwise it is
			// divided as a double, so 1500 gives 1.5Km and 2000 gives 2.0Km.
			if (distance < 1000) {
				value = distance + "m";
			} else {
				value = (distance * 1.0 / 1000) + "Km";
			}
			break;
		}
		case R.id.blog_toname_view://toname
			// The relayed shop's name wins over the blog's own shop, each with a trailing colon;
			// with no shop the value is an empty string.
			if(((Blog) data).getRelayBlog() != null && ((Blog) data).getRelayBlog().getShop() != null){
				value = ((Blog) data).getRelayBlog().getShop().getName()+":";
			}else if(((Blog) data).getShop() != null){
				value = ((Blog) data).getShop().getName()+":";
			}else{
				value="";
			}
			break;
		default:
			break;
		}
		
		return value;
	}

    //重写绑定类ViewBinder的方法，为不同View绑定适配器
	@Override
	public boolean setViewValue(View view, Object data, String text) {
		// True means the view is fully bound here; false leaves it to the adapter's default
		// binding.
		boolean result = false;
		
		switch (view.getId()) {
		case R.id.blai_tv_whereorwho:
		case R.id.blain_tv_fengwenshopname:
		{
			ViewGroup.LayoutParams layoutParams = ((TextView) view).getLayoutParams();
			// -1 is MATCH_PARENT, so the name text spans the full row width.
			layoutParams.width = -1;
			view.setLayoutParams(layoutParams);
			((TextView) view).setText((SpannableString) data);
			result = true;
			break;
		}
		case R.id.blain_iv_author_photo://userphoto
			// A nonempty path is appended to the image service prefix and handed to the shared
			// loader; otherwise the default photo is shown.
			if(data!=null && !TextUtils.isEmpty((CharSequence)data)){
				String url = "http://img.cdn-host.example/150/www.files-host.example:8099/files"+ (String)data;
				imageWorker.loadImage(url, (ImageView) view);
			}else{
				((OverlayImageView) view).setImageResource(R.drawable.bg_photo2);
			}
			// Both branches return true; the guide check only decides which click listener is
			// installed.
			if (setupUserGuideClick(view)) {
				result = true;
			} else {
				view.setOnClickListener(new BlogAuthorClickListener(BlogListAdapter.this));
				result = true;
			}
			break;
		case R.id.blain_iv_bigicon://blog status icon
			// Icon priority is an activity id other than 0 and -1, then status 16, then advise 1,
			// then advise 2; anything else hides the icon.
			if(((Blog) data).getActivityId() != -1L && ((Blog) data).getActivityId() != 0L){
				((ImageView) view).setVisibility(View.VISIBLE);
				((ImageView) view).setImageResource(R.drawable.ico_hui);
			}else if(((Blog) data).getStatus() == 16){
				((ImageView) view).setVisibility(View.VISIBLE);
				((ImageView) view).setImageResource(R.drawable.ico_wish);
			}else if(((Blog) data).getAdvise() == 1){
				((ImageView) view).setVisibility(View.VISIBLE);
				((ImageView) view).setImageResource(R.drawable.ico_like);
			}else if(((Blog) data).getAdvise() == 2){
				((ImageView) view).setVisibility(View.VISIBLE);
				((ImageView) view).setImageResource(R.drawable.ico_unlike);
			}else{
				((ImageView) view).setVisibility(View.GONE);
			}
			result = true;
			break;
		case R.id.blain_iv_smailicon:
			result = true;
			break;
		case R.id.blain_iv_pic:
			// Only while imageWidth is still zero, a pre-draw listener waits for the view's size
			// and a placeholder is shown. Returning false passes the path on to default binding.
			if (!TextUtils.isEmpty((CharSequence) data) && imageWidth == 0) {
				ViewTreeObserver vtObserver = view.getViewTreeObserver();  
				vtObserver.addOnPreDrawListener(new ThumbPreDrawListener(this, view, data));  
				((AutoZoomSmallImageView)view).setImageResource(R.drawable.bg_photo2);
			}
			result = false;
			break;
		case R.id.blain_tv_content://content
			TextFormatUtils.setClickableFormattedText((String) data, ((TextView)view), false);
			result = true;
			break;
		case R.id.blain_ll_zlayout:
			if (data != null) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
			result = true;
			break;
		case R.id.blain_tv_zname://parentcontent
			if (data instanceof SpannableString) {
				((TextView) view).setText((SpannableString) data);
			}
			result = true;
			break;
		case R.id.blain_tv_zcontent:
			TextFormatUtils.setClickableFormattedText((String) data, ((TextView)view), false);
			result = true;
			break;
		case R.id.blain_iv_zpic://relay blog image
			// Same deferral as the main picture, keyed on imageRegion and using
			// ImagePreDrawListener2.
			if (!TextUtils.isEmpty((CharSequence) data) && imageRegion == 0) {
				ViewTreeObserver vtObserver = view.getViewTreeObserver();  
				vtObserver.addOnPreDrawListener(new ImagePreDrawListener2(this, view, data));  
				((AutoZoomSmallImageView)view).setImageResource(R.drawable.bg_photo2);
			}
			result = false;
			break;
		case R.id.forward_comment_view:
		{
			List<BlogReplyStatus> userCollectStatus = ((List<BlogReplyStatus>) data);
			LinearLayout show = (LinearLayout)view;
			// A null or empty list hides the strip. Otherwise the strip is rebuilt from scratch,
			// because recycled rows still hold the views of earlier rows.
			if(userCollectStatus==null||userCollectStatus.size()==0){
				show.setVisibility(View.GONE);
			}else{
				show.setVisibility(View.VISIBLE);
				show.removeAllViews();
		        if (show.getChildCount() == 0) {
		            for (Iterator<BlogReplyStatus> iter = userCollectStatus.iterator(); iter.hasNext();) {
		            	BlogReplyStatus collectStatus = iter.next();
	                    if (collectStatus != null) {
	                        View photoView = ((Activity) context).getLayoutInflater().inflate(R.layout.test_item_photo, null);
	                        TestImageView photo = (TestImageView) photoView.findViewById(R.id.test_item_photo_image);
	                        ImageView statusView = (ImageView) photoView.findViewById(R.id.test_item_photo_status);
	                        String path = collectStatus.getCustomerPictureUrl();
	                        if (path != null) {
	                            // When loadDrawable returns null, the placeholder picture is set
	                            // in its place.
	                            Drawable drawable = imageLoader.loadDrawable("http://img.cdn-host.example/show?src="+ "http://www.files-host.example:8099/files"+path+"&w=150", photo, new BlogImageLoadCallback(this));
	                            if (drawable != null) {
	                                photo.setImageDrawable(drawable);
	                            } else {
	                                photo.setImageResource(R.drawable.pic_use60);
	                            }
	                        } else {
	                            photo.setImageResource(R.drawable.pic_use60);
	                        }
	                        // Badge priority is status 16, then advise 1, then advise 2, and
	                        // otherwise the history badge.
	                        if (collectStatus.getStatus() == 16) {
	                        	statusView.setImageResource(R.drawable.ico_wish_sm);
	                        } else if(collectStatus.getAdvise() == 1) {
	                        	statusView.setImageResource(R.drawable.ico_like_sm);
	                        }else if(collectStatus.getAdvise() == 2) {
	                        	statusView.setImageResource(R.drawable.ico_unlike_sm);
	                        }else{
	                        	statusView.setImageResource(R.drawable.ico_history_sm);
	                        }
	                        show.addView(photoView);
	                    }
	            	}
		        }
			}
			result = true;
			break;
		}
		case R.id.forward_move_view:
			result = true;
			break;
		case R.id.blain_ll_comments:
		{
			List<Comment> comments = (List<Comment>) data;
			
			// All three slots are hidden first so that a recycled row with fewer comments keeps no
			// stale entries. For example, two comments show only slots one and two.
			if (comments != null && comments.size() > 0) {	
				
				view.findViewById(R.id.blog_detail_comment_item1).setVisibility(View.GONE);
				view.findViewById(R.id.blog_detail_comment_item2).setVisibility(View.GONE);
				view.findViewById(R.id.blog_detail_comment_item3).setVisibility(View.GONE);
				
				for(Comment comment : comments){
					// indexOf maps each comment to a slot. Entries after the third leave thread
					// null and are skipped by the range check below.
					int position = comments.indexOf(comment);
					
					View thread = null;
					switch (position) {
					case 0:
						thread = view.findViewById(R.id.blog_detail_comment_item1);
						thread.setVisibility(View.VISIBLE);
						break;
					case 1:
						thread = view.findViewById(R.id.blog_detail_comment_item2);
						thread.setVisibility(View.VISIBLE);
						break;
					case 2:
						thread = view.findViewById(R.id.blog_detail_comment_item3);
						thread.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}
				
					if (position > -1 && position < 3) {
						TextView customerView = (TextView) thread.findViewById(R.id.blog_detail_thread_user_txt);
						TextView commentView = (TextView) thread.findViewById(R.id.blog_detail_thread_content_txt);
						TextFormatUtils.setClickableFormattedText(comment.getContent(), commentView, false);
						// With a relay customer the label reads name, reply marker, other name and
						// a full-width colon; without one it is the name and a colon.
						if (comment.getRelayCustomer() != null) {
							customerView.setText(comment.getCustomer().getName()+"回复"+comment.getRelayCustomer().getName()+"：");
						} else {
							customerView.setText(comment.getCustomer().getName() + ":");
						}
					}	
				}
			}else{
				view.findViewById(R.id.blog_detail_comment_item1).setVisibility(View.GONE);
				view.findViewById(R.id.blog_detail_comment_item2).setVisibility(View.GONE);
				view.findViewById(R.id.blog_detail_comment_item3).setVisibility(View.GONE);
			}
			//设置-组件点击事件
			if (setupUserGuideClick(view)) {
				result = true;
			} else {
				view.setOnClickListener(new CommentClickListener(BlogListAdapter.this, view));
				result = true;
			}
			break;
		}
		case R.id.blait_rl_response:
		case R.id.blain_ll_zfbtn:
			// Outside the guide screen, the response and forward buttons open the action popup
			// through PopupClickListener.
			if(!setupUserGuideClick(view)){//根据当前界面,判断点击事件
				view.setOnClickListener(new PopupClickListener(BlogListAdapter.this, view));
				result = true;
			}else {
				result = true;
			}
			break;
		case R.id.popup_favorite_view:
		case R.id.blain_ll_scbtn://the row's favourite button
			if(!setupUserGuideClick(view)){//根据当前界面,判断点击事件
			
				// On the collection list screen the favourite button uses FavoriteClickListener2
				// instead of FavoriteClickListener.
				if(isCollectListPage(view)){
					view.setOnClickListener(new FavoriteClickListener2(BlogListAdapter.this, view));
				}else{
					view.setOnClickListener(new FavoriteClickListener(BlogListAdapter.this, view));
				}
				result = true;
			}else {
				result = true;
			}
			break;
		case R.id.blog_forward_view:
			if(!setupUserGuideClick(view)){//根据当前界面,判断点击事件
				view.setOnClickListener(new ReplyClickListener(BlogListAdapter.this, view));
				result = true;
			}else {
				result = true;
			}
			break;
		case R.id.blain_iv_pinglun://guide
			// Data is the comment count as an Integer. More than three shows the indicator;
			// otherwise INVISIBLE keeps its space in the layout.
			if((Integer)data>3){
				view.setVisibility(View.VISIBLE);
			}else{
				view.setVisibility(View.INVISIBLE);
			}
			result = true;
			break;
		case R.id.blain_tv_morecomment://总评论个数
			// Shows how many comments exist beyond the three shown inline. For example, 7 puts 4
			// in the label, and three or fewer hides the view.
			if((Integer)data>3){
				view.setVisibility(View.VISIBLE);
				StringBuffer commentsCount = new StringBuffer();

				commentsCount.append("显示更多").append((Integer)data-3).append("条评论");
				((TextView)view).setText(commentsCount.toString());
			}else{
				view.setVisibility(View.GONE);
			}
			result = true;
			break;
		default:
			result = false;
			break;
		}
    	
		return result;
	}

	/**
	 * Shows the guide's prompt dialog; the positive button goes to RegisterDialogListener and the
	 * negative button to LoginDialogListener.
	 */
	public void showReplyDialog(View v) {
		RegisterDialogListener positiveListener
        = new RegisterDialogListener(BlogListAdapter.this);
		LoginDialogListener negativeListener
        = new LoginDialogListener(BlogListAdapter.this);
    DialogUtils.showMessageDialogIds(context, R.string.ug_click_text_str, R.string.ug_click_leftbtn_str,
            R.string.ug_click_rightbtn_str, positiveListener, negativeListener);
	}
	

/**
 * Toggles the row action popup. If none is showing, it builds one and places its panel beside v;
 * otherwise it dismisses the current popup. The row's Blog is recorded first in both cases.
 */
public void showPopup(final View v, boolean onInStore, int locationY) {
	// Position minus one skips a header row ahead of the first blog; this Blog is what onClick and
	// updateCountsFromResult later use.
	blog=(Blog) (blogs).get(listView.getPositionForView(v)-1);
    if (popupWindow == null || !popupWindow.isShowing()) {
    	View popupView = ((Activity)context).getLayoutInflater().inflate(R.layout.blog_item_popup, null);
        RelativeLayout popupInstore = (RelativeLayout)popupView.findViewById(R.id.popup_instore_view);
        TextView instore = (TextView)popupView.findViewById(R.id.popup_instore_txt_view);
        
        // The label names the blog's shop, or else the relayed blog's shop; with neither, it keeps
        // the layout's own text.
        if(((Blog) (blogs).get(listView.getPositionForView(v)-1)).getShop() != null){
        	instore.setText("对  \""+((Blog) (blogs).get(listView.getPositionForView(v)-1)).getShop().getName() + "\"");
		}else if(((Blog) (blogs).get(listView.getPositionForView(v)-1)).getRelayBlog() != null && ((Blog) (blogs).get(listView.getPositionForView(v)-1)).getRelayBlog().getShop() != null){
			instore.setText("对  \""+((Blog) (blogs).get(listView.getPositionForView(v)-1)).getRelayBlog().getShop().getName() + "\"");
		}
        
        ViewGroup beforePanel = (ViewGroup) popupView.findViewById(R.id.popup_beforeinstore_view);
        ImageView selectedView = (ImageView)popupView.findViewById(R.id.popup_selected_view);
		selectedView.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
        View button=(Button)popupView.findViewById(R.id.popup_beforeinstore_forward_btn);
        button.setOnClickListener(new BlogForwardClickListener(BlogListAdapter.this, v));
        // The panel must have at least three RelativeLayout children. They get tags 0 to 2 and
        // this adapter as their listener, and onClick reads the tag.
        for(int i=0;i<3;i++){
        	RelativeLayout pv=(RelativeLayout)beforePanel.getChildAt(i);
      	    pv.setTag(Integer.valueOf(i));
            pv.setOnClickListener(this);
        }

		selectedView.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
        // Full-screen, focusable window with a background drawable; touches are routed to the
        // interceptor set after showing.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);

		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		v.getLocationInWindow(windowLocation);
		v.getLocationOnScreen(screenLocation);

		int pvX = windowLocation[0];// 按键的X坐标
		int pvY;
		if (!onInStore) {
			pvY = v.getRootView().getHeight() - screenLocation[1] - ScreenUtils.dipToPx(context, 16.0F);
		}else {
			pvY = v.getRootView().getHeight() - locationY - ScreenUtils.dipToPx(context, 64.0F) - ScreenUtils.getStatusBarHeight((Activity) context);
		}
		
		// Copies the panel's layout params, then measures the panel and the button unconstrained
		// so their sizes can position the panel.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(popupInstore.getLayoutParams());
		popupInstore.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
		v.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));

		// 弹出框放得下时与按键对齐，否则贴底显示
		if (windowLocation[1] - (selectedView.getMeasuredHeight()/2 - v.getMeasuredHeight()/2) + selectedView.getMeasuredHeight() < ScreenUtils.getScreenHeight(context)) {
			// Example: button at y=800 with height 40 and panel height 120 gives a top margin of
			// 800-(60-20)=760. The left margin is the button's x minus the panel width, which puts
			// the panel just left of the button.
			lp.setMargins(windowLocation[0]
					- popupInstore.getMeasuredWidth(), windowLocation[1] - (popupInstore.getMeasuredHeight()/2 - v.getMeasuredHeight()/2), 0, 0);
		}else{
			// Otherwise the panel is pinned to the parent's bottom, with a negative bottom margin
			// equal to how far it would run past the screen height.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.setMargins(windowLocation[0] - popupInstore.getMeasuredWidth(), 0, 0, -(screenLocation[1] - (popupInstore.getMeasuredHeight()/2 - v.getMeasuredHeight()/2)
					+ popupInstore.getMeasuredHeight() -ScreenUtils.getScreenHeight(context)) );
		}
		
		popupInstore.setLayoutParams(lp);
		
		// Shown at the window's top-left corner; the panel's margins do the actual placement.
		popupWindow.showAtLocation(popupView.getRootView(), Gravity.LEFT | Gravity.TOP, 0, 0);
		// PopupDismissTouchListener gets the selected marker, the panel and the source button so
		// it can handle touches on the open popup.
		popupWindow.setTouchInterceptor(new PopupDismissTouchListener(BlogListAdapter.this, selectedView, popupInstore, v));
    } else {
        popupWindow.dismiss();
    }
}
/**
 * True when the returned intent reports a comment or a forward; a missing extra counts as false.
 */
public boolean hasCommentOrForward(Intent data){
	if(data.getBooleanExtra("iscomment", false)||data.getBooleanExtra("isforward", false)){	
		return true;
	}
	return false;
}
/**
 * Increments counters on the Blog from the last showPopup, then refreshes the list. The list
 * adapter must be a HeaderViewListAdapter wrapping a BindingAdapter, or the casts fail.
 */
public void updateCountsFromResult(Intent data){
	if(data.getBooleanExtra("iscomment", false)){
		blog.setCommentCount(blog.getCommentCount() + 1);
		((BindingAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}
	
	if(data.getBooleanExtra("isforward", false)){
		blog.setForwordCount(blog.getForwordCount() + 1);
		((BindingAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}
}

	//implement the OnClickListener
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Only reached from popup panels, so popupWindow already exists; it is dismissed before
		// the forward task is queued.
		popupWindow.dismiss();
		
		if(((Integer)v.getTag())!=3){
			Intent intent = new Intent();
			intent.putExtra("blogtypenum", blogType);
	        // Work is queued on the shared TaskQueue, and ForwardBlogCallback receives the clicked
	        // panel view.
	        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new ForwardBlogCallback(BlogListAdapter.this, v), null);
		}
	}
}
