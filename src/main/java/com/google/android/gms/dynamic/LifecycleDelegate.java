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

	void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

	void onCreate(Bundle savedInstanceState);

	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onSaveInstanceState(Bundle outState);

	void onPause();

	void onStop();

	void onDestroyView();

	void onDestroy();

	void onLowMemory();
}
