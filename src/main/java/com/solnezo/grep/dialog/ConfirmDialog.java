/*
 * Base OK/Cancel alert. showDialog builds an AlertDialog from the getTitle and getMessage hooks
 * and sends both button clicks and dismissal back to this object. Only the positive button
 * triggers onConfirm, and subclasses override the hooks.
 */
package com.solnezo.grep.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solnezo.grep.R;

public class ConfirmDialog extends ContextHolder implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

	public ConfirmDialog(Context ctx) {
		super(ctx);
	}

	public final void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setPositiveButton(getContext().getString(R.string.ok), this);
		builder.setNegativeButton(getContext().getString(R.string.cancel), this);
		// A null title or message is left off the dialog, and null is what the default hooks
		// return.
		String titleText = getTitle();
		if (titleText != null) {
			builder.setTitle(titleText);
		}
		String messageText = getMessage();
		if (messageText != null) {
			builder.setMessage(messageText);
		}
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(this);
		dialog.show();
	}
	
	protected String getTitle() {
		return null;
	}
	
	protected String getMessage() {
		return null;
	}
	
	protected void onConfirm() {
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			onConfirm();
			break;

		default:
			break;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}

}
