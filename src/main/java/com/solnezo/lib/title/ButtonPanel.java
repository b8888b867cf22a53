/*
 * Panel with a title, confirm and cancel buttons and a content area, inflated from the library
 * panel layout into the button panel container. bindViews looks up the views once attach has
 * inflated them, and onClick forwards button clicks to the listener set by setListener. The
 * setters do nothing until the views are bound.
 */
package com.solnezo.lib.title;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solnezo.lib.LayoutResources;
import com.solnezo.lib.ViewResources;

public abstract class ButtonPanel extends PanelController implements View.OnClickListener {
	
	private TextView titleView = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	
	/**
	 * onDetach clears this, so no callbacks reach the listener after detach.
	 */
	private PanelListener listener = null;
	
	private ViewGroup contentContainer = null;
	
	public ButtonPanel(Activity activity) {
		super(activity);
	}
	
	@Override
	protected final int getLayoutId() {
		return LayoutResources.panelLayout;
	}
	
	@Override
	protected final int getContainerId() {
		return ViewResources.buttonPanelContainer;
	}

	protected abstract String getTitle();
	
	@Override
	protected final void bindViews(View panelView) {
	    titleView = (TextView) panelView.findViewById(ViewResources.titleView);
	    
	    String title = getTitle();
	    // A null or empty title leaves whatever text the layout gives the title view.
	    if ( !TextUtils.isEmpty(title) )
	    	titleView.setText(title);
	    
	    confirmButton = (Button) panelView.findViewById(ViewResources.confirmButton);
	    cancelButton = (Button) panelView.findViewById(ViewResources.cancelButton);
	    
	    confirmButton.setOnClickListener(this);
	    cancelButton.setOnClickListener(this);
	    
	    contentContainer = (ViewGroup) panelView.findViewById(ViewResources.contentContainer);
	    
	}
	
	@Override
	protected final void onDetach() {
		listener = null;
	}
	
	public final void setListener(PanelListener listener) {
		this.listener = listener;
	}
	
	public final void setTitleText(String title) {
		if ( titleView != null )
			titleView.setText(title);
	}
	
	public final void setConfirmText(String text) {
		if ( confirmButton != null ) {
			confirmButton.setText(text);
		}
	}
	
	public final void setCancelText(String text) {
		if ( cancelButton != null ) {
		  cancelButton.setText(text);
		}
	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
	 */
	public final void setConfirmVisible(boolean visible) {
		if ( confirmButton != null )
			confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View view) {
		// Dispatch is by view id, so only the two buttons registered above trigger callbacks, and
		// any other id is ignored.
		int id = view.getId();
		
		if ( id == ViewResources.confirmButton ) {
			if ( listener != null )
				listener.onConfirm();
		} else if ( id == ViewResources.cancelButton ) {
			if ( listener != null )
				listener.onCancel();
		}
	}
}
