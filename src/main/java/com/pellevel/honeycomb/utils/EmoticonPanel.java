package com.pellevel.honeycomb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

/**
 * Emoticon picker tied to an EditText and a toggle icon; it hides itself when the soft keyboard
 * appears.
 */
public class EmoticonPanel {

    /**
     * faceNames[i] is the text inserted for faceResIds[i]; both arrays hold 17 entries.
     */
    public static int[] faceResIds = {
            2130837703, 2130837704, 2130837705, 2130837706,
            2130837707, 2130837708, 2130837709, 2130837710,
            2130837711, 2130837712, 2130837713, 2130837714,
            2130837715, 2130837716, 2130837717, 2130837718,
            2130837719 };
    public static int[] faceResIdsAlt = {
            2130837720, 2130837721, 2130837722, 2130837723,
            2130837724, 2130837725, 2130837726, 2130837727,
            2130837728, 2130837729, 2130837730, 2130837731,
            2130837732, 2130837733, 2130837734, 2130837735,
            2130837736 };

    public static String[] faceNames = {
            "[呵呵]", "[鄙视]", "[悲伤]", "[吃惊]", "[汗]", "[挤眼]", "[囧]", "[可爱]",
            "[可怜]", "[困]", "[泪]", "[怒]", "[衰]", "[嘻嘻]", "[右哼哼]", "[左哼哼]", "[馋嘴]" };

    private GridView gridView;
    private ImageView toggleButton;
    private int[] toggleIconResIds;
    EditText editText;

    private EmoticonAdapter adapter;

    Context context;
    boolean panelShown = false;
    int lastKeyboardHeight = 0;

    /**
     * ctx must be the Activity holding the grid and container views. icons[0] is shown while the
     * panel is hidden and icons[1] while it is shown.
     */
    public EmoticonPanel(Context ctx, EditText editText, ImageView toggleButton, int[] icons) {
        this.context = ctx;
        this.gridView = (GridView) ((Activity) ctx).findViewById(R.id.emoticon_panel_grid);
        this.editText = editText;
        this.toggleButton = toggleButton;
        this.toggleIconResIds = icons;

        setupListeners();
    }

    private void setupListeners() {
        TouchAreaUtils.expandTouchArea(context, toggleButton, 10,
                10, 10, 10);
        toggleButton.setOnClickListener(new PanelToggleListener(this));
        editText.setOnClickListener(new PanelHideListener(this));

        // First child of the content view, whose height shrinks when the keyboard opens.
        final View activityRootView = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activityRootView));
    }

    public void show() {
        this.panelShown = true;
        toggleButton.setVisibility(View.VISIBLE);
        toggleButton.setImageResource(toggleIconResIds[1]);

        ((Activity) context).findViewById(R.id.emoticon_panel_container).setVisibility(View.VISIBLE);

        // Adapter and click listener are attached once, on the first show.
        if (adapter == null) {
            adapter = new EmoticonAdapter(this, context);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new EmoticonClickListener(this));
        }
    }

    public void hide() {
        // Does nothing when the panel is already hidden.
        if (panelShown) {
            toggleButton.setImageResource(toggleIconResIds[0]);

            this.panelShown = false;
            ((Activity) context).findViewById(R.id.emoticon_panel_container).setVisibility(View.GONE);
        }
    }

}
