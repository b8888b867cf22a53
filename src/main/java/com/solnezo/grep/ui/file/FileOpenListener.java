/*
 * Callback that receives the path of a file chosen in the browser.
 */
package com.solnezo.grep.ui.file;

public interface FileOpenListener {
	void onFileOpened(String filePath);
}
