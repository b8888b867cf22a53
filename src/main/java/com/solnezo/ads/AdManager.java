/*
 * Wraps one AdView: load sends it a request that marks the emulator as a test device, and destroy
 * releases it; with a null view both calls do nothing.
 */
package com.solnezo.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads and destroys an AdView that a layout holds.
 */
public final class AdManager {

	private AdView adView = null;

	public AdManager(AdView adView) {
		this.adView = adView;
	}

	public final void load() {
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		if ( adView != null )
			adView.loadAd(request);
	}

	public final void destroy() {
		if ( adView != null )
			adView.destroy();
	}

}
