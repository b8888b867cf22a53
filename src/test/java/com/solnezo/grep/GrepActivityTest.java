/*
 * Tests GrepActivity under Robolectric, started on a work folder in external storage. A search
 * hides the input layer and shows a progress layer with the query. It runs on its own thread, and
 * the input layer comes back when it ends. The results then list each file whose name or lines
 * contain the query, ignoring case and treating the text literally. Further tests cover the empty
 * text, cancelling, closing mid-search, the 1 GiB limit when a result opens in EditorActivity, and
 * long-press viewing with a type taken from the extension.
 */
package com.solnezo.grep;

import static com.solnezo.grep.AppTestSupport.answerDialog;
import static com.solnezo.grep.AppTestSupport.backAsksBeforeClosing;
import static com.solnezo.grep.AppTestSupport.follow;
import static com.solnezo.grep.AppTestSupport.row;
import static com.solnezo.grep.AppTestSupport.start;
import static com.solnezo.grep.AppTestSupport.tapRow;
import static com.solnezo.grep.AppTestSupport.waitUntil;
import static com.solnezo.grep.AppTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrepActivityTest {

	private File folder;
	private GrepActivity activity;
	private ListView results;

	@Before
	public void openSearch() {
		folder = new File(Environment.getExternalStorageDirectory(), "work");
		folder.mkdirs();
		Intent intent = new Intent();
		GrepActivity.putPathExtra(intent, folder.getPath());
		activity = start(GrepActivity.class, intent);
		results = activity.findViewById(R.id.search_result_list);
	}

	/**
	 * The input layer turning visible again marks the end of a search, which the search and cancel
	 * tests wait for.
	 */
	private boolean inputShown() {
		return activity.findViewById(R.id.search_input_layer).getVisibility() == View.VISIBLE;
	}

	private void type(String text) {
		((EditText) activity.findViewById(R.id.search_input_edit)).setText(text);
	}

	/**
	 * Checks for every row that the name shown is the last part of its path, then sorts the paths
	 * so that comparisons do not depend on result order.
	 */
	private List<String> listed() {
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < results.getAdapter().getCount(); i++) {
			View row = row(results, i);
			String path = ((TextView) row.findViewById(R.id.file_path_text)).getText().toString();
			assertEquals(new File(path).getName(), ((TextView) row.findViewById(R.id.file_name_text)).getText().toString());
			paths.add(path);
		}
		Collections.sort(paths);
		return paths;
	}

	/**
	 * Returns the sorted paths as a string, which is "[]" when nothing matched.
	 */
	private String search(String text) throws Exception {
		type(text);
		activity.findViewById(R.id.search_start_button).performClick();
		waitUntil(this::inputShown);
		return listed().toString();
	}

	@Test
	public void searchListsEveryFileWhoseNameOrLineHoldsTheText() throws Exception {
		// Only literal text counts: xzy and "x y" would match x.y as a regular expression but must
		// not be listed. b.txt, two folders down, has two matching lines but appears once, and
		// X.Y-notes.txt matches by name despite the case.
		File byName = write(new File(folder, "X.Y-notes.txt"), "nothing here");
		File byLine = write(new File(folder, "deep/er/b.txt"), "first line\nsome x.Y here\nx.y again");
		write(new File(folder, "regex.txt"), "xzy");
		write(new File(folder, "deep/other.txt"), "x y");

		// The keyboard search action starts the search just as the button does, and the layers
		// switch before any waiting.
		type("x.y");
		((EditText) activity.findViewById(R.id.search_input_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(View.GONE, activity.findViewById(R.id.search_input_layer).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_progress_layer).getVisibility());
		assertEquals("Searching for \"x.y\"…",
				((TextView) activity.findViewById(R.id.search_progress_text)).getText().toString());
		waitUntil(this::inputShown);

		// Sorted order puts the work folder's own file before the deep one.
		assertEquals(List.of(byName.getPath(), byLine.getPath()), listed());
		assertEquals(View.GONE, activity.findViewById(R.id.search_empty_text).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.search_progress_layer).getVisibility());
	}

	@Test
	public void searchThatFindsNothingShowsTheEmptyText() throws Exception {
		write(new File(folder, "a.txt"), "alpha");
		assertEquals("[]", search("zeta"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_empty_text).getVisibility());
	}

	/** A big file that the search reads first, and a match that it would report after it. */
	private void writeLongSearch() throws Exception {
		StringBuilder text = new StringBuilder();
		// 200,000 numbered lines make several megabytes, long enough for cancel or back to arrive
		// while the search is still running.
		for (int i = 0; i < 200000; i++) {
			text.append("a line that holds nothing of interest ").append(i).append('\n');
		}
		write(new File(folder, "sub/big.txt"), text.toString());
		write(new File(folder, "match.txt"), "needle");
	}

	@Test
	public void cancelStopsARunningSearch() throws Exception {
		writeLongSearch();
		type("needle");
		activity.findViewById(R.id.search_start_button).performClick();
		// Cancel right after the start stops the search before match.txt is reached, so the list
		// stays empty and the screen stays open.
		activity.findViewById(R.id.search_cancel_button).performClick();
		waitUntil(this::inputShown);
		assertEquals("[]", listed().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backThenOkStopsTheSearchAndCloses() throws Exception {
		writeLongSearch();
		type("needle");
		activity.findViewById(R.id.search_start_button).performClick();
		// Back mid-search asks to exit; the positive answer ends both the search and the screen.
		activity.onBackPressed();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		// The stopped search closes the screen from its own thread and posts nothing more to it.
		for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		// The loop gives up after ten seconds, and this assertion reports a screen that never
		// closed.
		assertTrue(activity.isFinishing());
		// The loop only sleeps and never runs the main looper, so anything the search posted would
		// still be pending and fail this check.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void backThenCancelStaysAndOkClosesWithNoSearchRunning() throws Exception {
		// With no search running, back follows the same Exit dialog flow as the folder screen.
		backAsksBeforeClosing(activity);
	}

	@Test
	public void tappingAResultOpensTheEditorButRefusesFilesOver1GiB() throws Exception {
		File small = write(new File(folder, "small-hit.txt"), "x");
		File huge = new File(folder, "huge-hit.bin");
		// setLength makes the file 2^30 + 1 = 1,073,741,825 bytes, one byte over the limit,
		// without writing any content.
		try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
			file.setLength((1L << 30) + 1);
		}
		// Both file names contain hit, so both files are listed.
		search("hit");
		// Result order is not fixed, so the huge file's row is found by its path, and the small
		// file is in the other row.
		int hugeRow = huge.getPath().equals(((TextView) row(results, 0).findViewById(R.id.file_path_text)).getText().toString()) ? 0 : 1;

		// The oversized file only shows a toast and starts no activity.
		tapRow(results, hugeRow);
		assertEquals("The file is too large to open.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		tapRow(results, 1 - hugeRow);
		EditorActivity editor = follow(activity, EditorActivity.class);
		// The editor gets the path under the EXTRA_PATH extra.
		assertEquals(small.getPath(), editor.getIntent().getStringExtra("EXTRA_PATH"));
	}

	@Test
	public void longPressViewsTheFileWithTheTypeOfItsExtension() throws Exception {
		// With two dots in the name, the type must still come out as text/html.
		File page = write(new File(folder, "index.v2.html"), "<p>page</p>");
		search("page");
		View row = row(results, 0);
		// The handler must report the long press as consumed and start a VIEW intent with the
		// file's URI and that type.
		assertTrue(results.getOnItemLongClickListener().onItemLongClick(results, row, 0, 0));

		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(page), view.getData());
		assertEquals("text/html", view.getType());
	}
}
