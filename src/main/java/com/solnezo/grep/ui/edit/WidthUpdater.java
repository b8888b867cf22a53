/*
 * Runs on the UI thread after loading. It sets the editor's width to that of the longest line of
 * content, measured at 12dp, and then shows the text with the cursor at the start.
 */
package com.solnezo.grep.ui.edit;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.ViewGroup;

final class WidthUpdater implements Runnable {
	final UpdateHandler handler;

	WidthUpdater(UpdateHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		String[] lines = handler.owner.content.toString().split("\n");
		Paint paint = new Paint();
		// Converts 12dp to pixels for the current screen density. This is independent of the
		// editor's own text size.
		float textSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 12,
				handler.owner.getContext().getResources()
						.getDisplayMetrics());
		paint.setTextSize(textSize);
		Rect rect = new Rect();
		int maxWidth = 0;
		for (int i = 0; i < lines.length; ++i) {
			String line = lines[i];
			// Bounds of the drawn glyphs, so the leading and trailing spaces of a line add nothing
			// to its width.
			paint.getTextBounds(line, 0, line.length(), rect);
			if (maxWidth < rect.width()) {
				maxWidth = rect.width();
			}
		}

		ViewGroup.LayoutParams lp = handler.owner.editor
				.getLayoutParams();
		// The editor gets an explicit pixel width in place of its layout width.
		lp.width = maxWidth;
		handler.owner.editor.setLayoutParams(lp);
		handler.owner.editor.setText(handler.owner.content);
		handler.owner.editor.requestFocus();
		// Selecting offset 0 places the cursor at the start of the text.
		handler.owner.editor.setSelection(0);
	}
}
