package com.google.android.gms.dynamic;

final class DelegateReceiver implements f {
	final a helper;

	DelegateReceiver(a helper) {
		this.helper = helper;
	}

	/**
	 * The delegate is set before replaying so each action sees it. Clearing afterwards keeps any
	 * action from running twice.
	 */
	@Override
	public final void a(LifecycleDelegate lifecycleDelegate) {
		helper.delegate = lifecycleDelegate;

		// Run the actions queued while the delegate was missing
		for (LifecycleAction action : helper.queue) {
			action.run();
		}
		helper.queue.clear();
		helper.savedState = null;
	}
}
