/*
 * FileFilter that accepts only directories and rejects null entries. It is used when listing a
 * folder.
 */
package com.solnezo.grep.ui.file;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
	final FileListAdapter adapter;

	DirectoryFilter(FileListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final boolean accept(File file) {
		boolean isAccept = false;
		if (file != null) {
			isAccept = file.isDirectory();
		}
		return isAccept;
	}
}
