/*
 * Checks FileLister.listFilePaths against real temporary folders. It must return every file at any
 * depth but no folders, and a path that names a file yields just that file. Null, empty and
 * missing paths all yield an empty list instead of an error.
 */
package com.solnezo.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FileListerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsEveryFileUnderNestedFolders() throws Exception {
		File top = tmp.newFile("top.txt");
		// The empty folder must not appear in the listing, which keeps the count at three.
		tmp.newFolder("a", "b", "empty");
		File deep = tmp.newFile("a/b/deep.txt");
		File mid = tmp.newFile("a/mid.txt");

		List paths = FileLister.listFilePaths(tmp.getRoot().getPath());
		assertEquals(3, paths.size());
		// Compared as sets because the test does not fix the order of the listing.
		assertEquals(Set.of(top.getPath(), deep.getPath(), mid.getPath()), new HashSet<Object>(paths));
	}

	@Test
	public void aFileListsItselfAndNothingListsNothing() throws Exception {
		File file = tmp.newFile("one.txt");
		assertEquals(List.of(file.getPath()), FileLister.listFilePaths(file.getPath()));
		// Null, the empty string and a path that does not exist each give an empty list.
		assertTrue(FileLister.listFilePaths(null).isEmpty());
		assertTrue(FileLister.listFilePaths("").isEmpty());
		assertTrue(FileLister.listFilePaths(new File(tmp.getRoot(), "missing").getPath()).isEmpty());
	}
}
