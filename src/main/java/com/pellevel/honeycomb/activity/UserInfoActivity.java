/*
 * Shows another user's profile and the actions that can be taken on it. onCreate reads the user id
 * from the starting intent and makes the header square. It then sets up a thumbnail loader with a
 * disk-backed cache and a hexagon-masked placeholder, and finally queues the customer load.
 * Loading, saving the follow state and loading statistics are each handed to a task on the shared
 * TaskQueue. refreshView pushes the display work onto the UI thread. onClick routes each tapped
 * row to a dialog or another screen, and every route reads the first element of customers, so it
 * relies on that list having been filled by then.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.home.HomeFansListActivity;
import com.pellevel.honeycomb.activity.home.HomeFollowListActivity;
import com.pellevel.honeycomb.activity.home.HomeFollowShopListActivity;
import com.pellevel.honeycomb.activity.home.HomeMyFengwenActivity;
import com.pellevel.honeycomb.activity.invite.InvitePublishActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActionBarActivity {

    String userId;
    /**
     * Raw list whose element 0 is the profile on screen; onClick reads customers.get(0) with no
     * size or null check in every branch except the follow button.
     */
    List customers;
    StatisticsOfCustomer statistics;
    /**
     * Selects the follow button's behaviour in onClick: true asks for confirmation through a
     * two-button dialog, false calls changeAttention(0) straight away.
     */
    boolean following;
    private Intent intent;
    /**
     * Built in the constructor, unlike imageLoader and imageCache, which only exist after onCreate
     * has run.
     */
    com.pellevel.honeycomb.utils.ImageLoader helper;
    private int imageSize;
    private com.pellevel.honeycomb.utils.image.ImageCache imageCache;
    com.pellevel.honeycomb.utils.image.ImageLoader imageLoader;

    public UserInfoActivity() {
        helper = new com.pellevel.honeycomb.utils.ImageLoader();
    }

    /**
     * Each of these load methods only enqueues a task built around this activity and returns at
     * once; whatever the task produces reaches the screen later, not through a return value.
     */
    public void loadStatistics() {
        com.pellevel.honeycomb.utils.TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new LoadStatisticsTask(this), null);
    }

    public void loadUserInfo() {
        com.pellevel.honeycomb.utils.TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new LoadCustomerTask(this), null);
    }

    /**
     * runOnUiThread runs the display runnable immediately when already on the main thread and
     * posts it otherwise, so refreshView may be called from a worker thread.
     */
    public void refreshView() {
        runOnUiThread(new UserInfoDisplayRunnable(this));
    }

    /**
     * The int goes unchanged into UserInfoSaveTask; in this class the only direct call passes 0,
     * from the not-yet-following path of the follow button.
     */
    public void changeAttention(int i) {
        com.pellevel.honeycomb.utils.TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new UserInfoSaveTask(this, i), null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right_firstbtn:
                // When already following, nothing changes here: the dialog's confirm and cancel
                // listeners decide what happens, and break skips the changeAttention(0) below.
                if (following) {
                    com.pellevel.honeycomb.utils.DialogUtils.showTitledTwoButtonDialog(this, "\u63d0\u793a", "\u60a8\u786e\u5b9a\u53d6\u6d88\u5173\u6ce8\u8be5\u7528\u6237?", "\u53d6\u6d88", "\u786e\u5b9a", new CancelDialogListener(this), new ConfirmDialogListener(this));
                    break;
                }
                changeAttention(0);
                break;                
            case R.id.ui_rl_invite:
                // Invites and messages are allowed only when the viewed user's attention_status is
                // 2 or 3; any other value shows a message dialog and leaves the switch.
                if (((Customer) customers.get(0)).getArgs().getInt("attention_status") != 2 && ((Customer) customers.get(0)).getArgs().getInt("attention_status") != 3) {                
                	com.pellevel.honeycomb.utils.DialogUtils.showMessageDialog(this, R.string.ui_tv_invitetitle, R.string.ui_tv_fensicontent);
                	break;
                }
                intent = new Intent(this, InvitePublishActivity.class);
                // The invite screen receives the single user in three shapes: a list under
                // usersel, an id-to-true map under isselected, and an id-to-Customer map under
                // mUserSelMap, both maps keyed by the same customer id.
                List list = new ArrayList();
                HashMap map = new HashMap();
                HashMap map1= new HashMap();
                map1.put(((Customer) customers.get(0)).getCustomerId(), true);
                list.add((Customer) customers.get(0));
                Bundle bundle=new Bundle();
                map.put(((Customer) customers.get(0)).getCustomerId(), (Customer) customers.get(0));
                bundle.putSerializable("isselected",map1);
                bundle.putSerializable("mUserSelMap",map);
                // Both maps travel inside one nested Bundle stored as the isselected extra, while
                // the list is a separate extra; the list cast succeeds because ArrayList is
                // Serializable.
                intent.putExtra("isselected", bundle);
                intent.putExtra("usersel", (Serializable) list);
                startActivity(intent);
                break;
            case R.id.ui_rl_mail:
            	if (((Customer) customers.get(0)).getArgs().getInt("attention_status") != 2 && ((Customer) customers.get(0)).getArgs().getInt("attention_status") != 3) {
                    com.pellevel.honeycomb.utils.DialogUtils.showMessageDialog(this, R.string.ui_tv_fensititle, R.string.ui_tv_fensicontent);
                    break;
                }
            	intent = new Intent(this, UserMessagesDetailActivity.class);
                intent.putExtra("touserid", ((Customer) customers.get(0)).getCustomerId());
                intent.putExtra("tousername", ((Customer) customers.get(0)).getName());
                startActivity(intent);
                break;
            case R.id.ui_rl_hisfengwen:
                // This branch and the three list screens below receive only the customer id, under
                // the same userid key.
                intent = new Intent(this, HomeMyFengwenActivity.class);
                intent.putExtra("userid", ((Customer) customers.get(0)).getCustomerId());
                startActivity(intent);
                break;
            case R.id.ui_rl_guanzhuuser:
                intent = new Intent(this, HomeFollowListActivity.class);
                intent.putExtra("userid", ((Customer) customers.get(0)).getCustomerId());
                startActivity(intent);
                break;
            case R.id.ui_rl_guanshushop:
                intent = new Intent(this, HomeFollowShopListActivity.class);
                intent.putExtra("userid", ((Customer) customers.get(0)).getCustomerId());
                startActivity(intent);
                break;
            case R.id.ui_rl_fensi:
                intent = new Intent(this, HomeFansListActivity.class);
                intent.putExtra("userid", ((Customer) customers.get(0)).getCustomerId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setActionBarTitles("\u7528\u6237\u8be6\u60c5", null);
        setRightButtonListener(this, 1);
        intent = getIntent();
        // userId stays null when the starting intent carries no userid extra.
        userId = intent.getStringExtra("userid");
        // A missing isfromfriend extra reads as false, so the action bar content is hidden unless
        // the caller sets it to true.
        if (!getIntent().getBooleanExtra("isfromfriend", false))
            hideActionBarContent();
        RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.ui_rl_header);
        ViewGroup.LayoutParams layoutparams = relativelayout.getLayoutParams();
        // Both sides take the screen width, so the header is square: on a 1080-pixel-wide screen
        // it becomes 1080 by 1080, with the minimums set to match.
        layoutparams.width = com.pellevel.honeycomb.utils.ScreenUtils.getScreenWidth(this);
        layoutparams.height = com.pellevel.honeycomb.utils.ScreenUtils.getScreenWidth(this);
        relativelayout.setMinimumHeight(layoutparams.height);
        relativelayout.setMinimumWidth(layoutparams.width);
        relativelayout.setLayoutParams(layoutparams);
        imageSize = getResources().getDimensionPixelSize(R.dimen.dimen_000f);
        // The thumbnail cache is named blogthumbs and given 0.25 as its memory share before being
        // wrapped in the ImageCache that the loader uses.
        com.pellevel.honeycomb.utils.image.DiskCache diskcache = new com.pellevel.honeycomb.utils.image.DiskCache(this, "blogthumbs");
        diskcache.setMemCacheSizePercent(this, 0.25F);
        imageCache = new com.pellevel.honeycomb.utils.image.ImageCache(diskcache);
        imageLoader = new com.pellevel.honeycomb.utils.image.ThumbnailLoader(this, imageSize);
        // Images still loading show the bg_photo2 drawable cut to a hexagon, the same masked
        // bitmap placed directly into the photo view just below.
        imageLoader.setLoadingImage(com.pellevel.honeycomb.utils.BitmapIoUtils.maskHexagon(BitmapFactory.decodeResource(getResources(), R.drawable.bg_photo2)));
        imageLoader.setImageCache(imageCache);
        ImageView imageview = (ImageView) findViewById(R.id.ui_iv_photo_timeline);
        BitmapDrawable bitmapdrawable = (BitmapDrawable) MyApplication.getInstance().getResources().getDrawable(R.drawable.bg_photo2);
        imageview.setImageBitmap(com.pellevel.honeycomb.utils.BitmapIoUtils.maskHexagon(bitmapdrawable.getBitmap()));
        // Called last, so every view and the image loader already exist before the load task is
        // queued.
        loadUserInfo();
    }

}
