/*
 * Shows the phone's address-book contacts, matched against customers from HoneycombClient, in an
 * expandable list with a name search bar. onCreate places the list below the header and, depending
 * on the isallowscanaddress extra, queues either AddressLoadTask or AddressLoadBackgroundTask.
 * loadContacts reads the contacts provider into localContacts through readPhoneNumbers, sends the
 * collected numbers to getContacts and merges the reply with mergeCustomers. A search goes through
 * searchContacts, AddressSearchTask and filterByName into filteredContacts, which
 * AddressEmptyViewUpdater binds with bindAdapter.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.CustomerListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.AddressExpandableList;
import com.pellevel.honeycomb.widget.SearchBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendInviteFromAddressListActivity extends BaseActionBarActivity
{
	/**
	 * Package-visible so the search helpers can rebind it and replace its empty view.
	 */
	AddressExpandableList addressList;
	private RelativeLayout headerLayout;
	private SearchBar searchBar;
	/**
	 * Written by AddressSearchTask, then read by the AddressEmptyViewUpdater it posts with
	 * runOnUiThread.
	 */
	List filteredContacts = new ArrayList();// 过滤后的联系人列表
	List selectedContacts;
	private ImageCache manager = ImageCache.getInstance();
	private ExpandableListAdapter adapter;
	private List pendingList = new ArrayList();
	/**
	 * Taken from the isallowscanaddress intent extra; picks the loading task in onCreate and is
	 * passed to each new CustomerListAdapter.
	 */
	private boolean allowScanAddress = false;
	/**
	 * One MobileUser per named contact that has phones, added by readPhoneNumbers; mergeCustomers
	 * reorders it in place.
	 */
	private List localContacts = new ArrayList();
	/**
	 * Last customer list returned by getContacts; null until loadContacts gets a reply.
	 */
	private List remoteContacts;

	/**
	 * 过滤联系人
	 */
	List filterByName(String name, List contactList)
	{
		List newList = new ArrayList();
		for (Iterator it = contactList.iterator(); it.hasNext();)
		{
			MobileUser c = (MobileUser) it.next();
			// String.contains is case-sensitive and is true for an empty keyword, so an empty
			// search keeps the whole list in its original order.
			if (c.getName().contains(name))
			{
				newList.add(c);
			}
		}
		return newList;
	}

	/**
	 * Builds a new CustomerListAdapter for the given list on every call and reattaches the
	 * group-click and recycler listeners, so callers swap in a whole list rather than updating the
	 * old adapter.
	 */
	void bindAdapter(List contactList)
	{
		adapter = new CustomerListAdapter(FriendInviteFromAddressListActivity.this,
				contactList, allowScanAddress);
		addressList.setAdapter(adapter);
		addressList.setOnGroupClickListener(new AddressGroupClickListener(this));
		addressList.setRecyclerListener(new AddressRecyclerListener(this));
	}

	/**
	 * Attaches matching customers to each local contact by phone number and returns all local
	 * contacts, with customer-linked ones moved to the front.
	 */
	List mergeCustomers(List customers)
	{
		Map customerMap = new HashMap();
		List contacts = new ArrayList();

		// A null or empty customers list leaves the map empty, so every phone gets a
		// MobileUserPlus with a null customer.
		if (customers != null && customers.size() != 0)
		{
			for (Iterator it = customers.iterator(); it.hasNext();)
			{
				Customer customer = (Customer) it.next();
				if (customer.getPhone() != null)
				{
					// Keyed by phone, so a later customer with the same phone replaces an earlier
					// one; customers without a phone are skipped.
					customerMap.put(customer.getPhone(), customer);
				}
			}
		}

		for (Iterator it = localContacts.iterator(); it.hasNext();)
		{
			MobileUser contact = (MobileUser) it.next();
			for (Iterator it2 = contact.getPhone().iterator(); it2.hasNext();)
			{
				String phone = (String) it2.next();
				if (customerMap.containsKey(phone))
				{
					MobileUserPlus customerPlus = new MobileUserPlus();
					customerPlus.setPhone(phone);
					customerPlus.setCustomer((Customer) customerMap.get(phone));
					// Matched entries go to index 0 and unmatched ones to the end, so a contact's
					// matched phones come first in its customer list.
					contact.getCustomers().add(0, customerPlus);
					contact.setHaveCustomer(true);
				}
				else
				{
					MobileUserPlus customerPlus = new MobileUserPlus();
					customerPlus.setPhone(phone);
					customerPlus.setCustomer(null);
					contact.getCustomers().add(customerPlus);
				}
			}
			contacts.add(contact);
		}
		// 放置所有的有关系的名片的第一个
		for (int i = 0; i < contacts.size(); i++)
		{
			if (((MobileUser) contacts.get(i)).isHaveCustomer())
			{
				// Inserting at 0 shifts the current item to i + 1, which is then removed, so the
				// size stays the same and index i + 1 is the next unvisited contact. For A, B*, C*
				// this gives B, A, C and then C, B, A: linked contacts end up first, in reverse
				// order.
				contacts.add(0, (MobileUser) contacts.get(i));
				contacts.remove(i + 1);
			}
		}
		for (Iterator it = contacts.iterator(); it.hasNext();)
		{
			MobileUser contact = (MobileUser) it.next();
			// Only attention status 1 or 3 is moved; these loops move matches to index 0 of
			// localContacts, not of the returned contacts list.
			if (contact.getAttentionStatus() != 1 && contact.getAttentionStatus() != 3)
			{
				continue;
			}
			localContacts.remove(contact);
			localContacts.add(0, contact);
		}
		// 放置所有的有关系的名片的第一个
		for (Iterator it = contacts.iterator(); it.hasNext();)
		{
			MobileUser contact = (MobileUser) it.next();
			if (contact.getAttentionStatus() == 1 || contact.getAttentionStatus() == 3)
			{
				localContacts.remove(contact);
				localContacts.add(0, contact);
			}
		}
		return contacts;
	}

	/**
	 * 搜索联系人
	 */
	void searchContacts(String keyword, List contactList)
	{
		// The array must keep the keyword first and the list second, because AddressSearchTask
		// unpacks it by position.
		TaskQueue.getInstance().enqueue(true, new AddressSearchTask(this),
				new Object[]
				{ keyword, contactList });
	}

	/**
	 * Reads the address book, fetches matching customers and returns the merged list; on an API or
	 * I/O error it reports to CrashReporter and returns null. showProgressView runs in finally on
	 * both paths.
	 */
	final List loadContacts()
	{
		showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try
		{
			String phoneList = readPhoneNumbers();
			remoteContacts = client.getContacts(phoneList, 1, 0);
			return mergeCustomers(remoteContacts);
		}
		catch (ApiException e)
		{
			CrashReporter.reportCrash(e, getApplicationContext());
		}
		catch (IOException e)
		{
			CrashReporter.reportCrash(e, getApplicationContext());
		}
		finally
		{
			showProgressView();
		}
		return null;
	}

	final void scanAddressBook()
	{
		// Queues AddressLoadTask with no argument; onCreate uses it when scanning is allowed.
		TaskQueue.getInstance().enqueue(false, new AddressLoadTask(this), null);
	}

	private void loadAddressBook()
	{
		// Queues AddressLoadBackgroundTask instead when the intent did not allow scanning.
		TaskQueue.getInstance().enqueue(false, new AddressLoadBackgroundTask(this), null);
	}

	/**
	 * 读取联系人信息
	 */
	final String readPhoneNumbers()
	{
		// Every kept number is followed by a comma, so numbers A and B give A,B, with a trailing
		// comma.
		String phoneList = "";
		ContentResolver cr = getContentResolver();
		String numbers = null;
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		MobileUser contact = null;
		while (cur.moveToNext())
		{
			String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			contact = null;
			if (!TextUtils.isEmpty(name))
			{
				contact = new MobileUser();
				contact.setName(name);
			}
			String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
			String hasPhoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			// HAS_PHONE_NUMBER is compared with the string 1; only those contacts get a phone
			// query, so contacts without phones never reach localContacts.
			if (hasPhoneNumber.equals("1"))
			{
				Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
				ArrayList phones = new ArrayList();
				int numberIndex = 0;
				while (pCur.moveToNext())
				{
					numbers = pCur.getString(pCur
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					// Spaces are stripped and a leading +86 removed before the duplicate check, so
					// +86 A and A count as one number.
					numbers = numbers.replaceAll(" ", "");
					if (numbers.startsWith("+86"))
					{ // 去除 +86
						numbers = numbers.substring(3);
					}
					// indexOf searches only this contact's numbers, so a number shared by two
					// contacts is appended to phoneList twice.
					numberIndex = phones.indexOf(numbers);
					if (numberIndex == -1)
					{
						phones.add(numbers);
						phoneList += numbers + ",";
					}
				}
				// A contact with no display name still adds its numbers to phoneList but gets no
				// MobileUser.
				if (contact != null)
				{
					contact.setPhone(phones);
				}
				pCur.close();
				if (contact != null)
				{
					localContacts.add(contact);
				}
			}
		}
		cur.close();
		return phoneList;
	}

	@Override
	public void onClick(View v)
	{
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setActionBarTitles("联系人", null);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		addressList = (AddressExpandableList) findViewById(R.id.address_lv);
		// Measuring with UNSPECIFIED specs gives the header's natural height before layout; the
		// list's top margin is set to that height less 7 pixels so the list starts under the
		// header.
		headerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) addressList.getLayoutParams();
		margin.setMargins(0, headerLayout.getMeasuredHeight() - 7, 0, 0);

		// Defaults to false when the extra is missing, which takes the background-load path.
		allowScanAddress = getIntent().getBooleanExtra("isallowscanaddress", false);

		if (allowScanAddress)
		{
			scanAddressBook();
		}
		else
		{
			loadAddressBook();
		}

		searchBar = (SearchBar) findViewById(R.id.search_box);
		searchBar.setHint("搜索联系人");
		// Search text goes to AddressSearchTextListener and clearing to
		// AddressSearchClearListener, both holding this activity.
		searchBar.setOnSearchActionListener(new AddressSearchTextListener(this));
		searchBar.setClearListener(new AddressSearchClearListener(this));
	}

	int expandedGroup = -1;
}
