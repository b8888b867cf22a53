/*
 * Button panel that shows the title string passed to its constructor.
 */
package com.solnezo.lib.title;

import android.app.Activity;

public final class TitledPanel extends ButtonPanel {

	public String title = null;
	
	public TitledPanel(Activity activity, String title) {
		super(activity);
		this.title = title;
	}

	@Override
	protected final String getTitle() {
		return title;
	}

}
