/*
 * Keeps the Context given at construction so dialogs and tasks can reuse it.
 */
package com.solnezo.grep.dialog;

import android.content.Context;

public class ContextHolder {

	private Context context = null;

	public ContextHolder(Context ctx) {
		context = ctx;
	}

	public final Context getContext() {
		return context;
	}

}
