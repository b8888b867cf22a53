/*
 * Comparator over File objects for folder listings. Directories sort first, and within each group
 * entries sort by path string.
 */
package com.solnezo.grep.ui.file;

import java.io.File;
import java.util.Comparator;

/**
 * 目录排在前面，再根据路径进行排序
 * 
 */
public final class FileComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		int result = 0;
		File file1 = (File) lhs;
		File file2 = (File) rhs;
		boolean isDir1 = file1.isDirectory();
		boolean isDir2 = file2.isDirectory();
		// For example, dir "/a/z" comes before file "/a/b". Two directories "/a/b" and "/a/c"
		// compare by path, giving a negative result.
		if (isDir1 == isDir2) {
			result = file1.getPath().compareTo(file2.getPath());
		} else {
			if (isDir1) {
				result = -1;
			} else {
				result = 1;
			}
		}
		return result;
	}
}
