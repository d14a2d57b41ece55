package com.pellevel.honeycomb.tools;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for the device's contacts provider, which Robolectric lacks: an address book of contacts
 * with one phone each. Contacts and their phone rows carry the same columns; a phone query's
 * "contact_id = N" selection picks one contact.
 */
public class DeviceContacts extends ContentProvider {
    private final java.util.List<String[]> contacts = new java.util.ArrayList<>();

    /** The device's address book, empty until contacts are added. */
    public static DeviceContacts get() {
        DeviceContacts book = (DeviceContacts) ShadowContentResolver.getProvider(ContactsContract.Contacts.CONTENT_URI);
        return book != null ? book : Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    /** Puts a contact into the device's address book. */
    public static void add(String name, String phone) {
        get().contacts.add(new String[] {name, phone});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor rows = new MatrixCursor(new String[] {"_id", "contact_id", "display_name", "has_phone_number", "data1"});
        for (int i = 1; i <= contacts.size(); i++) {
            if (selection == null || selection.replace(" ", "").equals("contact_id=" + i)) {
                rows.addRow(new Object[] {i, i, contacts.get(i - 1)[0], 1, contacts.get(i - 1)[1]});
            }
        }
        return rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
