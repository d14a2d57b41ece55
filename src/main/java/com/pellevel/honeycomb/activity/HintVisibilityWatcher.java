/*
 * Text watcher for RegisterStartActivity that hides the name_separator view while the watched
 * field has content and shows it again when the field is emptied. Only afterTextChanged acts.
 */
package com.pellevel.honeycomb.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class HintVisibilityWatcher implements TextWatcher {

    HintVisibilityWatcher(final RegisterStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String text = s.toString();
        // Uses TextFormatUtils.getDisplayLength rather than String.length, so visibility follows
        // that method's measure. Any result above zero hides the separator; zero shows it.
        if (com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(text) > 0) {
            ((TextView) activity.findViewById(R.id.name_separator)).setVisibility(View.GONE);
        }
        else {
            ((TextView) activity.findViewById(R.id.name_separator)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // noop
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // noop
    }

    final RegisterStartActivity activity;
}
