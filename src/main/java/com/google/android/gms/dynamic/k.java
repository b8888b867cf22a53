package com.google.android.gms.dynamic;

import android.os.Bundle;

final class k implements p {
	final a a;
	final Bundle b;

	k(a fragment, Bundle savedInstanceState) {
		a = fragment;
		b = savedInstanceState;
	}

	@Override
	public final int a() {
		return 1;
	}

	@Override
	public final void b() {
		a.a.onCreate(b);
	}
}
