/*
 * Checks FileSearcher directly on the test thread: for a query and a list of paths, search reports
 * matches through onMatch, progress percentages through onProgress, and onFinished at the end.
 */
package com.solnezo.grep.ui.search;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSearcherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void reportsEachMatchOnceAndProgressForEveryScannedFile() throws Exception {
		String byLine = Files.writeString(tmp.newFile("a.txt").toPath(), "one\nKey\nkey").toString();
		String none = Files.writeString(tmp.newFile("b.txt").toPath(), "none").toString();
		String byName = Files.writeString(tmp.newFile("key.txt").toPath(), "none").toString();
		List<String> events = new ArrayList<>();
		// The query is mixed case, so Key, key and key.txt all match only if case is ignored.
		FileSearcher searcher = new FileSearcher("kEY");
		searcher.setListener(new SearchListener() {
			public void onProgress(int percent) { events.add(percent + "%"); }
			public void runSearch(FileSearcher fileSearcher) { }
			public void onFinished(FileSearcher fileSearcher) { events.add("finished"); }
			public boolean shouldContinue(FileSearcher searcher) { return true; }
			public void onMatch(String path) { events.add(path); }
		});
		// Four entries, with b.txt twice: the expected events show progress of 0%, 25% and 75%
		// after the first, second and fourth files. key.txt matches by name and reports no 50%,
		// and a.txt's two matching lines give a single match.
		searcher.files.addAll(List.of(byLine, none, byName, none));

		searcher.search();
		assertEquals(List.of(byLine, "0%", "25%", byName, "75%", "finished"), events);
	}
}
