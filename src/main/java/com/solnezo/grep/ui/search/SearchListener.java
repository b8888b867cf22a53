package com.solnezo.grep.ui.search;

/**
 * Every callback arrives on the loader thread, not the UI thread. runSearch must call search
 * itself, or no search runs.
 */
public interface SearchListener {
	/**
	 * Called when search progress is changed
	 * @param percent search progress
	 */
	public void onProgress(int percent);
	/**
	 * Called when the file listing is finished
	 */
	public void runSearch(FileSearcher fileSearcher);
	/**
	 * Called when this search is completed or stopped by cancel.
	 */
	public void onFinished(FileSearcher fileSearcher);
	/**
	 * Called if this searching must continue or not.
	 * @return true to do work otherwise false.
	 */
	public boolean shouldContinue(FileSearcher searcher);
	/**
	 * Called when the file matches the searched key word is found.
	 * @param path path of the matching file
	 */
	public void onMatch(String path);
	
}
