/*
 * Routes uncaught exceptions three ways. Those from threads whose names start with "AdWorker" are
 * only logged, others go to the handler the banner captured, and they are rethrown wrapped when
 * there is none.
 */
package com.solnezo.lib.ads;

import android.util.Log;

final class AdExceptionHandler implements Thread.UncaughtExceptionHandler {
	
	final AdBanner banner;
	
	AdExceptionHandler(AdBanner banner) {
		this.banner = banner;
	}
	
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		if ( thread.getName().startsWith("AdWorker") ) {
			Log.w("ADMOB", "AdWorker thread thrown an exception.", ex);
		} else if ( banner.defaultHandler != null ) {
			banner.defaultHandler.uncaughtException(thread, ex);
		} else {
			throw new RuntimeException("No default uncaught exception handler.", ex);
		}
	}
}
