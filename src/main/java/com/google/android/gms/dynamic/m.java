package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Starts what resolves the given Play services error code.
 */
final class m implements View.OnClickListener {
	final Context a;
	final int b;

	m(Context context, int errorCode) {
		a = context;
		b = errorCode;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = GooglePlayServicesUtil.a(b);
		if (intent != null) {
			a.startActivity(intent);
		}
	}
}
