/*
 * Callbacks a panel fires when its confirm or cancel button is clicked.
 */
package com.solnezo.lib.title;

public interface PanelListener {
	
	public void onConfirm();
	
	public void onCancel();
	
}
