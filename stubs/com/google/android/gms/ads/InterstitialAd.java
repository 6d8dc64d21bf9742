/*
 * Stand-in for the ad service's interstitial. No ad server exists here: a load leaves it not
 * loaded. Only a test's own call to markLoaded makes it loaded; show then closes the ad at once,
 * telling the listener onAdClosed from the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real ad, show displays nothing and sends no onAdOpened; setAdUnitId and the context
 * are ignored.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = false;
	}

	/** For tests only: the one way an ad becomes loaded. */
	public void markLoaded() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
