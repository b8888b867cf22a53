/*
 * Stand-in for the ad service's request: it holds the test devices that the builder was given.
 */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {

	// Names the emulator as a test device
	public static final String a = "emulator";

	private final Set<String> testDevices;

	private AdRequest(Builder builder) {
		testDevices = new HashSet<String>(builder.testDevices);
	}

	public static final class Builder {

		private final Set<String> testDevices = new HashSet<String>();

		// Add a test device
		public Builder b(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		// Build
		public AdRequest a() {
			return new AdRequest(this);
		}
	}
}
