package com.google.android.gms.dynamic;

/**
 * A lifecycle call queued until the delegate exists.
 */
interface LifecycleAction {

	// The lifecycle level this call brings the delegate to
	int getState();

	// Runs the call on the delegate
	void run();
}
