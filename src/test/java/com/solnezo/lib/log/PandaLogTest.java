/*
 * Checks that PandaLog.logError writes its message under the SOLNEZO tag, prefixed with the
 * caller's method, file and line.
 */
package com.solnezo.lib.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PandaLogTest {

	private static String logged() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SOLNEZO");
		// The newest entry; throws if nothing was logged under the tag.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void logErrorNamesTheCallersPlaceBeforeTheMessage() {
		// The first logError call is on the next line, and the second is four lines below it, so
		// moving either call changes the expected text.
		int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
		PandaLog.logError("disk full");
		assertEquals("at PandaLogTest.logErrorNamesTheCallersPlaceBeforeTheMessage(PandaLogTest.java:"
				+ line + ") : disk full", logged());

		PandaLog.logError(null);
		assertEquals("at PandaLogTest.logErrorNamesTheCallersPlaceBeforeTheMessage(PandaLogTest.java:"
				+ (line + 4) + ") : null", logged());
	}
}
