/*
 * Click handler for the Play services fallback button: on each click it asks
 * GooglePlayServicesUtil.a for an intent for the stored error code and starts it from the stored
 * context.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Starts what resolves the given Play services error code.
 */
final class ResolveErrorListener implements View.OnClickListener {
	final Context context;
	final int errorCode;

	ResolveErrorListener(Context context, int errorCode) {
		this.context = context;
		this.errorCode = errorCode;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = GooglePlayServicesUtil.a(errorCode);
		// When no intent comes back for the code, the click does nothing.
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
