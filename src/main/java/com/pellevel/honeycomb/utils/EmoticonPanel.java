/*
 * Controls an emoticon grid that takes turns with the soft keyboard below an EditText. The
 * constructor looks up views in the Activity passed as the context and wires three listeners: the
 * toggle button calls show or hide, a click on the edit text hides the panel, and a layout
 * listener hides it when the keyboard height changes to above 100. show fills the grid lazily, and
 * hide does nothing unless the panel is showing. panelShown and lastKeyboardHeight are shared
 * state that those listeners read and write.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

public class EmoticonPanel {

    /**
     * Parallel to faceNames: the same index gives an emoticon's image and the text inserted for
     * it.
     */
    public static int[] faceResIds = {
            R.drawable.emotion001, R.drawable.emotion002, R.drawable.emotion003, R.drawable.emotion004,
            R.drawable.emotion005, R.drawable.emotion006, R.drawable.emotion007, R.drawable.emotion008,
            R.drawable.emotion009, R.drawable.emotion010, R.drawable.emotion011, R.drawable.emotion012,
            R.drawable.emotion013, R.drawable.emotion014, R.drawable.emotion015, R.drawable.emotion016,
            R.drawable.emotion017 };
    public static int[] faceResIdsAlt = {
            R.drawable.emotionsm001, R.drawable.emotionsm002, R.drawable.emotionsm003, R.drawable.emotionsm004,
            R.drawable.emotionsm005, R.drawable.emotionsm006, R.drawable.emotionsm007, R.drawable.emotionsm008,
            R.drawable.emotionsm009, R.drawable.emotionsm010, R.drawable.emotionsm011, R.drawable.emotionsm012,
            R.drawable.emotionsm013, R.drawable.emotionsm014, R.drawable.emotionsm015, R.drawable.emotionsm016,
            R.drawable.emotionsm017 };

    public static String[] faceNames = {
            "[呵呵]", "[鄙视]", "[悲伤]", "[吃惊]", "[汗]", "[挤眼]", "[囧]", "[可爱]",
            "[可怜]", "[困]", "[泪]", "[怒]", "[衰]", "[嘻嘻]", "[右哼哼]", "[左哼哼]", "[馋嘴]" };

    private GridView gridView;
    private ImageView toggleButton;
    /**
     * Index 0 is the toggle icon while the panel is hidden, and index 1 while it is shown.
     */
    private int[] toggleIconResIds;
    EditText editText;

    private EmoticonAdapter adapter;

    Context context;
    boolean panelShown = false;
    int lastKeyboardHeight = 0;

    /**
     * ctx must be an Activity whose layout holds emoticon_panel_grid and emoticon_panel_container,
     * since both are found through that cast.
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

        // The first child of the content frame is the layout that the keyboard resizes, which
        // KeyboardLayoutListener compares with the window root.
        final View activityRootView = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activityRootView));
    }

    public void show() {
        this.panelShown = true;
        toggleButton.setVisibility(View.VISIBLE);
        toggleButton.setImageResource(toggleIconResIds[1]);

        ((Activity) context).findViewById(R.id.emoticon_panel_container).setVisibility(View.VISIBLE);

        // The adapter and click listener are created once, on the first show.
        if (adapter == null) {
            adapter = new EmoticonAdapter(this, context);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new EmoticonClickListener(this));
        }
    }

    public void hide() {
        if (panelShown) {
            toggleButton.setImageResource(toggleIconResIds[0]);

            this.panelShown = false;
            ((Activity) context).findViewById(R.id.emoticon_panel_container).setVisibility(View.GONE);
        }
    }

}
