/*
 * Base for panels that inflate a layout, let a subclass bind its views, and insert the result into
 * a container of the activity. attach relies on the activity reference that detach clears.
 */
package com.solnezo.lib.title;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnezo.lib.ViewResources;

public abstract class PanelController {

	private Activity activity = null;
	
	private View panelView = null;
	
	public PanelController(Activity activity) {
		this.activity = activity;
	}
	
	protected abstract int getLayoutId();
	
	protected int getContainerId() {
		return ViewResources.panelContainer;
	}
	
	protected abstract void bindViews(View panelView);
	
	protected abstract void onDetach();
	
	public final void attach() {
		// The layout is inflated without a parent, so bindViews runs on a view not yet in the
		// hierarchy. If the container id is not found, the panel is never shown.
		panelView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
		bindViews(panelView);
		
		ViewGroup panelViewParent = (ViewGroup) activity.findViewById(getContainerId());
		if ( panelViewParent != null ) {
			panelViewParent.addView(panelView);
		}
	}
	
	public final void detach() {
		onDetach();
		panelView = null;
		activity = null;
	}

}
