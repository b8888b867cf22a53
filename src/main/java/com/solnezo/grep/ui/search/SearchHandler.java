/*
 * Applies search callbacks on the handler's thread: message 300 hides the progress layer, 100 adds
 * a non-empty matched path to the adapter and refreshes it, and 200 moves the progress bar.
 */
package com.solnezo.grep.ui.search;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class SearchHandler extends Handler {
	final SearchFragment fragment;

	/**
	 * Constructor
	 * @param fragment fragment which has this handler
	 */
	SearchHandler(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while the activity is finishing are dropped; the context must be an
		// Activity.
		if (((Activity) this.fragment.getContext()).isFinishing())
			return;
		switch (msg.what) {
		case 300:
			this.fragment.setProgressVisible(false);
			return;
		case 100:
			if (this.fragment.adapter != null) {
				String searchedFilePath = (String) msg.obj;
				if (!TextUtils.isEmpty(searchedFilePath)) {
					this.fragment.adapter.addPath(searchedFilePath);
					this.fragment.adapter.notifyDataSetChanged();
				}
			}
			break;
		case 200:
			int progress = ((Integer) msg.obj).intValue();
			this.fragment.setProgress(progress);
		}
	}
}
