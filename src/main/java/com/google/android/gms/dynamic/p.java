package com.google.android.gms.dynamic;

/**
 * A lifecycle call queued until the delegate exists.
 */
interface p {

	// The lifecycle level this call brings the delegate to
	int a();

	// Runs the call on the delegate
	void b();
}
