/*
 * Shows a swipeable image guide and then sends the user on to either ModulesListActivity or
 * UserGuideActivity. shouldShowGuide compares the versionName saved under the preference key
 * "guideCode" with the installed versionName. onCreate saves the current versionName right after
 * wiring the pager, so a later shouldShowGuide call returns false for that version. The finish
 * button, enough swipes on the last page and the back key all lead to enterApp.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.ModulesListActivity;
import com.pellevel.honeycomb.activity.UserGuideActivity;
import com.pellevel.honeycomb.sqlite.dao.LocalUserInfoDao;
import com.pellevel.honeycomb.sqlite.helper.LocalUserDataHelper;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.viewpagerindicator.CirclePageIndicator;

import java.sql.SQLException;

public class NewFeaturesGuideActivity extends BaseActionBarActivity {
    /**
     * Array order is page order. The page for the last id carries the finish button, and swipes
     * are counted only on that page.
     */
    static final int GUIDE_IMAGES[] = {
            R.drawable.guide_image01,
            R.drawable.guide_image02,
            R.drawable.guide_image03,
            R.drawable.guide_image04
    };


    private GuidePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    /**
     * Counts consecutive settled scroll callbacks on the last page. GuidePageChangeListener raises
     * it, resets it and compares it with 5.
     */
    int swipeCount = 0;
    /**
     * Cleared once counted swipes have triggered enterApp, so later scroll callbacks do nothing.
     */
    boolean swipeEnabled = true;

    private LocalUserDataHelper dataHelper = null;
    /**
     * Determines whether should display the new features guide.
     *
     * @return return true if should, otherwise false.
     */
    public static boolean shouldShowGuide(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                MyApplication.getInstance());

        // Returns true when no value is stored yet, or when the stored value differs from the
        // installed versionName. For example, stored "1.2" against installed "1.3" gives true, and
        // "1.3" against "1.3" gives false.
        return TextUtils.isEmpty(sharedPreferences.getString("guideCode", null)) ? true
                : !sharedPreferences.getString("guideCode", null).equals(packageInfo.versionName);
    }

    /**
     * The helper is created lazily, so onDestroy has something to close only if this method was
     * called.
     */
    private LocalUserDataHelper getDataHelper(){
        if(dataHelper==null) dataHelper=LocalUserDataHelper.getHelper();
        return dataHelper;
    }

    private void saveGuideCode() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes synchronously, so the value is saved before onCreate goes on.
        editor.putString("guideCode", packageInfo.versionName);
        editor.commit();
    }

    /**
     * Picks the next screen by whether UserDataManager holds a non-empty user id. With a user id,
     * it opens ModulesListActivity with FLAG_ACTIVITY_CLEAR_TOP and queues LocationStartCallback
     * on the TaskQueue. Without one, it deletes all locally stored users and opens
     * UserGuideActivity. finish() is reached after either branch, and also after an SQLException
     * is caught.
     */
    final void enterApp() {
        try {
            String userId = UserDataManager.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Intent intent = new Intent(this, ModulesListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                TaskQueue taskQueue = TaskQueue.getInstance();
                taskQueue.enqueue(Boolean.valueOf(false), new LocationStartCallback(this), null);
            } else {
                LocalUserInfoDao dao = new LocalUserInfoDao();
                dao.deleteAllUser(getDataHelper().getLocalUserDataDao());
                startActivity(new Intent(this, UserGuideActivity.class));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();


        // The length of GUIDE_IMAGES sets the page count, and therefore which page gets the finish
        // button and which page counts swipes.
        pagerAdapter = new GuidePagerAdapter(this, GUIDE_IMAGES, new GuideFinishListener(this));

        viewPager = (ViewPager) findViewById(R.id.guide_pager);
        viewPager.setAdapter(pagerAdapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.guide_indicator);
        pageIndicator.setViewPager(viewPager);


        // Converts 3 dp to pixels. On a display density of 2.0, the indicator dots get a 6 px
        // radius.
        float radius = (getResources().getDisplayMetrics().density * 3);
        pageIndicator.setRadius(radius);
        pageIndicator.setSnap(true);
        pageIndicator.setCentered(true);
        pageIndicator.setFillColor(0xffffb141);
        pageIndicator.setStrokeColor(0xff000000);

        // The listener is set on the indicator rather than the ViewPager, because setViewPager
        // makes the indicator the pager's own listener. CirclePageIndicator then forwards page
        // events to the listener set here.
        pageIndicator.setOnPageChangeListener(new GuidePageChangeListener(this));

        // Runs every time the activity is created, so the guide counts as seen as soon as it is
        // shown, not only when it is finished.
        saveGuideCode();

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // dataHelper is non-null only if getDataHelper was called, which happens on the no-user
        // branch of enterApp.
        if(dataHelper!=null){
            dataHelper.close();
            dataHelper=null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through enterApp instead of the default handling, so it still picks the
        // next screen before the guide closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            enterApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
