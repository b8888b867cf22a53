/*
 * Base for a full-screen layer placed over an activity. show inflates the subclass layout, hands
 * it to bindViews, then adds it to the activity's content_layer. destroy calls releaseViews and
 * drops the view and activity references.
 */
package com.solnezo.grep.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnezo.grep.R;

/**
 * 
 * 父容器中覆盖的对象(遮罩对象)
 * 
 */
public abstract class OverlayLayer {
	/**
	 * Subclasses supply a layout and bind or release its views; show places it in the activity's
	 * content_layer.
	 */
	private Activity activity;
	private View contentView;

	public OverlayLayer(Activity activity) {
		this.contentView = null;

		this.activity = activity;
	}

	public final Context getContext() {
		return this.activity;
	}

	protected abstract int getLayoutId();

	protected abstract void bindViews(View contentView);

	protected abstract void releaseViews();

	protected final View getContentView() {
		return this.contentView;
	}

	/**
	 * bindViews runs before the view is attached. If content_layer is not in the activity's
	 * layout, the view is inflated and bound but never shown.
	 */
	public final void show() {
		contentView = LayoutInflater.from(activity)
				.inflate(getLayoutId(), null);
		bindViews(contentView);
		ViewGroup contentLayer = (ViewGroup) activity
				.findViewById(R.id.content_layer);
		if (contentLayer != null) {
			contentLayer.addView(contentView);
		}
	}

	/**
	 * releaseViews runs first so subclasses can still reach their views and listeners.
	 */
	public final void destroy() {
		releaseViews();
		contentView = null;
		activity = null;
	}

}
