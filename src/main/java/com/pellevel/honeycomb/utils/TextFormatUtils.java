/*
 * Text helpers for user content. setClickableFormattedText rewrites "@name:id" mentions to "@name"
 * and covers each with a MentionClickSpan or PlainMentionSpan. It then swaps bracketed emoticon
 * names for ImageSpans and puts the result in a TextView. stripMentions does the same rewrite
 * without spans. The remaining methods are small checks on characters, names and phone numbers.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

	public static void setFormattedText(String text, TextView tv) {
		setClickableFormattedText(text, tv, false);
	}

	public static void setClickableFormattedText(String text, TextView tv,
			boolean clickable) {
		if (!TextUtils.isEmpty(text)) {
			List uids = new ArrayList();
			List names = new ArrayList();
			List indexes = new ArrayList();
			// mentions look like "@name:id"
			Pattern pattern = Pattern
					.compile("(@)([[\u4E00-\u9FA5]|[\\w]|[-]|[\uFF09]|[\uFF08]|[(]|[)]|[\\s]]+)(\\:)([\\d]+)");
			Matcher matcher = pattern.matcher(text);
			// Example: "hi @Ann:42 ok" gives mention "@Ann:42", id "42", name "@Ann" and index 3.
			// text becomes "hi @Ann ok", so the span later covers 3 to 7.
			while (matcher.find()) {
				String mention = matcher.group();
				String id = mention.substring(mention.indexOf(":") + 1);
				String name = mention.substring(0, mention.indexOf(":"));
				String indexTxt = mention.trim().toString();
				// The index is searched in text after the earlier mentions were already rewritten,
				// so it points into the final string the spans are set on. The matcher keeps
				// scanning the original string.
				if (text.indexOf(indexTxt) == -1) {
					indexes.add(0);
				} else {
					indexes.add(text.indexOf(mention.trim().toString()));
				}
				// Pattern.quote stops parentheses and other regex characters in names from being
				// read as pattern syntax.
				text = text.replaceFirst(Pattern.quote(mention), name);
				uids.add(id);
				names.add(name);
			}
			SpannableString spannableString = new SpannableString(text);
			if (clickable) {
				for (int i = 0; i < uids.size(); i++) {
					String userId = (String) uids.get(i);
					// The span gets only the numeric id, which is what CustomerOpenCallback later
					// looks up.
					MentionClickSpan mentionClickSpan = new MentionClickSpan(
							userId);
					int index = ((Integer) indexes.get(i));
					int endIndex = ((Integer) indexes.get(i)).intValue();
					spannableString.setSpan(mentionClickSpan, index, endIndex
							+ ((String) names.get(i)).length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			} else {
				for (int i = 0; i < uids.size(); i++) {
					PlainMentionSpan mentionClickSpan = new PlainMentionSpan();
					int index = ((Integer) indexes.get(i));
					int endIndex = ((Integer) indexes.get(i)).intValue();
					spannableString.setSpan(mentionClickSpan, index, endIndex
							+ ((String) names.get(i)).length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			// Emoticons are bracketed CJK names looked up in EmoticonPanel.faceNames; the drawable
			// at the same index of faceResIdsAlt is drawn in their place.
			Pattern p = Pattern.compile("(\\[)([\u4E00-\u9FA5]+)(\\])");
			Matcher m = p.matcher(text);
			int start = 0;
			while (m.find()) {
				String s = m.group();
				for (int i = 0; i < EmoticonPanel.faceNames.length; i++) {
					if (s.equals(EmoticonPanel.faceNames[i])) {
						Drawable d = MyApplication.getInstance().getResources()
								.getDrawable(EmoticonPanel.faceResIdsAlt[i]);
						// The drawable keeps its intrinsic size but is shifted 10 pixels down.
						d.setBounds(0, 10, d.getIntrinsicWidth(),
								d.getIntrinsicHeight() + 10);
						ImageSpan span = new ImageSpan(d,
								ImageSpan.ALIGN_BOTTOM);
						spannableString.setSpan(span,
								text.indexOf(s, start), text.indexOf(s, start)
										+ s.length(),
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						// start moves past this occurrence so that a repeated emoticon name gets
						// its span on the next copy rather than on the first one again.
						start = text.indexOf(s, start) + 1;
						break;
					}
				}
			}

			tv.setText(spannableString);
			if (clickable) {
				tv.setClickable(true);
				// LinkMovementMethod is what delivers taps to ClickableSpans; without it the
				// mention spans would not react.
				tv.setMovementMethod(LinkMovementMethod.getInstance());
			}
		} else {
			tv.setText("");
		}
	}

	public static boolean isAscii(char aChar) {
		// Integer division by 128 is zero only for char values 0 to 127.
		return aChar / 128 == 0;
	}

	public static boolean isPhoneNumber(String aPhoneNumber) {
		// Accepts 11 digits grouped 3-3-5 or 2-4-5, with the first group optionally in parentheses
		// and a single dash or space allowed between groups, e.g. "123-456-78901" or "(12) 3456
		// 78901".
		Pattern landLine = Pattern
				.compile("^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$");
		Pattern landLine2 = Pattern
				.compile("^\\(?(\\d{2})\\)?[- ]?(\\d{4})[- ]?(\\d{5})$");
		Matcher landLineMatcher = landLine.matcher(aPhoneNumber);
		Matcher landLineMatcher2 = landLine2.matcher(aPhoneNumber);
		return landLineMatcher.matches() || landLineMatcher2.matches();
	}

	/**
	 * 是否是a-z A-Z 0-9
	 */
	public static boolean isAlphanumeric(String str) {
		// An empty string does not match, since + needs at least one character.
		Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	public static String decapitalize(String name) {
		// Null and empty come back as they are; otherwise only the first character is lowercased.
		if (name != null && name.length() > 0) {
			name = name.substring(0, 1).toLowerCase()
					+ name.substring(1, name.length());
		} else if (name != null && name.length() == 0) {
			name = name.toLowerCase();
		}
		return name;
	}

	public static int getDisplayLength(String str) {
		int len = 0;
		if (str == null) {
			return len;
		}
		char[] c = str.toCharArray();
		// ASCII characters count 1 and all others count 2, e.g. "ab中" gives 4.
		for (int i = 0; i < c.length; i++) {
			len++;
			if (!isAscii(c[i]))
				len++;
		}
		return len;
	}

	public static boolean containsAt(String content) {
		// Only an @ after the first character counts, so "@a" gives false and "a@b" gives true.
		return content.indexOf("@") > 0;
	}

	public static boolean isNameValid(String inputText) {
		// The whole input must be 2 to 8 CJK characters or 4 to 16 ASCII letters; mixed scripts,
		// digits or spaces fail.
		Pattern chinese = Pattern.compile("[\u4E00-\u9FA5]{2,8}");
		Pattern english = Pattern.compile("[a-zA-Z]{4,16}");
		Matcher chineseMatcher = chinese.matcher(inputText);
		Matcher englishMatcher = english.matcher(inputText);
		return chineseMatcher.matches() || englishMatcher.matches();
	}
	
	public static String stripMentions(String text) {
    	Pattern pattern = Pattern.compile("(@)([[\u4E00-\u9FA5]|[\\w]|[-]|[\uFF09]|[\uFF08]|[(]|[)]|[\\s]]+)(\\:)([\\d]+)");
		Matcher matcher = pattern.matcher(text);
		String mention;
		// Each match is replaced by its part before the colon, e.g. "@Ann:42 hi" becomes "@Ann
		// hi", while the matcher keeps scanning the original string.
		for (; matcher.find(); text = text.replaceFirst(Pattern.quote(mention), mention.substring(0, mention.indexOf(":")))) {
			mention = matcher.group();
		}
		return text;
		
    }

}
