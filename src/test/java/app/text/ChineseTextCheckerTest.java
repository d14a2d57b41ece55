/*
 * Checks that one Chinese character anywhere makes containsChinese true, while ASCII text ending
 * in a full-width comma does not.
 */
package app.text;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChineseTextCheckerTest {

	@Test
	public void findsAnyChineseCharacter() {
		assertTrue(ChineseTextChecker.containsChinese("pass密码1"));
		assertFalse(ChineseTextChecker.containsChinese("pass-word_1，"));
	}
}
