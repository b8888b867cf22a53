/*
 * Defers the delegate's onCreate call with the saved state captured when it was queued, and
 * reports lifecycle level 1 for it.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;

final class CreateAction implements LifecycleAction {
	final a helper;
	final Bundle savedInstanceState;

	CreateAction(a helper, Bundle savedInstanceState) {
		this.helper = helper;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public final int getState() {
		return 1;
	}

	@Override
	public final void run() {
		helper.delegate.onCreate(savedInstanceState);
	}
}
