/*
 * Inserts the text code of the tapped emoticon at the edit text's cursor, using the same index
 * into faceNames that the grid uses into faceResIds.
 */
package com.pellevel.honeycomb.utils;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

class EmoticonClickListener implements AdapterView.OnItemClickListener {
    final EmoticonPanel panel;

    EmoticonClickListener(EmoticonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView aView, View iView, int pos, long id) {
        int selStart = panel.editText.getSelectionStart();
        Editable editable = panel.editText.getEditableText();
        // With no cursor (a negative start) or the cursor at the end, the code is appended.
        if (selStart >= 0 && selStart < editable.length()) {
            editable.insert(selStart, EmoticonPanel.faceNames[pos]);
        } else {
            editable.append(EmoticonPanel.faceNames[pos]);
        }
    }
}
