/*
 * Stand-in for the ad service's AdRequest (the ad service is not served here and is not rebuilt).
 * It carries nothing: no request ever reaches an ad server.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * Always returns an empty request; the library's Builder can also add keywords, test
		 * devices and extras before build.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
