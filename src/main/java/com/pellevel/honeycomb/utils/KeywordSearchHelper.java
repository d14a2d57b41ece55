/*
 * Wires a search box to a suggestion list. Typing triggers KeywordTextWatcher, which calls search
 * to enqueue a KeywordSearchCallback on TaskQueue. That callback fetches keywords and posts
 * KeywordListUpdater to swap the adapter, and a tapped suggestion goes through
 * KeywordItemClickListener to the KeywordSelectListener. The package-private fields are the state
 * those helper classes read and write directly.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class KeywordSearchHelper {

	ListView suggestionList;
	ListView resultList;
	EditText searchInput;
	List keywords;
	Context context;
	String keyword;
	/**
	 * Holds a keyword only while a tapped suggestion is being reported, and is empty otherwise.
	 */
	String selectedKeyword = "";
	BindingAdapter adapter;
	/**
	 * Must be set through setListener before any suggestion is tapped, since the click handler
	 * calls it directly.
	 */
	KeywordSelectListener listener;

	public KeywordSearchHelper(Context context, EditText searchInput,
			ListView suggestionList, ListView resultList) {
		this.suggestionList = suggestionList;
		this.resultList = resultList;
		keywords = new ArrayList();
		this.context = context;
		this.searchInput = searchInput;
		adapter = new BindingAdapter(context, keywords,
				R.layout.item_keyword_list, new String[] { "Keyword" },
				new int[] { R.id.tv_title });
		this.suggestionList.setAdapter(adapter);
		this.suggestionList.setOnItemClickListener(new KeywordItemClickListener(this));
		this.searchInput.addTextChangedListener(new KeywordTextWatcher(this));
	}

	void search(String keyword) {
		TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new KeywordSearchCallback(this, keyword));
	}

	public void setListener(KeywordSelectListener listener) {
		this.listener = listener;
	}
}
