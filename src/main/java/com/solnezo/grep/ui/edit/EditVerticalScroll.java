/*
 * Vertical scroller for the editor, configured like the horizontal one except that its scroll bar
 * is shown. Every constructor runs the same init.
 */
package com.solnezo.grep.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class EditVerticalScroll extends ScrollView {

	public EditVerticalScroll(Context context) {
		super(context);

		init();
	}

	public EditVerticalScroll(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public EditVerticalScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private void init() {
		this.setChildrenDrawingCacheEnabled(false);
		this.setChildrenDrawnWithCacheEnabled(false);

		this.setDrawingCacheEnabled(false);

		// The child is stretched to fill the viewport height when the text is shorter.
		this.setFillViewport(true);
		this.setSmoothScrollingEnabled(true);
		this.setVerticalScrollBarEnabled(true);
		this.setWillNotDraw(false);
	}
}
