/*
 * Callback that receives the keyword text when a suggestion in KeywordSearchHelper's list is
 * tapped.
 */
package com.pellevel.honeycomb.utils;

public interface KeywordSelectListener {
	
	public abstract void onKeywordSelected(String s);
}
