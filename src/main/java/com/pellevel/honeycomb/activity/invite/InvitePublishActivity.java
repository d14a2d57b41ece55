/*
 * Collects invitees, a shop, a start time and a message for a new party invite, then hands the
 * submission to a background task queue. Selections come back through onActivityResult from the
 * person picker and the shop list. onCreate can prefill the screen from an invite being edited,
 * from a shop, or from a preselected customer list in the intent. A popup wheel picker sets
 * startTime when its confirm button is pressed. publishInvite checks invitees, shop and a future
 * time before enqueuing InvitePublishSubmitTask. The changed flag, the shop and the invitee list
 * together decide whether the back key asks before discarding.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.shop.ShopListActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;
import com.pellevel.honeycomb.widget.picker.NumericWheelAdapter;
import com.pellevel.honeycomb.widget.picker.WheelView;

import app.logging.DataConverter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvitePublishActivity extends BaseActionBarActivity
{
    private TextView timeText;
    private Button inviteeButton;
    private RelativeLayout timeLayout;
    private Intent intent;
    Button shopButton;
    EditText contentEdit;
    /**
     * Request codes that onActivityResult matches to tell a shop result (1) from an invitee result
     * (2).
     */
    private int requestShop = 1;
    private int requestPersons = 2;
    Shop selectedShop = null;
    private ImageView userAvatar;
    Date startTime;
    Calendar pickedTime;
    private Bundle selectedBundle;
    Invite editingInvite;
    /**
     * Set to 1 after a shop or a non-empty invitee list is chosen; onKeyDown reads it to decide
     * whether to confirm discarding.
     */
    int changed = 0;
    private ImageCache asyncImageLoader = ImageCache.getInstance();

    /**
     * Starts empty rather than null so getCustomerIds, refreshAvatars and the picker intents work
     * before any selection; onActivityResult replaces the list.
     */
    private List<Customer>selectedCustomers=new ArrayList<Customer>();
    private List<String>selectedPhones = new ArrayList<String>();

    // 检查邀请人、地点和时间后提交
    private void publishInvite(View view)
    {
        Date now = new Date();
        // Checks run in order and only the first failure shows a centred toast. An empty invitee
        // list gives null here. A list whose customers all have id "0" gives an empty string,
        // which passes this check.
        if (getCustomerIds() == null)
        {
            Toast toast = Toast.makeText(this, "请选择邀请人", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else if (selectedShop == null)
        {
            Toast toast = Toast.makeText(this, "请选择聚会地点", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else if (startTime == null)
        {
            Toast toast = Toast.makeText(this, "请选择邀请时间", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else if (startTime.getTime() < now.getTime())
        {
            Toast toast = Toast.makeText(this, "时间已过期，请重新选择", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else
        {
            showLoading(false);
            // The button is disabled before enqueuing so repeated taps cannot submit twice while
            // the task runs.
            view.setClickable(false);
            view.setEnabled(false);
            TaskQueue.getInstance().enqueue(true, new InvitePublishSubmitTask(this, view));
        }
    }

    @Override
    protected void addContentLayout(int layoutResId)
    {
        // The super call inflates the layout, so every findViewById below depends on it running
        // first.
        super.addContentLayout(layoutResId);
        userAvatar = (ImageView)findViewById(R.id.img_me_avator);
        inviteeButton = (Button)findViewById(R.id.btn_inviter);
        inviteeButton.setOnClickListener(this);
        shopButton = (Button)findViewById(R.id.inviteshop);
        shopButton.setOnClickListener(this);
        timeText = ((TextView)findViewById(R.id.invitetime));
        contentEdit = ((EditText)findViewById(R.id.invitecontent));
        timeLayout = (RelativeLayout)findViewById(R.id.settime);

        timeText.setText(R.string.helper_choose_time_default );
        contentEdit.setHint(R.string.helper_write_something_default);
        timeLayout.setOnClickListener(this);
        findViewById(R.id.shop_invite_ll).setOnClickListener(this);
        findViewById(R.id.select_rl).setOnClickListener(this);
        // Separate watcher instances on the time text and the message text.
        timeText.addTextChangedListener(new InvitePublishTextWatcher(this));
        contentEdit.addTextChangedListener(new InvitePublishTextWatcher(this));
    }

    public void showTimePicker()
    {
        // Acts as a toggle: tapping the time row while the popup is showing closes it instead of
        // opening a second one.
        if (popupWindow!=null && popupWindow.isShowing() )
        {
            popupWindow.dismiss();
        }
        else
        {
            View view = getLayoutInflater().inflate(R.layout.time_picker_popup, null);
            final WheelView hours = (WheelView) view.findViewById(R.id.hour);
            // Ranges start at 0, so an item index equals its value. For 14:05, setCurrentItem
            // selects hour item 14 and minute item 5.
            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
            hourAdapter.setItemResource(R.layout.wheel_text_item);
            hourAdapter.setItemTextResource(R.id.text);
            hours.setViewAdapter(hourAdapter);

            final WheelView mins = (WheelView) view.findViewById(R.id.mins);
            NumericWheelAdapter minutesAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
            minutesAdapter.setItemResource(R.layout.wheel_text_item);
            minutesAdapter.setItemTextResource(R.id.text);
            mins.setViewAdapter(minutesAdapter);
            mins.setCyclic(true);

            final WheelView ampm = (WheelView) view.findViewById(R.id.ampm);
            ArrayWheelAdapter ampmAdapter =
                    new ArrayWheelAdapter(this,  new String[] {"AM", "PM"});
            ampmAdapter.setItemResource(R.layout.wheel_text_item);
            ampmAdapter.setItemTextResource(R.id.text);
            ampm.setViewAdapter(ampmAdapter);
            // One calendar seeds every wheel and is shared by the day adapter and the change
            // listener.
            Calendar calendar = Calendar.getInstance(Locale.US);
            hours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            mins.setCurrentItem(calendar.get(Calendar.MINUTE));
            ampm.setCurrentItem(calendar.get(Calendar.AM_PM));
            // days
            final WheelView days = (WheelView) view.findViewById(R.id.day);
            days.setViewAdapter(new InvitePublishDayPickerAdapter(this, this, calendar));

            // A single listener is added to all four wheels, with the views and the calendar it
            // needs.
            InvitePublishTimeChangeListener listener = new InvitePublishTimeChangeListener(this, calendar, days, view, hours, mins);
            // add listeners
            days.addChangeListener(listener);
            hours.addChangeListener(listener);
            mins.addChangeListener(listener);
            ampm.addChangeListener(listener);

            ((Button) view.findViewById(R.id.btn_datetime_sure)).setOnClickListener(this);
            ((Button) view.findViewById(R.id.btn_datetime_cancel)).setOnClickListener(this);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            // PopupWindow only dismisses on outside touches or back when it has a background
            // drawable, so an empty one is set.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Anchored to the currently focused view and shown at the bottom.
            popupWindow.showAtLocation(getCurrentFocus(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.leftbutton:
            // Both the left button and the first action-bar button submit.
            case R.id.actionbar_right_firstbtn:
                publishInvite(v);
                break;
            case R.id.settime:
            {
                showTimePicker();
                break;
            }
            case R.id.btn_datetime_sure:
            {
                //将时间显示
                //将选择的时间转换成Date(Calendar to Date)
                if (pickedTime != null) {
                    startTime = pickedTime.getTime();

                } else {
                    Calendar cal = Calendar.getInstance(Locale.US);
                    startTime = cal.getTime();
                }
                timeText.setText(DataConverter.formatDate(startTime, "yyyy-MM-dd HH:mm"));
                popupWindow.dismiss();
                break;
            }
            case R.id.btn_datetime_cancel:
            {
                popupWindow.dismiss();
                break;
            }
            // Opens the person picker with the current customers and phones so earlier choices
            // stay selected; select_rl does the same.
            case R.id.btn_inviter:
                intent = new Intent();
                intent.setClass(InvitePublishActivity.this, InvitePublishSelectPersonNewActivity.class);
                intent.putExtra("usersel", (Serializable) selectedCustomers);
                intent.putExtra("phones",(Serializable) selectedPhones);
                startActivityForResult(intent, requestPersons);
                break;
            case R.id.btn_inviter1:
            // Every shop entry point opens the shop list with isfrominvite set and expects a
            // "shop" extra in return.
            case R.id.inviteshop:
            {
                intent = new Intent();
                intent.setClass(InvitePublishActivity.this, ShopListActivity.class);
                intent.putExtra("isfrominvite", true);
                startActivityForResult(intent, requestShop);
                break;
            }
            case R.id.shop_invite_ll: {
                intent = new Intent();
                intent.setClass(InvitePublishActivity.this, ShopListActivity.class);
                intent.putExtra("isfrominvite", true);
                startActivityForResult(intent, requestShop);
                break;
            }
            case R.id.select_rl: {
                intent = new Intent();
                intent.setClass(this, InvitePublishSelectPersonNewActivity.class);
                intent.putExtra("usersel", (Serializable) selectedCustomers);
                intent.putExtra("phones",(Serializable) selectedPhones);
                startActivityForResult(intent, requestPersons);
                break;
            }
        }

    }
    /**
     * Joins customer ids with commas, skipping id "0", which onCreate treats as a phone-only
     * contact. For example, ids 12, 0 and 34 give "12,34".
     */
    public String getCustomerIds(){
        if (selectedCustomers == null || selectedCustomers.size() < 1) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Customer cs : selectedCustomers) {
                if (!cs.getCustomerId().equals("0")) {
                    if (sb.length() > 0)
                        sb.append(',');
                    sb.append(cs.getCustomerId());
                }
            }
            return sb.toString();
        }
    }
    /**
     * Every phone is followed by a comma: ["a", "b"] gives "a,b,". Returns null when the list is
     * null or empty.
     */
    public String getPhones(){
        if (selectedPhones == null || selectedPhones.size() < 1) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (String sp : selectedPhones) {
                    sb.append(sp);
                    sb.append(",");
            }
            return sb.toString();
        }
    }

    /**
     * Fills four avatar slots, children 1 to 4 of select_rl; child 0 is skipped. Customers after
     * the fourth are not shown, and slots past the list size or with an empty picture get the
     * placeholder.
     */
    public void refreshAvatars()
    {
        ViewGroup customers = (ViewGroup)findViewById(R.id.select_rl);
        for (int i = 0; i < 4; i++)
        {
            ImageView iv = (ImageView) customers.getChildAt(i+1);
            if (selectedCustomers.size() > i &&
                    !TextUtils.isEmpty(selectedCustomers.get(i).getPictureUrl()))
            {
              // A cached drawable is shown at once. Otherwise the slot is cleared, and the result
              // of the asynchronous load goes to InvitePublishAvatarLoadListener.
              Drawable cachedImage = asyncImageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://files.appserver.example:8099/files" + selectedCustomers.get(i).getPictureUrl() +"&w="+150,
                    userAvatar, new InvitePublishAvatarLoadListener(this));
              if (cachedImage != null)
                  iv.setImageDrawable(cachedImage);
              else
                  iv.setImageDrawable(null);
            }
            else
            {
                iv.setImageResource(R.drawable.ic_party_grey_s);
            }
        }
    }

    /**
     * Requires selectedShop to be set. Coordinates use six decimals with US symbols so the decimal
     * separator is always '.' whatever the device locale.
     */
    public void loadMapPreview()
    {
        DecimalFormat df = new DecimalFormat("#.000000", new DecimalFormatSymbols(Locale.US));

        // Placeholders {0} and {1} are each used twice, so the map centre and the marker fall on
        // the same longitude and latitude; the image size is converted from dips to pixels.
        String url = MessageFormat.format("http://api.map.baidu.com/staticimage?center={0},{1}&width={2}&height={3}" +
                        "&zoom=14&markers={0},{1}&markerStyles=l,A",
                df.format(selectedShop.getLongitude()),
                df.format(selectedShop.getLatitude()),
                ScreenUtils.dipToPx(this, 182.33333f),
                ScreenUtils.dipToPx(this, 127.666664f));
        ImageView iv = (ImageView) findViewById(R.id.background_iv);
        Drawable cachedImage = asyncImageLoader.loadDrawable(url,
                iv, new InvitePublishBackgroundLoadListener(this));
        // When cached, the map becomes the shop area's background and the image view is hidden.
        // Otherwise the background is cleared until the load listener gets the result.
        if (cachedImage != null)
        {
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.shop_invite_ll);
            rl.setBackgroundDrawable(cachedImage);
            iv.setVisibility(View.INVISIBLE);
        }
        else
        {
            ((RelativeLayout) findViewById(R.id.shop_invite_ll)).setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data)
    {
        super.onActivityResult(requestCode, responseCode, data);
        // A shop result replaces the selection, updates the button text and map preview, and marks
        // the form as changed.
        if (requestCode == requestShop && responseCode == Activity.RESULT_OK)
        {
            Serializable shop = data.getSerializableExtra("shop");
            selectedShop = (Shop) shop;
            shopButton.setText(selectedShop.getName());
            loadMapPreview();
            changed = 1;
        }
        if (requestCode ==requestPersons && responseCode == Activity.RESULT_OK) {
            // Both lists are replaced from the returned extras, and the button shows the new
            // invitee count.
            selectedCustomers = (List<Customer>) data.getSerializableExtra("usersel");
            selectedPhones = (List<String>) data.getSerializableExtra("phoneSel");
            inviteeButton.setText("邀请共" + selectedCustomers.size() + "人");
            refreshAvatars();

            // Only a non-empty invitee list marks the form as changed.
            if (selectedCustomers != null && selectedCustomers.size() > 0) {
                changed = 1;
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitles("发起聚会", null);
        setSpinnerColor(R.string.button_publish, 1);
        setRightButtonListener(this, 1);
        intent = getIntent();
        // When editing, the old message is appended, the old start time is shown, and the shop is
        // fetched on the task queue by InvitePublishShopLoader.
        if (intent.getSerializableExtra("invite") != null) {
            editingInvite = (Invite)intent.getSerializableExtra("invite");
            contentEdit.getEditableText().append(editingInvite.getContent());
            startTime = editingInvite.getStartingTime();
            timeText.setText(DataConverter.formatDate(startTime, "yyyy-MM-dd HH:mm"));
            TaskQueue.getInstance().enqueue(true, new InvitePublishShopLoader(this));
        }

        if(intent.getSerializableExtra("shop")!=null){
            selectedShop = (Shop)intent.getSerializableExtra("shop");
            shopButton.setText(selectedShop.getName());
            loadMapPreview();
        }
        if (intent.getSerializableExtra("usersel")!=null){
            selectedCustomers = (List<Customer>)intent.getSerializableExtra("usersel");
            // Customers with id "0" add their phone to selectedPhones, which getCustomerIds skips
            // and getPhones sends instead.
            for (Customer customer1 : selectedCustomers) {
                if (!TextUtils.isEmpty(customer1.getCustomerId())
                        && customer1.getCustomerId().equals("0")) {
                    selectedPhones.add(customer1.getPhone());
                }
            }
            selectedBundle = intent.getBundleExtra("isselected");
            inviteeButton.setText("邀请共" + selectedCustomers.size() + "人");
            refreshAvatars();
        }
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getUserPicUrl()))
        {

            // The user's own avatar is requested at screen width; the placeholder is shown until
            // the loader provides the image.
            Drawable cachedImage = asyncImageLoader.loadDrawable("http://img.imageproxy.example/show?src=http://files.appserver.example:8099/files" + UserDataManager.getInstance().getUserPicUrl()+
                            "&w="+ ScreenUtils.getScreenWidth(this),
                    userAvatar, new InvitePublishImageLoadListener(this));
            if (cachedImage != null)
                userAvatar.setImageDrawable(cachedImage);
            else
                userAvatar.setImageResource(R.drawable.ic_party_grey_s);
        }
        else
        {
            userAvatar.setImageResource(R.drawable.ic_party_grey_s);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, repeats are ignored. Every back event is consumed,
        // and other keys get default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Asks before leaving if anything was chosen or changed; an untouched form simply
            // finishes.
            if (changed == 1 || selectedShop != null ||
                    (selectedCustomers != null && selectedCustomers.size() > 0) ) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否放弃发布聚会？");
                builder.setNegativeButton("取消",new InvitePublishDismissListener (this));
                builder.setPositiveButton("确定", new InvitePublishFinishListener(this));
                builder.show();
            } else {
                finish();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
