package com.solnezo.grep.ui.search;

import com.solnezo.files.FileLister;

import java.util.List;

final class ResultLoader extends Thread {

	final FileSearcher searcher;
	
	/**
	 * Constructor
	 * @param fileSearcher the searcher whose file list is loaded
	 */
	ResultLoader(FileSearcher fileSearcher) {
		searcher = fileSearcher;
	}

	@Override
	public final void run() {
		// This runs on this thread, and the search itself then runs on the same thread through
		// runSearch.
		List list = FileLister.listFilePaths(searcher.path);
		searcher.files.addAll(list);
		if (searcher.listener != null) {
			searcher.listener.runSearch(searcher);
		}
	}
}
