package com.google.android.gms.dynamic;

final class n implements p {
	final a a;

	n(a fragment) {
		a = fragment;
	}

	@Override
	public final int a() {
		return 4;
	}

	@Override
	public final void b() {
		a.a.onStart();
	}
}
