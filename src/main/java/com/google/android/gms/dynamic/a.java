package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.LinkedList;

/**
 * Defers lifecycle calls until a LifecycleDelegate is available. Until then, calls are queued in c
 * and their bundles are merged into b.
 */
public abstract class a {
	LifecycleDelegate a;
	LinkedList c;
	private final f d = new i(this);

	// Drops queued actions from the end whose state is at or above the given level
	private void a(int level) {
		while (!c.isEmpty()
				&& ((p) c.getLast()).a() >= level) {
			c.removeLast();
		}
	}

	// Runs the action now if the delegate exists, else queues it until the delegate is created
	private void a(Bundle bundle, p action) {
		if (a != null) {
			action.b();
		} else {
			// The queue is created lazily, on the first call that arrives before the delegate.
			if (c == null) {
				c = new LinkedList();
			}
			c.add(action);
			if (bundle != null) {
				// The first bundle is cloned so merges leave the caller's bundle untouched. Later
				// bundles overwrite matching keys.
				if (b == null) {
					b = (Bundle) bundle.clone();
				} else {
					b.putAll(bundle);
				}
			}
			// This runs on every queued call, so the abstract a(f) may be asked for the delegate
			// more than once.
			a(d);
		}
	}

	public final View a(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		FrameLayout layout = new FrameLayout(inflater.getContext());
		a(bundle, new l(this, layout, inflater,
				container, bundle));
		// If a is still null, the delegate was not delivered synchronously, and the frame shows
		// the fallback from a(FrameLayout) instead.
		if (a == null) {
			a(layout);
		}
		return layout;
	}

	public final LifecycleDelegate a() {
		return a;
	}

	public final void a(Activity activity, Bundle bundle, Bundle savedInstanceState){
		a(savedInstanceState, new j(this, activity,
				bundle, savedInstanceState));
	}

	public final void a(Bundle bundle) {
		a(bundle, new k(this, bundle));
	}
	
	/**
	 * Builds a vertical column of wrap-content (-2) views holding the message, plus a button only
	 * when action text exists.
	 */
	protected void a(FrameLayout layout) {
		Context context = layout.getContext();
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		String message = GooglePlayServicesUtil.a(context, errorCode);
		String actionText = GooglePlayServicesUtil
				.b(context, errorCode);

		LinearLayout column = new LinearLayout(layout.getContext());
		column.setOrientation(1);
		column.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		layout.addView(column);
		TextView messageView = new TextView(layout.getContext());
		messageView
				.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		messageView.setText(message);
		column.addView(messageView);
		if (actionText != null) {
			Button actionButton = new Button(context);
			actionButton
					.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
			actionButton.setText(actionText);
			column.addView(actionButton);
			actionButton.setOnClickListener(new m(context,
					errorCode));
		}
	}

	protected abstract void a(f receiver);

	public final void b() {
		a(null, new n(this));
	}

	/**
	 * Before a delegate exists, state merged from queued calls is written back out so it is not
	 * lost.
	 */
	public final void b(Bundle outState) {
		if (a != null) {
			a.onSaveInstanceState(outState);
		} else if (b != null) {
			outState.putAll(b);
		}
	}

	public final void c() {
		a(null, new o(this));
	}

	/**
	 * Without a delegate, these four calls only trim the queue, using levels 5, 4, 2 and 1
	 * respectively.
	 */
	public final void d() {
		if (a != null) {
			a.onPause();
		} else {
			a(5);
		}
	}

	public final void e() {
		if (a != null) {
			a.onStop();
		} else {
			a(4);
		}
	}

	public final void f() {
		if (a != null) {
			a.onDestroyView();
		} else {
			a(2);
		}
	}

	public final void g() {
		if (a != null) {
			a.onDestroy();
		} else {
			a(1);
		}
	}

	/**
	 * Without a delegate this call is dropped, and nothing is queued.
	 */
	public final void h() {
		if (a != null) {
			a.onLowMemory();
		}
	}

	Bundle b;
}
