/*
 * Defers the delegate's onResume call and reports lifecycle level 5, the highest among these
 * actions.
 */
package com.google.android.gms.dynamic;

final class ResumeAction implements LifecycleAction {
	final a helper;

	ResumeAction(a helper) {
		this.helper = helper;
	}

	@Override
	public final int getState() {
		return 5;
	}

	@Override
	public final void run() {
		helper.delegate.onResume();
	}
}
