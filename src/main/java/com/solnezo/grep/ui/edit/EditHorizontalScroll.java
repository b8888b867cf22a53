/*
 * Horizontal scroller for the editor: fills its viewport, scrolls smoothly, hides its scroll bar,
 * and turns off drawing caches for itself and its children. Every constructor ends in the same
 * init.
 */
package com.solnezo.grep.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class EditHorizontalScroll extends HorizontalScrollView {

	public EditHorizontalScroll(Context context) {
		super(context);

		init();
	}

	public EditHorizontalScroll(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public EditHorizontalScroll(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private void init() {
		this.setChildrenDrawingCacheEnabled(false);
		this.setChildrenDrawnWithCacheEnabled(false);

		this.setDrawingCacheEnabled(false);

		this.setChildrenDrawingOrderEnabled(false);
		// Stretches the child to at least the viewport width when the text is narrower.
		this.setFillViewport(true);
		this.setSmoothScrollingEnabled(true);
		this.setHorizontalScrollBarEnabled(false);
		// Keeps onDraw active even though no background may be set.
		this.setWillNotDraw(false);
	}
}
