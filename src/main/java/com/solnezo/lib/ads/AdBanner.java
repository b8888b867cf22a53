/*
 * Places a banner ad in a given container, or only colors the container when the ad unit id is
 * null or empty. With an id, the constructor installs a process-wide uncaught exception handler
 * that consults this banner. loadAd then requests an ad, and destroy releases the view and
 * restores the earlier handler.
 */
package com.solnezo.lib.ads;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solnezo.lib.ColorResources;

public final class AdBanner {
	private AdView adView = null;
	/**
	 * This is captured at construction, before the constructor replaces it, so it is the handler
	 * that was in place when this banner was made. It may be null.
	 */
	final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	private AdExceptionHandler exceptionHandler = null;
	
	public AdBanner(ViewGroup adContainer, String adUnitId) {
	    if (TextUtils.isEmpty(adUnitId)) {
	      
	      adContainer.setBackgroundColor(
	          adContainer.getContext().getResources().getColor(
	              ColorResources.backgroundColor));
	      
	    } else {
	      // Keeps crashes on the ad SDK's worker threads from killing the app
	      exceptionHandler = new AdExceptionHandler(this);
	      Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
	      
	      adView = new AdView(adContainer.getContext());
	      adView.setAdSize(AdSize.BANNER);
	      adView.setAdUnitId(adUnitId);
	      adContainer.addView(adView);
	      
	    }
	    
	}
	
	public final void loadAd() {
		// Every request marks the emulator as a test device.
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		if ( adView != null )
			adView.loadAd(request);
	}
	
	public final void destroy() {
		if ( adView != null )
			adView.destroy();
		// Puts back the captured handler, unless a later banner has installed its own since.
		if ( exceptionHandler != null && Thread.getDefaultUncaughtExceptionHandler() == exceptionHandler )
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
	}
	
}
