/*
 * Stand-in for the ad service's banner sizes: only the one size the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	// The banner, 320 by 50 dp
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
