package com.solnezo.files;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileLister {

	/**
	 * Returns every file path under path. A plain file yields just itself, and a null, empty or
	 * missing path yields an empty list.
	 */
	public static List listFilePaths(String path) {
		List paths = new ArrayList();
		List openFolder = new ArrayList();
		if (!TextUtils.isEmpty(path)) {
			File openFile; // The file in the directory we are looking at
			openFile = new File(path);
			if (openFile.exists()) {
				if (openFile.isFile()) {
					paths.add(openFile.getPath());
				} else {
					// Start at the given directory
					openFolder.add(0, openFile.getPath());
					try {
						// Traverse through all sub paths
						while (!openFolder.isEmpty()) {
							// Get all the files and directories in the path
							File files[] = new File((String) openFolder
									.remove(0)).listFiles();
							// Unreadable directories give no listing
							if (files == null) {
								continue;
							}
							for (int cnt = 0; cnt < files.length; cnt++) {
								openFile = files[cnt];
								if (openFile.exists()) {
									if (openFile.isFile()) {
										// Inserting at index 0 puts later-found files first in the
										// result.
										paths.add(0, openFile.getPath());
									} else if (openFile.isDirectory()) {
										// openFolder works as a stack, since pushing and popping
										// at index 0 makes the walk depth first.
										openFolder.add(0, openFile.getPath());
									}
								}
							}
						}
					} catch (Exception e) {
						// Any exception ends the walk, but the paths found so far are still
						// returned.
						e.printStackTrace();
					}
				}
			}
		}
		return paths;
	}

}
