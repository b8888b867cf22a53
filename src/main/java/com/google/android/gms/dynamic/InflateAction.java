/*
 * Defers the delegate's onInflate call with the activity, attribute bundle and saved state
 * captured when it was queued, and reports lifecycle level 0, the lowest among these actions.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

final class InflateAction implements LifecycleAction {
	final a helper;
	final Activity activity;
	final Bundle attrs;
	final Bundle savedInstanceState;

	InflateAction(a helper, Activity activity, Bundle attrs, Bundle savedInstanceState) {
		this.helper = helper;
		this.activity = activity;
		this.attrs = attrs;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public final int getState() {
		return 0;
	}

	@Override
	public final void run() {
		helper.delegate.onInflate(activity, attrs, savedInstanceState);
	}
}
