package com.google.android.gms.dynamic;

final class o implements p {
	final a a;

	o(a fragment) {
		a = fragment;
	}

	@Override
	public final int a() {
		return 5;
	}

	@Override
	public final void b() {
		a.a.onResume();
	}
}
