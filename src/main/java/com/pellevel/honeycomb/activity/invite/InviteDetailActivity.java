/*
 * Shows one invite with its discussion thread and responder list, and sends the user's replies and
 * answers. onCreate reads the invite and its id from the Intent, builds a thumbnail loader over a
 * disk cache, and queues a load of the invite. Each server action is a helper callback, built with
 * this activity and put on the shared TaskQueue. bindInviteDetails paints the header and toolbar
 * from the invite's owner, expiry, cancel and response state, then signals uiHandler. Discussions
 * and responses sit on two tabs that each queue their own load, and currentTab lets refresh
 * restore the tab styling.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.serializable.bean.InviteDiscuss;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ProgressTracker;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

import java.util.List;

public class InviteDetailActivity extends BaseActionBarActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Reused: onClick replaces it with a new Intent when opening the shop or reject screens.
	 */
	Intent intent = null;
	/**
	 * Comes from the "invite" extra and is null when that extra is absent; the push-toggle click
	 * checks for null before use.
	 */
	Invite invite = null;
	/**
	 * Holds -1 when the "inviteid" extra is absent, and refresh uses that value to choose between
	 * reloading by id and rebinding the passed invite.
	 */
	long inviteId = 0;
	private Invite loadedInvite = null;
	BindingAdapter discussAdapter = null;
	BindingAdapter customerAdapter = null;
	private ProgressTracker progressTracker = new ProgressTracker();
	
	private ImageLoader imageLoader;
    private ImageCache imageCache;
    private int thumbnailSize;
    
	/**
	 * Filled from the "content" extra returned by the reject screen.
	 */
	String replyContent = "";

	List discussionList;
	List responseList;
	
    /**
     * Counts loads reported through advanceLoadCounter; the publish step is queued only when the
     * running total equals exactly 3.
     */
    private int pendingCount = 0;

	ListView discussionListView;
    /**
     * Stays 0 until a tab is chosen, then 1 for discussions or 2 for responses; refresh reads it
     * to restyle the tab buttons.
     */
    private int currentTab;
    private int pageIndex=0;
	private int pageSize=0;
	TextView contentView=null;
	Button expandButton=null;
	/**
	 * While true, the next tap on the expand button shows every line of the content; while false,
	 * it cuts the content back to one line.
	 */
	private boolean expanded=true;
	View headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleBarImage(R.string.invite_detail_title, -1);
		hideActionBarContent();

		// Slot 1 of the action bar holds the refresh button; its taps arrive in onClick.
		setRightButtonImage(R.drawable.btn_refresh, 1);
		setSecondaryButtonListener(this, 1);
		
		intent = this.getIntent();
		invite = (Invite) intent
				.getSerializableExtra("invite");
		inviteId = intent.getLongExtra("inviteid", -1);
		contentView=(TextView)findViewById(R.id.content_show);
		expandButton=(Button)findViewById(R.id.expand);
		// The button starts with the expand label, matching expanded being true.
		expandButton.setText("展开");
		expandButton.setOnClickListener(this);

		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.blog_thumbnail_size);
        // Thumbnails go through a disk cache in the folder named here, with 0.25 passed as the
        // in-memory share.
        DiskCache cache = new DiskCache(this, "blogthumbs");
        cache.setMemCacheSizePercent(this, .25f);
        imageCache = new ImageCache(cache);
        
        imageLoader = new ThumbnailLoader(this, thumbnailSize);
        // The default thumbnail shows until a loaded image replaces it.
        imageLoader.setLoadingImage(R.drawable.blog_thumbnail_default);
        imageLoader.setImageCache(imageCache);

		// Loads by the id from the extras, even when that id is -1; highlightDefaultTab then
		// styles the discussion tab as selected.
		loadInvite(inviteId);
		highlightDefaultTab();

		findViewById(R.id.invite_shopname).setOnClickListener(this);
		
		EditText et = (EditText) findViewById(R.id.discussinginvite_content_et);
		// Taps on the reply box go to a scroll listener.
		et.setOnClickListener(new InviteDetailScrollClickListener(this));
	}

    /**
     * Queues a load callback for the given id, then returns whatever loadedInvite holds at the
     * moment enqueue returns.
     */
    public Invite loadInvite(final long inviteID) {
		TaskQueue.getInstance().enqueue(true,new InviteDetailLoadInviteCallback(this, inviteID));
		return loadedInvite;
	}


	@Override
	public Object bindValue(View view, final Object object) {

		String result = null;

		switch (view.getId()) {

		case R.id.discussinginvite_discuss_sendtime:


			InviteDiscuss discuss = (InviteDiscuss) object;
			result = DateUtils.formatRelativeTime(discuss.getCreateTime());
			break;

		case R.id.invite_response_customername:
			Customer response = (Customer) object;
			// A customer id of "0" marks an address-book contact rather than a registered user, so
			// the name gets a prefix.
			if (response.getCustomerId().equals("0"))
				result = "尾号: " + response.getName();
			else {
				result = response.getName();
			}
			break;

		case R.id.invite_response_status:
			Customer responseStatus = (Customer) object;
			if (responseStatus.getCustomerId().equals("0")) {
				result = "通讯录联系人";
			} else {
				// The status comes from the customer's args: 1 is accepted, 2 is rejected with the
				// response_reason appended, and anything else is pending; for example, status 2
				// with reason "busy" yields the rejected label followed by "busy".
				int status = responseStatus.getArgs().getInt("response_status");
				if (status == 1) {
					result = "已同意";
				} else if (status == 2) {
					result = "已拒绝:"
							+ responseStatus.getArgs().get(
									"response_reason");
				} else {
					result = "尚未处理";
				}
			}
			break;
		}
		return result;
	}

	/**
	 * runOnUiThread runs at once when it is called on the UI thread, so in that case the view task
	 * finishes before the reply callback is queued.
	 */
	public void submitReply(String text, View view) {
		// 禁用提交消息的按钮
		runOnUiThread(new InviteDetailDisableViewTask(this, view));
		 TaskQueue.getInstance().enqueue(true,new InviteDetailDeleteMemberCallback(this, text, view));
	}

	
	/**
	 * Called with 1 when the accept button is tapped, and with 2 after the reject screen returns
	 * OK.
	 */
	public void requestPushChange(int newSwitchStatus) {
		TaskQueue.getInstance().enqueue(true,new InviteDetailStatusCallback(this, newSwitchStatus), null);
	}

	/**
	 * The total must land on 3 exactly; for example, adding 1 three times queues the publish once,
	 * while adding 2 twice jumps from 2 to 4 and queues nothing.
	 */
	public void advanceLoadCounter(int newItemToLoad) {
		pendingCount += newItemToLoad;
		if (pendingCount == 3) {
			TaskQueue.getInstance().enqueue(true,new InviteDetailPublishCallback(this));
		}
	}
	
	/**
	 * Needs invite to be non-null, because every branch below reads it.
	 */
	public void bindInviteDetails() {
		//title bar paint
		setRightButtonListener(this, 1);
		// Push switch 1 means notifications are on, so the button offers to turn them off; any
		// other value offers to turn them on.
		if (invite.getPushSwitch() == 1) {
			setRightButtonText("关闭通知", 1);
			setSpinnerSize(R.drawable.bell_enabled, 1);
		} else {
			setRightButtonText("开启通知", 1);
			setSpinnerSize(R.drawable.bell_disabled, 1);
		}

		((Button) findViewById (R.id.discussinginvite_btn_quit)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_response_accept)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_response_reject)).setOnClickListener(this);

		((Button) findViewById (R.id.discussinginvite_btn_quit)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_send2)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_resend)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_map)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_listview)).setOnClickListener(this);
		((Button) findViewById (R.id.discussinginvite_btn_calendar)).setOnClickListener(this);

		//invite title paint
		UserDataManager dataManager = UserDataManager.getInstance();
		// A compareTo result of 0 means the current user created the invite: the answer toolbar is
		// hidden, the quit button is shown, and the label reads as the user's own invite.
		if (invite.getCustomerId().compareTo(dataManager.getUserId()) == 0) {
			((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
			((Button) findViewById (R.id.discussinginvite_btn_quit)).setVisibility(View.VISIBLE);
			TextView intiatorTextView = ((TextView) findViewById(R.id.discussinginvite_username_tv));
			intiatorTextView.setTextColor(getResources().getColor(R.color.sky_blue));
			intiatorTextView.setText("我发出的邀请:");
		} else {
			final TextView inviteNameTextView = ((TextView) findViewById(R.id.discussinginvite_username_tv));
			inviteNameTextView.setText(invite.getNickname());
			// For someone else's invite, the inviter's nickname is shown and can be tapped.
			inviteNameTextView.setOnClickListener(new InviteDetailUserClickListener(this));
			((TextView) findViewById(R.id.discussinginvite_namelabel_tv)).setText("邀请您:");
		}

		// States are checked in order: expired first, then cancelled (any nonzero value), then the
		// response status, where -1 is pending, 1 accepted and 2 rejected.
		if (invite.isOutDate()) {
			((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.discussinginvite_message_tv)).setText(R.string.invite_outdate_remind);
			((Button) findViewById (R.id.discussinginvite_btn_quit)).setVisibility(View.GONE);
		} else {
				//cancel inte
			if (invite.getCanceled() != 0) {
				((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
				((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.discussinginvite_message_tv)).setText(R.string.invite_canceled_remind);
				((Button) findViewById (R.id.discussinginvite_btn_quit)).setVisibility(View.GONE);
			} else {
			//pending respond
				if (invite.getResponseStatus() == -1) {
					if (invite.getCanceled() == 1) {
							((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
							((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.VISIBLE);
							((TextView) findViewById(R.id.discussinginvite_message_tv)).setText(R.string.invite_canceled_remind);

							((Button) findViewById (R.id.discussinginvite_btn_quit)).setVisibility(View.GONE);
						} else {
							((LinearLayout) findViewById (R.id.discussinginvite_toolbar_response)).setVisibility(View.VISIBLE);
							((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
							((Button) findViewById (R.id.discussinginvite_btn_quit)).setVisibility(View.VISIBLE);
							((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.GONE);
						}
				} else if (invite.getResponseStatus() == 1) {
					((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
					((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.discussinginvite_message_tv)).setText(R.string.normal_invitee);
				} else if (invite.getResponseStatus() == 2) {
					((LinearLayout) findViewById (R.id.discussinginvite_toolbar)).setVisibility(View.GONE);
					((TextView) findViewById(R.id.discussinginvite_message_tv)).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.discussinginvite_message_tv)).setText(R.string.invite_reject_remind);
				}
			}
		}

		// A null or empty picture path falls back to the default thumbnail; otherwise the path is
		// appended to the image service URL with a width of 150.
		if (!TextUtils.isEmpty(invite.getPictureUrl())) {
			String url = "http://img.imagehost.example/show?src=http://www.filehost.example:8099/files"+ invite.getPictureUrl() + "&w=150";
			imageLoader.loadImage(url, (ImageView) findViewById(R.id.invite_avatar));
			
		} else {
			((ImageView) findViewById(R.id.invite_avatar)).setImageResource(R.drawable.blog_thumbnail_default);
		}
		
		contentView.setText("聚会详情:" + invite.getContent());
		((TextView) findViewById(R.id.invite_shopname)).setText(invite.getShopName());
		// A null formatted time, or the placeholder value compared here, is shown as not yet
		// decided.
		String inviteStartTime=DateUtils.formatDateTime(invite.getStartingTime());
			if (inviteStartTime == null || inviteStartTime.equals("0001-01-01 00:00")) {
				inviteStartTime="待定";
			}
		((TextView) findViewById(R.id.discussinginvite_starttime_tv)).setText("开始时间:" + inviteStartTime);
		// Sends message 0 to uiHandler once the header has been painted.
		uiHandler.sendEmptyMessage(0);
	}

	/**
	 * Only styles the button: currentTab stays 0, so a refresh before any tab is chosen leaves the
	 * tab styling untouched.
	 */
	private void highlightDefaultTab() {
		((Button) findViewById (R.id.discussinginvite_btn_listview)).setTextColor(Color.WHITE);
		((Button) findViewById (R.id.discussinginvite_btn_listview)).setBackgroundResource(R.drawable.nav_selected);
	}
	
	public void loadResponses() {
		TaskQueue.getInstance().enqueue(true, new InviteDetailLoadCallback(this), null);
	}

	public void loadDiscussions() {
		TaskQueue.getInstance().enqueue(true,new InviteDetailLoadInvitesCallback(this));
	}

	/**
	 * Field initializers run before onCreate, so the handler already exists when any bind step
	 * signals it.
	 */
	Handler uiHandler = new InviteDetailLineHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the reject screen started from onClick; only an OK result stores the
		// reason and queues status change 2, and a cancel leaves everything as it was.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			replyContent = data.getStringExtra("content");
            requestPushChange(2);
		}
	}

	/**
	 * Triggered by the quit button; queues the callback that ends the invite.
	 */
	public void sendResponse() {
		TaskQueue.getInstance().enqueue(true,new InviteDetailEndInviteCallback(this), null);
	}

	@Override
	public void onCheckedChanged(CompoundButton switcher, boolean value) {

		if (value) {
			switch (switcher.getId()) {

				case R.id.discussinginvite_btn_listview:
					((RadioButton) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.WHITE);
					((RadioButton) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.BLACK);
					((RadioButton) findViewById(R.id.discussinginvite_btn_map)).setTextColor(Color.BLACK);

					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout1)).setVisibility(View.GONE);
					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout2)).setVisibility(View.VISIBLE);
					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout3)).setVisibility(View.GONE);
					
					loadDiscussions();

					currentTab = 1;
					break;
				case R.id.discussinginvite_btn_calendar:

					((RadioButton) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.WHITE);
					((RadioButton) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.BLACK);
					((RadioButton) findViewById(R.id.discussinginvite_btn_map)).setTextColor(Color.BLACK);

					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout1)).setVisibility(View.GONE);
					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout2)).setVisibility(View.GONE);
					((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout3)).setVisibility(View.VISIBLE);
				
					loadResponses();
					currentTab = 2;
				

					break;
			}
		}
	}

    @Override
	public void onClick(View view) {
		// The base class handles the shared action-bar clicks first, then the cases below add this
		// screen's behaviour.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.actionbar_right_firstbtn:
			if (invite != null) {
				// Switch 1 asks for confirmation before turning notifications off, switch 2 queues
				// the disable-push callback directly, and any other value does nothing.
				switch (invite.getPushSwitch()) {

				case 1:
					DialogUtils.showTitledTwoButtonDialog(InviteDetailActivity.this, 
							"提示", "是否要取消该聚会的通知？取消后有讨论就无法收到通知了哦", "取消", "确定", new InviteDetailDismissClickListener(this), new InviteDetailConfirmClickListener(this));
					break;

				case 2:
                    TaskQueue.getInstance().enqueue(true, new InviteDetailDisablePushCallback(this), null);
				}
			}
			break;
		// With an id, refresh reloads the invite by id; with -1, it reloads discussions and
		// repaints from the invite passed in the Intent.
		case R.id.actionbar_right_firstlayout:
            if (inviteId != -1) {
                loadInvite(inviteId);
            } else {
                loadDiscussions();
                bindInviteDetails();
            }
			
			// Restyles the tab buttons for the remembered tab; currentTab 0 matches no case, so
			// nothing changes.
			switch(currentTab) {
			case 1:
				((Button) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.BLACK);
				
				((Button) findViewById(R.id.discussinginvite_btn_listview)).setBackgroundResource(R.drawable.nav_selected);
				((Button) findViewById(R.id.discussinginvite_btn_calendar)).setBackgroundResource(0);
				break;
			case 2:
				((Button) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.BLACK);
				((Button) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.WHITE);
				
			
				((Button) findViewById(R.id.discussinginvite_btn_calendar)).setBackgroundResource(R.drawable.nav_selected);
				((Button) findViewById(R.id.discussinginvite_btn_listview)).setBackgroundResource(0);
				break;
			}
			break;

		case R.id.discussinginvite_btn_resend:
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("确定重新发送聚会吗?");
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new InviteDetailConfirmListener(this));
            builder.setNegativeButton("取消", new InviteDetailDismissListener(this));
            builder.show();
			break;
		case R.id.discussinginvite_btn_listview:

			// Same tab switch as the checked-change handler, but this path also swaps the selected
			// background between the two tab buttons.
			view.setBackgroundResource(R.drawable.nav_selected);

			((Button) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.WHITE);
			((Button) findViewById(R.id.discussinginvite_btn_map)).setTextColor(Color.BLACK);
			((Button) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.BLACK);
			
			((Button) findViewById(R.id.discussinginvite_btn_calendar)).setBackgroundResource(0);

			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout1)).setVisibility(View.GONE);
			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout2)).setVisibility(View.VISIBLE);
			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout3)).setVisibility(View.GONE);
			
			loadDiscussions();
			currentTab = 1;
			break;
		case R.id.discussinginvite_btn_calendar:
			view.setBackgroundResource(R.drawable.nav_selected);

			((Button) findViewById(R.id.discussinginvite_btn_calendar)).setTextColor(Color.WHITE);
			((Button) findViewById(R.id.discussinginvite_btn_listview)).setTextColor(Color.BLACK);
			((Button) findViewById(R.id.discussinginvite_btn_map)).setTextColor(Color.BLACK);
			
			((Button) findViewById(R.id.discussinginvite_btn_listview)).setBackgroundResource(0);

			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout1)).setVisibility(View.GONE);
			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout2)).setVisibility(View.GONE);
			((RelativeLayout) findViewById (R.id.discussinginvite_contentlayout3)).setVisibility(View.VISIBLE);
			
			loadResponses();
			currentTab = 2;
			break;
		case R.id.invite_shopname:
			// A shop id of 0 means no shop is linked, so the tap is ignored; otherwise the id is
			// passed under "shopid".
			if (invite.getShopId() != 0 ) {
						intent = new Intent();
						intent.setClass(this, ShopDetailPagerActivity.class);
						intent.putExtra("shopid", invite.getShopId());
						this.startActivity(intent);
			}
			break;

		case R.id.discussinginvite_btn_response_accept:
            requestPushChange(1);
			break;

		case R.id.discussinginvite_btn_response_reject:
			intent = new Intent(this, InviteRejectActivity.class);
			// Request code 1 is matched in onActivityResult, which turns an OK result into status
			// change 2.
			startActivityForResult(intent, 1);
			break;


		case R.id.discussinginvite_btn_quit:
            sendResponse();
			break;

		case R.id.expand:
			int linenumbers = contentView.getLineCount();

			if (expanded) {
				expanded = false;
				expandButton.setText("收起");
				expandButton.setBackgroundResource(R.drawable.button_up);
				// The content is expanded by raising the line limit to its current line count; for
				// example, five lines of content get a limit of 5, and collapsing sets it back to
				// 1.
				contentView.setMaxLines(linenumbers);
			} else {
				expanded = true;
				expandButton.setText("展开");
				expandButton.setBackgroundResource(R.drawable.button_down);
				contentView.setMaxLines(1);
			}
			break;
		case R.id.discussinginvite_btn_send2:
			String content = ((EditText) findViewById(R.id.discussinginvite_content_et)).getText().toString();
			//过滤content
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, "聚会讨论内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else if (content.length() > 300) {
				Toast.makeText(this, "聚会讨论内容不能超过300个字", Toast.LENGTH_SHORT).show();
				((EditText) findViewById(R.id.discussinginvite_content_et)).setText("");
				return;
			}
			// The send button itself goes with the text into the queued callback.
			TaskQueue.getInstance().enqueue(true, new InviteDetailActionCallback(this, content, view), null);
			break;
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the first back press counts, not repeats from a held key; it returns RESULT_OK with
		// an empty Intent, and the event still goes on to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(RESULT_OK, new Intent());
		    finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean setViewValue(View view, Object object, String textRepresentation) {
		boolean boundValue = false;
		switch (view.getId()) {
			case R.id.discussinginvite_discuss_avatar:
				// Null or empty image paths show the default thumbnail; otherwise the same image
				// service URL and width 150 are used as in the header.
				if (object != null && !TextUtils.isEmpty((CharSequence) object)) {
					final String url = "http://img.imagehost.example/show?src=http://www.filehost.example:8099/files"+ (String) object + "&w=150";
					imageLoader.loadImage(url, (ImageView) view);
				} else {
					((ImageView) view).setImageResource(R.drawable.blog_thumbnail_default);
				}
				boundValue = true;
				break;
			case R.id.image:
				if (object != null && !TextUtils.isEmpty((CharSequence) object)) {
					final String url = "http://img.imagehost.example/show?src=http://www.filehost.example:8099/files"+ (String) object + "&w=150";
					imageLoader.loadImage(url, (ImageView) view);
				} else {
					((ImageView) view).setImageResource(R.drawable.blog_thumbnail_default);
				}
				boundValue = true;
				break;
			case R.id.invite_response_add:
				// The add control is hidden for address-book contacts, marked by customer id "0",
				// and shown for everyone else.
				if (((Customer) object).getCustomerId().equals("0")) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
				boundValue = true;
				break;
		}
		return boundValue;
	}

}
