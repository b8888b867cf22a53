package com.solnezo.lib.util;

import android.os.Handler;

public final class HandlerUtils {

	/**
	 * Sends a message with the given code and object to the handler.
	 */
	public static void sendMessage(Handler handler, int what, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

}
