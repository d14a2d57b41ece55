/*
 * Reports whether any character of the text lies between U+4E00 and U+9FA0; the pattern is
 * recompiled on every call.
 */
package app.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextChecker {

	public static boolean containsChinese(String text) {
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa0]");
		Matcher m = pattern.matcher(text);
		return m.find();
	}

}
