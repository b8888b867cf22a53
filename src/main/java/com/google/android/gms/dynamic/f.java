package com.google.android.gms.dynamic;

/**
 * Receives the delegate once it has been created.
 */
public interface f {

	void a(LifecycleDelegate lifecycleDelegate);
}
