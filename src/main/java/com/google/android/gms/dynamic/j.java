package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

final class j implements p {
	final a a;
	final Activity b;
	final Bundle c;
	final Bundle d;

	j(a fragment, Activity activity, Bundle attrs, Bundle savedInstanceState) {
		a = fragment;
		b = activity;
		c = attrs;
		d = savedInstanceState;
	}

	@Override
	public final int a() {
		return 0;
	}

	@Override
	public final void b() {
		a.a.onInflate(b, c, d);
	}
}
