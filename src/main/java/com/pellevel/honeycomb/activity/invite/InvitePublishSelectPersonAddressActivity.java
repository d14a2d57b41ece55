/*
 * Builds an invite list from the device address book. The phone numbers are sent to the server,
 * and contacts whose numbers belong to known customers are marked. collectPhoneNumbers walks the
 * contacts provider, fills the mobileUsers field with one MobileUser per named contact, and
 * returns all numbers joined by commas. loadContactUsers sends that string through
 * HoneycombClient.getContacts and passes the reply to matchCustomers, which attaches a
 * MobileUserPlus per phone and orders the result. Because matchCustomers reads mobileUsers,
 * collectPhoneNumbers must run first. The chosen people are kept in selectedPhones and
 * selectedUsers and returned when the user continues or goes back.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.CustomerListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.AddressExpandableList;
import com.pellevel.honeycomb.widget.SearchBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: InvitePublishSelectPersonAddressActivity
 * @Description: 邀请人的时候，从手机通讯录读取联系人列表，并上传到服务器端进行匹配，将匹配成功后的信息显示
 */
public class InvitePublishSelectPersonAddressActivity extends BaseActionBarActivity {
    
    private HashMap phoneMap = new HashMap();
    List pendingList;
    //被邀请人
    public List selectedPhones = new ArrayList();
    /**
     * Customers already invited. setViewValue hides the invite button for any customer in this
     * list, and onClick appends one phone-only Customer per selected phone before returning the
     * list.
     */
    public List selectedUsers = new ArrayList();
    //用户的信息列表
    private List mobileUsers = new ArrayList();
    List matchedUsers = new ArrayList();
    
    AddressExpandableList expandableList;
    CustomerListAdapter addressAdapter;
    public SearchBar searchBar;
    
    private ListView contactListView;
    
    private RelativeLayout headerLayout;
    
    /**
     * Incremented in matchCustomers each time a user with a matched customer is moved to the front
     * of the result.
     */
    int customerCount=0;
    
    int selectedIndex=-1;
    /**
     * The customer list the server returned for the last phone lookup, kept after matchCustomers
     * has used it.
     */
    private List deviceContacts;
   

    /**
     * Reads the earlier selection from the "phones" and "users" extras, drops some customers, lays
     * out the header, wires the search bar and starts loading contacts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setActionBarTitles("邀请联系人", null);
        this.setRightButtonText("继续", 1);
        setRightButtonListener(this, 1);

        Intent data = getIntent();
        selectedPhones = (List) data.getSerializableExtra("phones");
        selectedUsers = (List) data.getSerializableExtra("users");
        // Removes customers whose id is "0" from the incoming selection. Every customer here must
        // have a non-null id, because equals is called on it.
        for (Iterator iterator = selectedUsers.iterator(); iterator.hasNext();) {
            Customer customer = (Customer) iterator.next();
            if(customer.getCustomerId().equals("0")){
                iterator.remove();
            }

        }
        contactListView = (ListView) findViewById(R.id.contact_list);

        expandableList = (AddressExpandableList) findViewById(R.id.address_expandableList);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        // Zero-size UNSPECIFIED specs give the header's natural height, so the list starts 7px
        // above the header's bottom edge.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerLayout.measure(w, h);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) expandableList.getLayoutParams();
        param.setMargins(0, headerLayout.getMeasuredHeight() - 7, 0, 0);

        searchBar = (SearchBar) findViewById(R.id.searchbar);
        searchBar.setHint("搜索联系人");
        searchBar.setOnSearchActionListener(new InviteAddressSearchTextListener(this));
        // The search bar's clear action gets its own listener, separate from the search-submit
        // listener above.
        searchBar.setClearListener(new InviteAddressLoadMoreListener(this));

        // Queues the contact load, so the list is filled later rather than inside onCreate.
        refreshData();

    }

    /**
     * Matches by case-sensitive substring: "Li" matches "Li Wei" but not "li wei", and an empty
     * name matches everyone. Returns a new list and leaves users unchanged. Each element must be a
     * MobileUser with a non-null name.
     */
    List filterUsersByName(String name, List users) {
        List matchedUser = new ArrayList();
        for (Iterator iterator = users.iterator(); iterator.hasNext();) {
            MobileUser mobileUser = (MobileUser) iterator.next();
            if (mobileUser.getName().contains(name)) {
                matchedUser.add(mobileUser);
            }
        }
        return matchedUser;

    }

    /**
     * Builds a new adapter over the given list on each call and sets the child-click, group-click
     * and recycler listeners again, so the list can be re-pointed at search results.
     */
    void setupAdapter(List matchedUsers) {
        addressAdapter = new CustomerListAdapter(InvitePublishSelectPersonAddressActivity.this, matchedUsers, true);
        addressAdapter.setActionListener(new InviteAddressAdapterCallback(this));
        expandableList.setAdapter(addressAdapter);

        // ExpandableListView内的Child的点击事件
        expandableList.setOnChildClickListener(new InviteAddressChildClickListener(this));

        // 列表收缩和展开的时候的监听
        expandableList.setOnGroupClickListener(new InviteAddressGroupToggleListener(this));
        expandableList.setRecyclerListener(new InviteAddressScrapHeapListener(this));

    }

    // 将服务器返回的匹配结果合并到通讯录联系人中
    private List matchCustomers(List contacts) {
        // Indexes the server's customers by phone. A later customer with the same phone replaces
        // an earlier one, and customers without a phone are skipped. If contacts is null or empty
        // the map stays empty, so every phone takes the unmatched branch below.
        HashMap theMap = new HashMap();
        List matchedRet = new ArrayList();
        if ((contacts != null) && (contacts.size() != 0)) {
            for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                Customer contact = (Customer) iterator.next();
                if (contact.getPhone() != null) {
                    theMap.put(contact.getPhone(), contact);
                }
            }
        }
        // 将匹配好的粉丝放到MobileUser对象中
        for (Iterator iterator = mobileUsers.iterator(); iterator.hasNext();) {
            // For each phone, a matched entry is inserted at index 0 and an unmatched one
            // appended. Phones [A, B, C] with only B matched become [B, A, C].
            MobileUser mobileUser = (MobileUser) iterator.next();
            // 遍历用户的手机号码列表
            for (Iterator iterator2 = mobileUser.getPhone().iterator(); iterator2.hasNext();) {
                String phone = (String) iterator2.next();

                if (theMap.containsKey(phone)) {
                    MobileUserPlus mobileUserPlus = new MobileUserPlus();
                    mobileUserPlus.setPhone(phone);
                    mobileUserPlus.setCustomer((Customer) theMap.get(phone));
                    mobileUser.getCustomers().add(0, mobileUserPlus);
                    mobileUser.setHaveCustomer(true);

                } else {
                    MobileUserPlus mobileUserPlus = new MobileUserPlus();
                    mobileUserPlus.setPhone(phone);
                    mobileUserPlus.setCustomer(null);
                    mobileUser.getCustomers().add(mobileUserPlus);
                }
            }
            // Every user is kept, matched or not. Only the ordering below separates them.
            matchedRet.add(mobileUser);

        }
        // 将用户的匹配结果排序，将有匹配的放到前面
        for (int i = 0; i < matchedRet.size(); i++) {
            if (((MobileUser) matchedRet.get(i)).isHaveCustomer()) {
                // Inserting at 0 shifts the element at i to i+1, so removing i+1 drops the old
                // copy and the size stays the same.
                matchedRet.add(0, (MobileUser) matchedRet.get(i));
                matchedRet.remove(i + 1);
                customerCount++;
            }
        }
        // 按关注状态调整联系人顺序，关注状态为1或3的放到最前面
        for (Iterator iterator = matchedRet.iterator(); iterator.hasNext();) {
            MobileUser mobileUser = (MobileUser) iterator.next();
            if (mobileUser.getAttentionStatus() != 1 || mobileUser.getAttentionStatus() != 3) {
                mobileUsers.remove(mobileUser);
                mobileUsers.add(0, mobileUser);
            }
        }
        // This pass reorders the mobileUsers field, not matchedRet. Each user with status 1 or 3
        // is moved to index 0, so among them the one that comes last in matchedRet ends up first.
        for (Iterator iterator = matchedRet.iterator(); iterator.hasNext();) {
            MobileUser mobileUser = (MobileUser) iterator.next();
            if (mobileUser.getAttentionStatus() == 1 || mobileUser.getAttentionStatus() == 3) {
                mobileUsers.remove(mobileUser);
                mobileUsers.add(0, mobileUser);
            }
        }

        // The returned order comes from the has-customer pass above, not from the attention-status
        // passes.
        return matchedRet;

    }

    /**
     * Queues an InviteAddressResultCallback with lastDate and contacts packed into an Object
     * array, in that order.
     */
    void queryCustomers(final String lastDate, final List contacts) {
        TaskQueue.getInstance().enqueue(true, new InviteAddressResultCallback(this),
                new Object[] { lastDate, contacts });
    }

    /**
     * Uses the two-argument enqueue with false as its flag, unlike queryCustomers, which passes
     * true and arguments.
     */
    final void refreshData() {
        TaskQueue.getInstance().enqueue(false, new InviteAddressLoadCallback(this));

    }

    // 加载手机通讯录信息
    final List loadContactUsers() {
        // The loading view is shown first, and the finally block switches to the progress view
        // whether the lookup succeeds, fails or returns.
        showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();

        try {

            // Fills mobileUsers as a side effect, which matchCustomers needs on the next line.
            String phones = collectPhoneNumbers();
            deviceContacts = client.getContacts(phones, 1, 0);
            return matchCustomers(deviceContacts);

        } catch (ApiException e) {
            CrashReporter.reportCrash(e, getApplicationContext());
        }

        catch (IOException e) {
            CrashReporter.reportCrash(e, getApplicationContext());
        } finally {
            showProgressView();
        }
        // Reached only after an ApiException or IOException has been reported, so callers get null
        // instead of a list.
        return null;
    }

    // 从手机通讯录中取出联系人信息
    private String collectPhoneNumbers() {
        // Grows to "a,b,c," with a trailing comma. It stays empty when no contact has a number.
        String phones = "";
        String contactName;
        ContentResolver cr = getContentResolver();
        // A null projection, selection and sort order return every column of every contact.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        MobileUser currentUser = null;
        while (cursor.moveToNext()) {
            // 取出联系人的姓名
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // Contacts with an empty display name get no MobileUser, but their numbers are still
            // added to the phones string below.
            currentUser = null;
            if (!TextUtils.isEmpty(contactName)) {
                currentUser = new MobileUser();
                currentUser.setName(contactName);
            }
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // 是否有联系人的手机号码列表
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER is read as a string here and compared with "1".
            if (hasPhone.equals("1")) {
                // 取出这个联系人下的所有电话次数据
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                // 遍历电话号码列表
                ArrayList phoneList = new ArrayList();
                while (phone.moveToNext()) {
                    // 取出电话号码
                    String contactphone = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // 过滤掉+86和空格
                    String phoneSubed = contactphone.replaceAll(" ", "");
                    // "+86 123 4567" loses its spaces and then the prefix, giving "1234567".
                    if (phoneSubed.startsWith("+86")) {
                        phoneSubed = phoneSubed.substring(3);

                    }
                    // Removes duplicates only within one contact. A number stored on two contacts
                    // appears twice in the phones string.
                    if (phoneList.indexOf(phoneSubed) == -1) {
                        phoneList.add(phoneSubed);
                        // 形成联系人的电话号码列表，格式为XXX,XXX,
                        phones += phoneSubed + ",";
                    }
                }
                // 将电话号码列表设置给联系人
                if (currentUser != null) {
                    currentUser.setPhone(phoneList);
                }

                phone.close();

                // A user is added only if the contact has a name and a phone flag. The user's
                // phone list can still be empty if the phone query returned no rows.
                if (currentUser != null) {
                    mobileUsers.add(currentUser);
                }

            }

        }
        cursor.close();
        return phones;

    }

    /**
     * Binding hook for the list rows. For the invite button, data is the row's Customer: the
     * button is hidden if that customer is already selected, and otherwise shown with its invite
     * label. It returns true for that view id and false for any other.
     */
    @Override
    public boolean setViewValue(View view, Object data, String text) {
        switch (view.getId()) {
        case R.id.mobile_info_action:

            final Customer customer = (Customer) data;
            // A new click listener carrying the customer and the button is attached on every bind,
            // so a recycled row never keeps an older customer.
            view.setOnClickListener(new InviteAddressClickListener(this, customer, view));
            if (selectedUsers.contains(customer)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                ((TextView)view).setText("邀请");
            }

            return true;

        }
        return false;
    }

    @Override
    public Object bindValue(View view, Object data) {
        return super.bindValue(view, data);
    }

    /**
     * Both the continue button and the back button return RESULT_OK with the selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.actionbar_right_firstbtn:
        case R.id.left_button:
            Intent data = new Intent();
            data.putExtra("phones", (Serializable) selectedPhones);
            // Each selected phone becomes a Customer whose name and phone are both the number:
            // phone "123" gives a customer named "123". These are appended to selectedUsers before
            // it is put in the result.
            for (Iterator iterator1 = selectedPhones.iterator(); iterator1.hasNext();) {
                String pname = (String) iterator1.next();
                Customer customer = new Customer();
                customer.setPhone(pname);
                customer.setName(pname);
                selectedUsers.add(customer);

            }
            data.putExtra("users", (Serializable) selectedUsers);
            setResult(RESULT_OK, data);
            InvitePublishSelectPersonAddressActivity.this.finish();
            break;
        }
    }

}
