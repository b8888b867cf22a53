/*
 * Shows a "loading" progress dialog and, once it is visible, runs runTask on a new TaskThread.
 * dismissProgress posts code 20, so the dismissal happens on the handler's thread.
 */
package com.solnezo.grep.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.solnezo.grep.R;

public abstract class ProgressTask extends ContextHolder implements DialogInterface.OnShowListener {
	
	ProgressDialog progressDialog = null;
	/**
	 * The handler is created with the object, so the task must be built on a thread with a Looper,
	 * normally the UI thread.
	 */
	private Handler handler = new ProgressHandler(this); 
	public ProgressTask(Context context) {
		super(context);
	}
	
	public final void showProgress() {
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setOnShowListener(this);
		progressDialog.setMessage(getContext().getString(R.string.loading));
		progressDialog.show();
	}
	
	public abstract void runTask();
	
	protected final void dismissProgress() {
		handler.sendEmptyMessage(20);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		new TaskThread(this).start();
	}

}
