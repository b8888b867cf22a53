/*
 * Save confirmation. Its OK calls the registered SaveListener; with no listener, confirming does
 * nothing.
 */
package com.solnezo.grep.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.solnezo.grep.R;

public final class SaveDialog extends ConfirmDialog {

	private SaveListener listener = null;
	
	public SaveDialog(Context ctx) {
		super(ctx);
	}
	
	public final void setListener(SaveListener l) {
		listener = l;
	}

	@Override
	protected final String getTitle() {
		return getContext().getString(R.string.save);
	}

	@Override
	protected final String getMessage() {
		return getContext().getString(R.string.want_save);
	}

	@Override
	protected final void onConfirm() {
		if(listener != null) {
			listener.onSaveConfirmed();
		}
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Because dismissal clears the listener, showing this dialog again needs another
		// setListener call.
		listener  = null;
	}

}
