/*
 * Shows the signed-in user's home page. It wires the tiles and buttons to other screens, fills in
 * the nickname and the draft count, and starts a background load through TaskQueue with a callback
 * that receives this activity. Customer info and statistics arrive separately through
 * showCustomerDetail, which binds each one on the UI thread. Child screens started for a result
 * report back through onActivityResult, keyed by the request codes chosen in onClick: 0 for
 * settings, 1 for profile edit, 6 for drafts and 5 for notices.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.logging.DefaultLogger;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.UserInfoEditActivity;
import com.pellevel.honeycomb.activity.UserMessagesListActivity;
import com.pellevel.honeycomb.activity.UserSettingsActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PellevelButton;

import java.util.List;

public class HomeDetailActivity extends BaseActionBarActivity {
	
	int count = 0;
	
	// Binds either the customer info or the statistics, depending on which one was loaded
	void showCustomerDetail(final Customer customer, final StatisticsOfCustomer stats) {
		// A null stats argument selects the customer path; otherwise a null customer selects the
		// statistics path. When both are non-null, nothing is bound. Each binder is posted with
		// runOnUiThread, so it touches views on the UI thread whatever thread calls this method.
		if (stats == null) {
			runOnUiThread(new CustomerInfoBinder(this, customer));
		}
		else if (customer == null) {
			runOnUiThread(new StatisticsBinder(this, stats));
		}
	}

    public void initViews() {
        ((RelativeLayout) findViewById(R.id.layout_drafts)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_fans)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_follow)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_helpask)).setOnClickListener(this);
        ((Button) findViewById(R.id.profile_edit_btn)).setOnClickListener(this);
        ((PellevelButton) findViewById(R.id.home_message_btn)).setOnClickListener(this);
        ((PellevelButton) findViewById(R.id.home_mycollect_btn)).setOnClickListener(this);
        ((PellevelButton) findViewById(R.id.home_myaccount_btn)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_feng)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_follow_shop)).setOnClickListener(this);

        // initViews is called only from onCreate, so the nickname set here is not updated by the
        // reload that onActivityResult runs after a profile edit.
        TextView textview = ((TextView) findViewById(R.id.home_username_text));
        textview.setText(UserDataManager.getInstance().getUserNickname().toString()); // 设置用户昵称
    }

    public void loadData() {
        // Each call queues a new load. onCreate runs it once, and a profile edit that returns OK
        // under request 1 runs it again.
        TaskQueue.getInstance().enqueue(true, new HomeDetailDataCallback(this), null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // When settings returns OK, this passes is_close_modules = true to whatever started this
        // activity and finishes, so this screen closes as well.
        case 0:
            if (resultCode == RESULT_OK) {
                final Intent intent = new Intent();
                intent.putExtra("is_close_modules", true);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        case 1:
            if (resultCode == RESULT_OK) {
                loadData();
            }
            break;
        case 6:
        	if (resultCode == RESULT_OK) {
        		// The drafts screen sends its remaining draft count. A missing extra gives -1,
        		// which is clamped to 0, so -1 shows 0 and 3 shows 3.
        		int index = data.getIntExtra("draftcartonnum", -1);
        		if (index < 0) {
        			index = 0;
        		}
        		final TextView textView = (TextView) findViewById(R.id.home_drafts_count);
        		textView.setText(new StringBuilder(String.valueOf(index)).toString());
        	}
        	break;
        }
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.profile_edit_btn: {
            final Intent intent = new Intent();
            intent.setClass(this, UserInfoEditActivity.class);
            startActivityForResult(intent, 1);
            break;
        }
        case R.id.home_myaccount_btn:
        	startActivity(new Intent(this, HomeMyAccountActivity.class));
            break;
        case R.id.layout_feng:
            startActivity(new Intent(this, HomeMyFengwenActivity.class));
            break;
        case R.id.home_mycollect_btn:
        	startActivity(new Intent(this, HomeMyCollectListActivity.class));
            break;
        case R.id.layout_drafts: // 我的草稿
            // Request 6 lets onActivityResult refresh the draft count when the drafts screen
            // returns.
            startActivityForResult(new Intent(this, HomeDraftCartonActivity.class), 6);
            break;
        case R.id.home_message_btn:
            startActivity(new Intent(this, UserMessagesListActivity.class));
            break;
        case R.id.layout_fans:
        	DefaultLogger.createLogger(getClass()).log("{0}", "测试");
            startActivity(new Intent(this, HomeFansListActivity.class));
            break;
        case R.id.layout_follow:
            startActivity(new Intent(this, HomeFollowListActivity.class));
            break;
        case R.id.layout_follow_shop:
        	startActivity(new Intent(this, HomeFollowShopListActivity.class));
        	break;
        case R.id.layout_notice:
        case R.id.layout_helpask:
        	// Request code 5 has no case in onActivityResult, so nothing is done with the result
        	// of the notice screen.
        	startActivityForResult(new Intent(this, HomeNoticeActivity.class), 5);
            break;
        case R.id.actionbar_right_firstlayout: // 设置
        case R.id.profile_settings_btn:
            startActivityForResult(new Intent(this, UserSettingsActivity.class), 0);
            break;
        }
    }

    List items;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitles("我的蜂巢", null);
        setRightButtonImage(R.drawable.ic_edit, 1);
        setSecondaryButtonListener(this, 1);
        
        hideActionBarContent();

        initViews();

        loadData();
        
        // The initial draft count comes straight from UserDataManager, and a null list counts as
        // 0. After this, the count changes only through the result of request 6.
        List list = UserDataManager.getInstance().getDraftCartons();
        TextView textView = (TextView) findViewById(R.id.home_drafts_count);
        textView.setText(new StringBuilder(String.valueOf(list == null ? 0 : list.size())).toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
