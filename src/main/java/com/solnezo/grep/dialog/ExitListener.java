/*
 * Callback for an exit dialog's OK when the caller handles exiting itself.
 */
package com.solnezo.grep.dialog;

public interface ExitListener {
	
	public void onExitConfirmed();
	
}
