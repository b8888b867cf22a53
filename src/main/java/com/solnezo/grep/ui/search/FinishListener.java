package com.solnezo.grep.ui.search;

/**
 * Receives notice when the search screen has finished its work <br>
 *
 */
public interface FinishListener {
	/**
	 * Called when the fragment has finished all its work
	 */
	public void onFinish();
}
