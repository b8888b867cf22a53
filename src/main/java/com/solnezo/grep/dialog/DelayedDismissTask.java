/*
 * Loads the editor's file in the background, waits in proportion to its size, then dismisses the
 * progress dialog.
 */
package com.solnezo.grep.dialog;

import android.content.Context;

import com.solnezo.grep.ui.edit.EditorLayer;

public final class DelayedDismissTask extends ProgressTask {

	private EditorLayer presenter = null;
	
	public DelayedDismissTask(Context ctx, EditorLayer editorLayer) {
		super(ctx);
		presenter = editorLayer;
	}

	@Override
	public final void runTask() {
		if(presenter != null) {
			int size = presenter.loadFile();
			try {
				// Integer division: a size of 27000 sleeps 10 ms, and any size under 2700 sleeps
				// 0.
				Thread.sleep(size / 2700);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dismissProgress();
		}
	}

}
