package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class l implements p {
	final a a;
	final FrameLayout b;
	final LayoutInflater c;
	final ViewGroup d;
	final Bundle e;

	l(a fragment, FrameLayout layout, LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		a = fragment;
		b = layout;
		c = inflater;
		d = container;
		e = savedInstanceState;
	}

	@Override
	public final int a() {
		return 2;
	}

	// The delegate's view takes the place of the fallback in the frame.
	@Override
	public final void b() {
		b.removeAllViews();
		b.addView(a.a.onCreateView(c, d, e));
	}
}
