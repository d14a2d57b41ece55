/*
 * Runs the find-friends screen: a header with three entry screens, a paged list of suggested
 * customers with follow buttons, and a separate search list. onCreate wires both lists to
 * PagedDataLoader instances and callback classes and builds the adapter. It then checks
 * address-book permission, which starts the first contact load when allowed or shows a dialog
 * otherwise. bindValue and setViewValue fill each row, and readPhoneContacts builds the normalised
 * phone string and the phoneToName map. When the screen was opened from registration, back or the
 * finish button goes on to ModulesListActivity.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.ModulesListActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;
import com.pellevel.honeycomb.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendInviteActivity extends BaseActionBarActivity
{

    /**
     * Only fields that need a start value are set here. initialIndex, targetIndex and lastIndex
     * start at -1, and both loaders stay null until onCreate.
     */
    public FriendInviteActivity()
    {
        contactNames = new ArrayList();
        phoneToName = new HashMap();
        contacts = new ArrayList();
        imageLoader = ImageLoader.getInstance();
        contactLoader = null;
        searchLoader = null;
        pageNumber = 0;
        phoneNumbers = "";
        fromRegister = false;
        initialIndex = -1;
        offset = 0;
        targetIndex = -1;
        lastIndex = -1;
        addressAllowed = false;
        itemCount = 0;
    }

    final void initContactList()
    {
        // onCreate adds a header before calling this, so the count check keeps a second header
        // from being added.
        if(contactListView.getHeaderViewsCount() < 1)
            contactListView.addHeaderView(createHeaderView());
        // Keys and view ids are paired by index, four of each. The empty key goes with the follow
        // button, which bindValue and setViewValue deal with.
        contactAdapter = new BindingAdapter(this, contacts, R.layout.friend_invite_contact_item, new String[] {
            "Name", "PictureUrl", "", "Name"
        }, new int[] {
            R.id.fii_tv_username, R.id.fii_iv_photo, R.id.fii_btn_guanzhu, R.id.fii_tv_guanxi
        });
        contactAdapter.setValueBinder(this);
        contactAdapter.setViewBinder(this);
        contactListView.enableLoadMore();
        contactListView.setAdapter(contactAdapter);
        contactListView.setOnItemClickListener(new InviteItemClickListener(this));
    }

    @Override
    public Object bindValue(View view, Object value)
    {
        Object displayString = null;
        Customer customer = (Customer)value;
        // Customers without a common-friend count come from the phone contacts
        boolean isContact = customer.getArgs().get("total_count") == null;
        switch(view.getId())
        {
        case R.id.fii_tv_guanxi: 
            // Contacts show a fixed prefix followed by the name stored under their phone in
            // phoneToName, which readPhoneContacts fills. Other customers show their total_count,
            // for example 3, followed by a fixed suffix.
            if(isContact)
                displayString =(new StringBuilder("\u8054\u7CFB\u4EBA: ")).append((String)phoneToName.get(customer.getPhone())).toString();
            else
                displayString =(new StringBuilder(String.valueOf(customer.getArgs().get("total_count")))).append("\u4E2A\u5171\u540C\u597D\u53CB").toString();
            break;

        case R.id.fii_btn_guanzhu: 
        case R.id.invite_friend_contact_details_atten:
            view.setOnClickListener(new AttentionClickListener(this, customer));
            // An attention_status of 1 or 3 hides the follow button and any other value shows it,
            // so a reused row always gets its visibility set.
            if(customer.getArgs().getInt("attention_status") == 1 || customer.getArgs().getInt("attention_status") == 3)
                view.setVisibility(View.GONE);
            else
                view.setVisibility(View.VISIBLE);
            break;
        }
        return displayString;
    }

    public void sendInvite(String name, String phone)
    {
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new AddFriendTask(this, phone, name), null);
    }

    public View createHeaderView()
    {
        LinearLayout v = (LinearLayout)((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.friend_invite_top, null);
        v.findViewById(R.id.fit_rl_sinaaddresslist).setOnClickListener(this);
        v.findViewById(R.id.fit_rl_addresslist).setOnClickListener(this);
        v.findViewById(R.id.fit_rl_sns).setOnClickListener(this);
        return v;
    }

    /**
     * Reads every phone row, strips spaces, '+86' and hyphens, maps each number to its display
     * name, and returns the numbers joined with a trailing comma. For example, '+86 138-0000-0000'
     * becomes '13800000000,'. With no rows it returns an empty string.
     */
    public String readPhoneContacts()
    {
        getContentResolver();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        String phones = "";
        try
        {
        while(cursor.moveToNext())
        {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            String phone = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
            phone = phone.replaceAll(" ", "");
            if(phone.indexOf("+86") != -1)
                phone = phone.replaceAll("\\+86", "");
            if(phone.indexOf("-") != -1)
                phone = phone.replaceAll("-", "");
            // A number listed twice keeps the last display name read, while the returned string
            // still lists it twice.
            phoneToName.put(phone, name);
            phones =(new StringBuilder(String.valueOf(phones))).append(phone).append(",").toString();
        }
        } finally
        {
            // Closing in finally releases the cursor even when a column lookup throws.
            cursor.close();
        }

        return phones;
    }

    public void checkAddressPermission()
    {
        // When allowed, the first contact page loads and addressAllowed is set, and that flag is
        // later handed to the address-list screen. Otherwise the dialog's two listeners decide
        // what happens.
        if(UserDataManager.getInstance().getAllowAddress())
        {
            MobclickAgent.onEventWithValue(this, "AddFriend", 1, "Allow");
            contactLoader.loadFirst();
            addressAllowed = true;
        } else
        {
            DialogUtils.showTitledDialog(this, R.string.fl_alert_title_str, R.string.fl_alert_text_str, R.string.fl_alert_leftbtn_str, R.string.fl_alert_rightbtn_str, new NotAllowClickListener(this), new AllowClickListener(this));
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        switch(v.getId())
        {
        // This button is registered only when the screen came from registration, and it leaves the
        // same way back does.
        case R.id.actionbar_right_firstbtn: 
            intent = new Intent();
            intent.setClass(this, ModulesListActivity.class);
            startActivity(intent);
            finish();
            break;

        case R.id.fit_rl_addresslist: 
            intent = new Intent();
            intent.setClass(this, FriendInviteFromAddressListActivity.class);
            intent.putExtra("isallowscanaddress", addressAllowed);
            startActivity(intent);
            break;

        case R.id.fit_rl_sinaaddresslist: 
            intent = new Intent();
            intent.setClass(this, FriendInviteSinaActivity.class);
            startActivity(intent);
            break;

        case R.id.fit_rl_sns: 
            intent = new Intent();
            intent.setClass(this, FriendInviteSnsActivity.class);
            startActivity(intent);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        com.e.a.a_2.a(this, "\u8FDB\u5165\u9875\u9762_\u6DFB\u52A0\u597D\u53CB\u9875");
        fromRegister = getIntent().getBooleanExtra("isfromregister", false);
        setActionBarTitles("\u627E\u670B\u53CB", null);
        if(fromRegister)
        {
            setRightButtonText("\u5B8C\u6210", 1);
            setRightButtonListener(this, 1);
        }
        headerLayout = (RelativeLayout)findViewById(R.id.fi_rl_top);
        contactListView = (PullToRefreshNoTopListView)findViewById(R.id.fi_lv_content);
        contactListView.setOnRefreshListenerFoot(new FriendInviteRefreshListener(this));
        searchListView = (PullToRefreshNoTopListView)findViewById(R.id.fi_lv_search_content);
        searchListView.setOnRefreshListenerFoot(new InviteRefreshListener(this));
        // Measuring with an unspecified spec gives the header's natural height. Both lists then
        // get a top margin of that height minus 5, for example 95 px for a 100 px header.
        headerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        ((ViewGroup.MarginLayoutParams)contactListView.getLayoutParams()).setMargins(0, headerLayout.getMeasuredHeight() - 5, 0, 0);
        ((ViewGroup.MarginLayoutParams)searchListView.getLayoutParams()).setMargins(0, headerLayout.getMeasuredHeight() - 5, 0, 0);
        contactListView.addHeaderView(createHeaderView());
        // The contact loader starts disabled and must exist before checkAddressPermission, which
        // calls its loadFirst.
        contactLoader = new PagedDataLoader(new ArrayList(), "customerId", this);
        contactLoader.setMode(1);
        contactLoader.setEnabled(false);
        contactLoader.setSource(new InviteLoadCallback(this));
        initContactList();
        // The search loader uses the same key field and mode but is not disabled here.
        searchLoader = new PagedDataLoader(new ArrayList(), "customerId", this);
        searchLoader.setMode(1);
        searchLoader.setSource(new ContactsLoadCallback(this));
        searchBar = (SearchBar)findViewById(R.id.fi_sb_search);
        searchBar.setOnSearchActionListener(new InviteSearchTextListener(this));
        searchBar.setClearListener(new InviteSearchClearListener(this));
        searchBar.setHint("\u641C\u7D22\u7528\u6237");
        searchBar.getEdittext().addTextChangedListener(new SearchTextWatcher(this));
        checkAddressPermission();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed. When the screen came from registration, it goes on to
        // ModulesListActivity instead of just closing.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(fromRegister)
            {
                Intent intent = new Intent();
                intent.setClass(this, ModulesListActivity.class);
                startActivity(intent);
                finish();
            } else
            {
                finish();
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public boolean setViewValue(View view, Object value, String valueType)
    {
        // Returns true for the follow button and the photo and false for other views. The follow
        // button needs no work here because bindValue has already set it up.
        boolean result = false;
        switch(view.getId())
        {
        default:
            break;

        case R.id.fii_btn_guanzhu: 
        case R.id.invite_friend_contact_details_atten:
            result = true;
            break;

        case R.id.fii_iv_photo: 
            view.setOnClickListener(this);
            if(value != null)
            {
                // The picture path is appended to a fixed image service address, followed by
                // w=150.
                String url = (new StringBuilder("http://img.example/show?src=http://files.example:8099/files")).append((String)value).append("&w=").append(150).toString();
                Drawable drawable = imageLoader.loadDrawable(url, (ImageView)view, new InviteImageLoadListener(this));
                // A null drawable, or one whose intrinsic width is -1 or 0, is replaced by the
                // bg_photo2 placeholder.
                if(drawable == null || drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicWidth() == 0)
                    ((ImageView)view).setImageResource(R.drawable.bg_photo2);
                else
                    ((ImageView)view).setImageDrawable(drawable);
            } else
            {
                ((ImageView)view).setImageResource(R.drawable.bg_photo2);
            }
            result = true;
            break;
        }
        return result;
    }

    /**
     * Columns read by readPhoneContacts: row id, phone number and display name.
     */
    private static final String PROJECTION[] = {
        "_id", "data1", "display_name"
    };
    List recentContacts;
    List pendingInvites;
    List matchedContacts;
    private RelativeLayout headerLayout;
    PullToRefreshNoTopListView contactListView;
    PullToRefreshNoTopListView searchListView;
    private SearchBar searchBar;
    BindingAdapter contactAdapter;
    BindingAdapter searchAdapter;
    private List contactNames;
    /**
     * Maps a normalised phone number to its contact's display name.
     */
    private HashMap phoneToName;
    /**
     * Backing list for the contact adapter.
     */
    List contacts;
    private ImageLoader imageLoader;
    PagedDataLoader contactLoader;
    PagedDataLoader searchLoader;
    int pageNumber;
    String phoneNumbers;
    private boolean fromRegister;
    private int initialIndex;
    int offset;
    int targetIndex;
    int lastIndex;
    /**
     * Set once address access is allowed, and sent to the address-list screen as
     * isallowscanaddress.
     */
    boolean addressAllowed;
    int itemCount;

}
