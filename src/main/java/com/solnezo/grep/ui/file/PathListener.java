/*
 * Callback that receives the new folder path after a directory loads.
 */
package com.solnezo.grep.ui.file;

public interface PathListener {
	void onPathChanged(String path);
}
