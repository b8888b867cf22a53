package com.google.android.gms.dynamic;

import java.util.LinkedList;

final class i implements f {
	final a a;

	i(a fragment) {
		a = fragment;
	}

	/**
	 * The delegate is set before replaying so each action sees it. Clearing afterwards keeps any
	 * action from running twice.
	 */
	@Override
	public final void a(LifecycleDelegate lifecycleDelegate) {
		a.a = lifecycleDelegate;

		// Run the actions queued while the delegate was missing
		for (p action : (LinkedList<p>) a.c) {
			action.b();
		}
		a.c.clear();
		a.b = null;
	}
}
