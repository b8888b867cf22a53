/*
 * Stand-in for the device's Play services helper: it works out from the package manager whether
 * the services are there, and gives the message, the action text and the resolving intent for a
 * code.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class GooglePlayServicesUtil {

	public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_DISABLED = 3;

	// The availability code of the device's Play services
	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
			return info.enabled ? SUCCESS : SERVICE_DISABLED;
		} catch (PackageManager.NameNotFoundException e) {
			return SERVICE_MISSING;
		}
	}

	// The message for a code
	public static String a(Context context, int errorCode) {
		switch (errorCode) {
		case SUCCESS:
			return "Google Play services is available.";
		case SERVICE_MISSING:
			return "This app won't run without Google Play services, which are missing from your phone.";
		case SERVICE_DISABLED:
			return "This app won't work unless you enable Google Play services.";
		default:
			return "Google Play services error " + errorCode + ".";
		}
	}

	// The action text for a code, or null where there is nothing to do
	public static String b(Context context, int errorCode) {
		switch (errorCode) {
		case SERVICE_MISSING:
			return "Get Google Play services";
		case SERVICE_DISABLED:
			return "Enable Google Play services";
		default:
			return null;
		}
	}

	// The intent that resolves a code, or null where there is none
	public static Intent a(int errorCode) {
		switch (errorCode) {
		case SERVICE_MISSING:
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE));
		case SERVICE_DISABLED:
			return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:" + GOOGLE_PLAY_SERVICES_PACKAGE));
		default:
			return null;
		}
	}
}
