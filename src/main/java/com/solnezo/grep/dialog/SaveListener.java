/*
 * Callback run when the user confirms a SaveDialog.
 */
package com.solnezo.grep.dialog;

public interface SaveListener {
	
	public void onSaveConfirmed();
	
}
