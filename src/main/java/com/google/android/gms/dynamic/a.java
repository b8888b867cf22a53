package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.LinkedList;

/**
 * Defers lifecycle calls until a LifecycleDelegate is available. Until then, calls are queued
 * and their bundles are merged into savedState.
 */
public abstract class a {
	LifecycleDelegate delegate;
	LinkedList<LifecycleAction> queue;
	private final f receiver = new DelegateReceiver(this);

	// Drops queued actions from the end whose state is at or above the given level
	private void trimQueue(int level) {
		while (!queue.isEmpty()
				&& queue.getLast().getState() >= level) {
			queue.removeLast();
		}
	}

	// Runs the action now if the delegate exists, else queues it until the delegate is created
	private void runOrQueue(Bundle bundle, LifecycleAction action) {
		if (delegate != null) {
			action.run();
		} else {
			// The queue is created lazily, on the first call that arrives before the delegate.
			if (queue == null) {
				queue = new LinkedList<LifecycleAction>();
			}
			queue.add(action);
			if (bundle != null) {
				// The first bundle is cloned so merges leave the caller's bundle untouched. Later
				// bundles overwrite matching keys.
				if (savedState == null) {
					savedState = (Bundle) bundle.clone();
				} else {
					savedState.putAll(bundle);
				}
			}
			// This runs on every queued call, so the abstract a(f) may be asked for the delegate
			// more than once.
			a(receiver);
		}
	}

	public final View a(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		FrameLayout layout = new FrameLayout(inflater.getContext());
		runOrQueue(bundle, new CreateViewAction(this, layout, inflater,
				container, bundle));
		// If delegate is still null, it was not delivered synchronously, and the frame shows
		// the fallback from a(FrameLayout) instead.
		if (delegate == null) {
			a(layout);
		}
		return layout;
	}

	public final LifecycleDelegate a() {
		return delegate;
	}

	public final void a(Activity activity, Bundle bundle, Bundle savedInstanceState){
		runOrQueue(savedInstanceState, new InflateAction(this, activity,
				bundle, savedInstanceState));
	}

	public final void a(Bundle bundle) {
		runOrQueue(bundle, new CreateAction(this, bundle));
	}
	
	/**
	 * Builds a vertical column of wrap-content views holding the message, plus a button only
	 * when action text exists.
	 */
	protected void a(FrameLayout layout) {
		Context context = layout.getContext();
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		String message = GooglePlayServicesUtil.a(context, errorCode);
		String actionText = GooglePlayServicesUtil
				.b(context, errorCode);

		LinearLayout column = new LinearLayout(layout.getContext());
		column.setOrientation(LinearLayout.VERTICAL);
		column.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		layout.addView(column);
		TextView messageView = new TextView(layout.getContext());
		messageView
				.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		messageView.setText(message);
		column.addView(messageView);
		if (actionText != null) {
			Button actionButton = new Button(context);
			actionButton
					.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
			actionButton.setText(actionText);
			column.addView(actionButton);
			actionButton.setOnClickListener(new ResolveErrorListener(context,
					errorCode));
		}
	}

	protected abstract void a(f receiver);

	public final void b() {
		runOrQueue(null, new StartAction(this));
	}

	/**
	 * Before a delegate exists, state merged from queued calls is written back out so it is not
	 * lost.
	 */
	public final void b(Bundle outState) {
		if (delegate != null) {
			delegate.onSaveInstanceState(outState);
		} else if (savedState != null) {
			outState.putAll(savedState);
		}
	}

	public final void c() {
		runOrQueue(null, new ResumeAction(this));
	}

	/**
	 * Without a delegate, these four calls only trim the queue, using levels 5, 4, 2 and 1
	 * respectively.
	 */
	public final void d() {
		if (delegate != null) {
			delegate.onPause();
		} else {
			trimQueue(5);
		}
	}

	public final void e() {
		if (delegate != null) {
			delegate.onStop();
		} else {
			trimQueue(4);
		}
	}

	public final void f() {
		if (delegate != null) {
			delegate.onDestroyView();
		} else {
			trimQueue(2);
		}
	}

	public final void g() {
		if (delegate != null) {
			delegate.onDestroy();
		} else {
			trimQueue(1);
		}
	}

	/**
	 * Without a delegate this call is dropped, and nothing is queued.
	 */
	public final void h() {
		if (delegate != null) {
			delegate.onLowMemory();
		}
	}

	Bundle savedState;
}
