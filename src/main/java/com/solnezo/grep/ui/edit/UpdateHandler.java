/*
 * Receives the load-finished message and posts a WidthUpdater onto the editor view's queue.
 */
package com.solnezo.grep.ui.edit;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
	final EditorLayer owner;

	UpdateHandler(EditorLayer editor) {
		super();
		this.owner = editor;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.editor.post(new WidthUpdater(this));
	}
}
