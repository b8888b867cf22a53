/*
 * Handles ProgressTask messages on the thread the handler was created on. Code 10 shows the String
 * payload as a short toast, and code 20 dismisses the task's progress dialog.
 */
package com.solnezo.grep.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ProgressHandler extends Handler {
	
	final ProgressTask task;
	
	ProgressHandler(ProgressTask progressTask) {
		task = progressTask;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// Show a text message
			case 10:
				String message = (String) msg.obj;
				if(message != null) {
					Toast.makeText(task.getContext(), message, Toast.LENGTH_SHORT).show();
				}
				break;
			// Close the progress dialog
			case 20:
				// Dismiss errors are printed and swallowed.
				try {
					if(task.progressDialog != null) {
						task.progressDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

}
