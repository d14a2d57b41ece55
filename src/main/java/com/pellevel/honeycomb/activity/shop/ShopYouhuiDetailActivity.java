/*
 * Shows a deal detail with its comment list. onCreate reads ids and serialized Activity and Blog
 * objects from the intent, shows the loading view and queues two load tasks. Progress is tallied
 * in onLoadStepDone, which at a total of 3 posts ShopAdapterUpdater when both objects exist and
 * switches to the progress view. Returning from the comment or reply screens sets updateFengwen
 * and repeats the load, and the back key hands that flag to the caller.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Activity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.ArrayList;
import java.util.List;

public class ShopYouhuiDetailActivity extends BaseActionBarActivity {

	ListView listView;
	
	List comments = new ArrayList();
	com.pellevel.honeycomb.adapter.BlogDetailAdapter2 adapter;
	Blog blog;
	Activity activity;
	public boolean updateFengwen;
	private Intent intent;
	private long activityId;
	private long blogId;
	private LinearLayout headerView;
	private LayoutInflater inflater;

	/**
	 * Sum of the step counts reported to onLoadStepDone; reset to 0 before each reload.
	 */
	private int loadCount = 0;
	
	/**
	 * Acts only when the total is exactly 3. Example: steps of 1 and 2 reach 3 and fire once,
	 * while totals that pass 3, such as 2 then 2, never fire.
	 */
	final void onLoadStepDone(int n) {
		loadCount += n;
		if(loadCount == 3 && blog != null && activity != null) {
            this.runOnUiThread(new ShopAdapterUpdater(this));
			showProgressView();
		} else if(loadCount == 3){
			showProgressView();
		}
		
	}
	/**
	 * Queues a BlogLoadTask for the given id; callers pass blogId.
	 */
	public void loadActivity(long bid) {
		BlogLoadTask task = new BlogLoadTask(this, bid);
		TaskQueue.getInstance().enqueue(true, task, null);
	}
	
	/**
	 * Queues an ActivityLoadTask for the given id; callers pass activityId.
	 */
	public void loadBlogDetail(long aid) {
		ActivityLoadTask task = new ActivityLoadTask(this, aid);
		TaskQueue.getInstance().enqueue(true, task, null);
	}
	
	/**
	 * Counts are filled only when b is non-null, but the comment, favourite and feedback listeners
	 * are always set and receive b as it is.
	 */
	public void bindBlogActions(android.app.Activity a, Blog b) {
		if(b != null) {
			((TextView)findViewById(R.id.youhuibd_action_favorite_count)).setText(""+b.getFavoritedCount());
        	((TextView)findViewById(R.id.fengwen_item_comment_count)).setText(""+b.getCommentCount());
        	((TextView)findViewById(R.id.youhuibd_action_feedback_count)).setText(""+b.getForwordCount());
		}
        ((LinearLayout)findViewById(R.id.fengwen_item_comment)).setOnClickListener(new YouhuiCommentClickListener(this, a, b));
        ((LinearLayout)findViewById(R.id.youhuibd_action_favorite)).setOnClickListener(new YouhuiFavoriteClickListener(this, a, b));
        ((LinearLayout)findViewById(R.id.youhuibd_action_feedback)).setOnClickListener(new YouhuiResponseClickListener(this, a, b));
	}
	
	@Override
	public void onClick(View v) {
        super.onClick(v);
	}
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		
        // -1 is RESULT_OK; request 10 flags a reload only when the result says a comment was made.
        if (arg0 == 10 && arg1 == -1) {
        	boolean isComment = arg2.getBooleanExtra("iscomment", false);
        	if(isComment) {
        		updateFengwen = true;
        	}
        }
        
        // Request 11 flags a reload whenever num is anything other than -1.
        if (arg0 == 11 && arg1 == -1) {
        	int num = arg2.getIntExtra("num", -1);
            if (num != -1) { //如果有回复
            	updateFengwen = true;
            }
        }
        
        // Reloads only once adapter exists; loadCount is reset first so onLoadStepDone can reach 3
        // again.
        if(updateFengwen && adapter != null) {
            this.loadCount = 0;
        	showLoadingView();
        	loadActivity(this.blogId);
        	loadBlogDetail(this.activityId);
        }
        
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setActionBarTitles("优惠详情", "");
		
		updateFengwen = false;

		listView = (ListView) findViewById(R.id.activity_comment_listview);
		listView.setDividerHeight(0);


        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		headerView = (LinearLayout) inflater.inflate(R.layout.comment_header, null);
		
		((TextView)headerView.findViewById(R.id.comment_header_content)).setOnClickListener(this);
		((RelativeLayout)headerView.findViewById(R.id.comment_header_toparea)).setOnClickListener(this);
		
		intent = this.getIntent();
        activityId = intent.getLongExtra("activityid", -1);
        blogId = intent.getLongExtra("blogid", -1);
        activity = (Activity) intent.getSerializableExtra("activity");
        blog = (Blog) intent.getSerializableExtra("blog");

        // When an id extra is missing, the matching serialized object must be in the intent to
        // supply it.
        if(blogId == -1) {
        	blogId = blog.getBlogId() ;
        }
        if(activityId == -1) {
        	activityId = activity.getActivityId();
        }
        this.showLoadingView();
   		loadActivity(blogId);
   		loadBlogDetail(activityId);
   		

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports updateFengwen as a RESULT_OK result before the base class handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("updatefengwen", updateFengwen);
			setResult(-1, intent);
		}
		 return super.onKeyDown(keyCode, event);
	}
	
}
