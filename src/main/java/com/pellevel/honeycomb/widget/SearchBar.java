/*
 * A search bar layout: construction inflates the search layout into an inner LinearLayout, looks
 * up the input, search and clear controls, and adds that container at full width. Clear clicks and
 * text changes go to SearchClearClickListener and SearchTextWatcher, each given this bar. Search
 * actions are wired only by setOnSearchActionListener, and setClearListener only stores its
 * listener in a package-visible field.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

public class SearchBar extends RelativeLayout {
    private LinearLayout container = null;
    Context context = null;
    private LayoutInflater inflater;
    private View rootView;
    EditText editText;
    ImageButton searchButton;
    ImageButton clearButton;
    private Animation animation;
    ClearListener clearListener = null;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Both shorter constructors chain here, so every path builds the same view tree.
     */
    public SearchBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        this.context = context;
        container = new LinearLayout(context);
        container.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_scale_exit);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to container and returns container, so
        // the lookups below search the inflated children.
        rootView = inflater.inflate(R.layout.layout_actionbar_search, container);
        editText = (EditText) rootView.findViewById(R.id.input);
        searchButton = (ImageButton) rootView.findViewById(R.id.search);
        clearButton = (ImageButton) rootView.findViewById(R.id.clear);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        addTextWatcher();
        addView(container, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    private void addTextWatcher() {
        editText.addTextChangedListener(new SearchTextWatcher(this));
    }

    public EditText getEdittext() {
        return editText;
    }

    public void setClearListener(ClearListener clearLis) {
        clearListener = clearLis;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
        editText.setOnEditorActionListener(actionListener);

    }

    /**
     * The IME action and the search button share one EditorActionListener through two wrappers.
     * The EditText holds a single editor-action listener, so whichever of this method and
     * setOnEditorActionListener runs last wins.
     */
    public void setOnSearchActionListener(EditorActionListener searchListener) {
        editText.setOnEditorActionListener(new SearchEditorActionListener(this, searchListener));
        searchButton.setOnClickListener(new SearchClickListener(this, searchListener));
    }

}
