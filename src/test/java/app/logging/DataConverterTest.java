/*
 * Checks that a date in year-month-day hour:minute:second form round-trips through parseDate and
 * formatDate and that another date form gives null. Number parsing trims spaces and returns the
 * default on null or unparsable text.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataConverterTest {

	@Test
	public void wireDatesRoundTripAndBadInputGivesTheDefault() {
		assertEquals("2013-05-06 07:08:09", DataConverter.formatDate(DataConverter.parseDate("2013-05-06 07:08:09")));
		assertNull(DataConverter.parseDate("06/05/2013"));
		assertEquals(42, DataConverter.parseInt(" 42 ", 0));
		assertEquals(-1, DataConverter.parseInt(null, -1));
		assertEquals(1.5, DataConverter.parseDouble("x", 1.5), 0);
	}
}
