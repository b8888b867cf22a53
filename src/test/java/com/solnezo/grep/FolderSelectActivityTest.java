/*
 * Tests the launcher screen, FolderSelectActivity, on a storage root that holds two folders and
 * one file. It lists folders only, shows the current path, labels the confirm button Search and
 * shows an ad. Tapping rows moves into folders or up through a ".." row. Back goes up one level,
 * and at the root it asks through the Exit dialog. Search opens GrepActivity on the folder shown.
 */
package com.solnezo.grep;

import static com.solnezo.grep.AppTestSupport.backAsksBeforeClosing;
import static com.solnezo.grep.AppTestSupport.follow;
import static com.solnezo.grep.AppTestSupport.launch;
import static com.solnezo.grep.AppTestSupport.row;
import static com.solnezo.grep.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solnezo.lib.ViewResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FolderSelectActivityTest {

	private File root;

	@Before
	public void makeFolders() throws Exception {
		root = Environment.getExternalStorageDirectory();
		new File(root, "docs/notes").mkdirs();
		new File(root, "music").mkdirs();
		// A plain file at the root, which the folder list must leave out, so the root shows
		// exactly two rows.
		AppTestSupport.write(new File(root, "readme.txt"), "a file, not a folder");
	}

	/**
	 * Reads the name from a row built fresh by the adapter, not from a row on screen.
	 */
	private static String name(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.file_name_text)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsStorageRootFolders() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof FolderSelectActivity);

		ListView list = activity.findViewById(R.id.file_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("docs", name(list, 0));
		assertEquals("music", name(list, 1));
		assertEquals(root.getPath(), text(activity, R.id.folder_path_text));
		assertEquals("Search", text(activity, ViewResources.confirmButton));
		assertTrue(activity.findViewById(R.id.ADMobAD).isShown());
	}

	@Test
	public void browseOpensFoldersAndGoesUpToTheExitDialog() throws Exception {
		Activity activity = launch();
		ListView list = activity.findViewById(R.id.file_list);

		tapRow(list, 0);
		assertEquals(new File(root, "docs").getPath(), text(activity, R.id.folder_path_text));
		assertEquals(2, list.getAdapter().getCount());
		// Below the root the first row is ".." for going up, so the folder's own entries start at
		// row 1.
		assertEquals("..", name(list, 0));
		assertEquals("notes", name(list, 1));

		tapRow(list, 1);
		assertEquals(new File(root, "docs/notes").getPath(), text(activity, R.id.folder_path_text));
		// Row 0 is "..", which goes back up to docs.
		tapRow(list, 0);
		assertEquals(new File(root, "docs").getPath(), text(activity, R.id.folder_path_text));

		// Away from the root, back goes up one level without any dialog.
		activity.onBackPressed();
		assertEquals(root.getPath(), text(activity, R.id.folder_path_text));
		assertEquals("docs", name(list, 0));

		// At the root back no longer goes up but asks through the Exit dialog.
		backAsksBeforeClosing(activity);
	}

	@Test
	public void searchButtonOpensGrepOnTheFolderShown() throws Exception {
		Activity activity = launch();
		tapRow((ListView) activity.findViewById(R.id.file_list), 0);

		activity.findViewById(ViewResources.confirmButton).performClick();
		// follow checks that the started intent targets GrepActivity and starts it; its path text
		// must show docs, the folder open when Search was pressed.
		GrepActivity grep = follow(activity, GrepActivity.class);
		assertEquals(new File(root, "docs").getPath(), text(grep, R.id.search_path_text));
	}

	@Test
	public void adViewLoadsWhenScreenOpens() throws Exception {
		AdView ad = launch().findViewById(R.id.ADMobAD);
		// In this environment the loaded AdView is expected to hold a single TextView reading Ad.
		assertEquals(1, ad.getChildCount());
		assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
	}
}
