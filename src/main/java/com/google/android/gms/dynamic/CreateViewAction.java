/*
 * Defers the delegate's onCreateView call at lifecycle level 2, then puts the view it returns into
 * the frame that was already handed back to the caller.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class CreateViewAction implements LifecycleAction {
	final a helper;
	/**
	 * The frame the caller already holds, so the caller's reference ends up showing the delegate's
	 * view without being replaced.
	 */
	final FrameLayout layout;
	final LayoutInflater inflater;
	final ViewGroup container;
	final Bundle savedInstanceState;

	CreateViewAction(a helper, FrameLayout layout, LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.helper = helper;
		this.layout = layout;
		this.inflater = inflater;
		this.container = container;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public final int getState() {
		return 2;
	}

	// The delegate's view takes the place of the fallback in the frame.
	@Override
	public final void run() {
		// Clearing first leaves the delegate's view as the only child; the helper test checks a
		// child count of 1.
		layout.removeAllViews();
		layout.addView(helper.delegate.onCreateView(inflater, container, savedInstanceState));
	}
}
