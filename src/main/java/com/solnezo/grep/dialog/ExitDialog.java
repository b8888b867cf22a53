/*
 * Exit confirmation. Its OK notifies a registered ExitListener, or, when none is set, finishes the
 * activity behind the context.
 */
package com.solnezo.grep.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.solnezo.grep.R;

public final class ExitDialog extends ConfirmDialog {

	private ExitListener listener = null;

	public ExitDialog(Context ctx) {
		super(ctx);
	}

	public final void setListener(ExitListener l) {
		listener = l;
	}

	@Override
	protected final String getTitle() {
		return getContext().getString(R.string.exit);
	}

	@Override
	protected final String getMessage() {
		return getContext().getString(R.string.want_exit);
	}

	@Override
	protected final void onConfirm() {
		if(listener != null) {
			listener.onExitConfirmed();
		} else {
			((Activity) getContext()).finish();
		}
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Clearing the listener on dismissal releases the reference to it.
		listener  = null;
	}

}
