/*
 * Defers the delegate's onStart call and reports lifecycle level 4, one below resume.
 */
package com.google.android.gms.dynamic;

final class StartAction implements LifecycleAction {
	final a helper;

	StartAction(a helper) {
		this.helper = helper;
	}

	@Override
	public final int getState() {
		return 4;
	}

	@Override
	public final void run() {
		helper.delegate.onStart();
	}
}
