package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lifecycle calls that a defers until the delegate exists and then hands on to it.
 */
public interface LifecycleDelegate {

	// Inflate
	void a(Activity activity, Bundle attrs, Bundle savedInstanceState);

	// Create
	void a(Bundle savedInstanceState);

	// Create view
	View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	// Start
	void a();

	// Resume
	void b();

	// Save state
	void b(Bundle outState);

	// Pause
	void c();

	// Stop
	void d();

	// Destroy view
	void e();

	// Destroy
	void f();

	// Low memory
	void g();
}
