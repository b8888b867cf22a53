/*
 * Writes error messages to the Android log under one tag, prefixed with the calling class, method,
 * file and line read from a fresh stack trace.
 */
package com.solnezo.lib.log;

import android.text.TextUtils;
import android.util.Log;

public final class PandaLog {

	private static String TAG = "SOLNEZO";
	
	private static boolean enabled = true;
	
	public static void logError(String message) {
		if (enabled) {
			
		    if (message == null) {
		      message = "null";
		    }
		    
		    // Prefixes the message with the caller's location
		    StackTraceElement[] stElements = new Exception().getStackTrace();
		    // Element 0 is logError and 1 its direct caller. Shorter traces log the bare message.
		    if ( stElements != null && stElements.length > 1 ) {
		    	StringBuilder builder = new StringBuilder();
		    	builder.append("at ");
		    	// Drops the package, so "com.solnezo.lib.app.PandaActivity" becomes
		    	// "PandaActivity". A name with no dot stays whole, since lastIndexOf gives -1 and
		    	// the substring starts at 0.
		    	builder.append(
		    			stElements[1].getClassName().substring(
		    					stElements[1].getClassName().lastIndexOf(".") + 1));

		    	builder.append(".").append(stElements[1].getMethodName())
		    		.append("(").append(stElements[1].getFileName())
		    		.append(":").append(stElements[1].getLineNumber())
		    		.append(")");
		    	// An empty message adds nothing, while null was already turned into the text
		    	// "null".
		    	builder.append(TextUtils.isEmpty(message) ? "" : (" : " + message));
		    	
		    	Log.e(TAG, builder.toString());
		    } else {
		    	Log.e(TAG, message);
		    }
		    
		}
	}
	
}
