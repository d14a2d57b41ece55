/*
 * Queued search used when no contacts are cached: loads contacts into activity.selectedContacts,
 * then filters them by the text view's content.
 */
package com.pellevel.honeycomb.activity.friend;

import android.widget.TextView;

import com.pellevel.honeycomb.utils.ResultCallback;

class AddressSearchTask2 implements ResultCallback {
    final AddressSearchTextListener parent;
    private final TextView textView;

    AddressSearchTask2(AddressSearchTextListener parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public void onResult(Object result) {
        parent.activity.selectedContacts = parent.activity.loadContacts();
        // The text is read when this callback runs, not when it was queued, so later edits are
        // included in the search.
        parent.activity.searchContacts(textView.getText().toString(),
                parent.activity.selectedContacts);
    }
}
