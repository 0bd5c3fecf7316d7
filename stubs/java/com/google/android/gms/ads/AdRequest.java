/* Stand-in for Google Mobile Ads' AdRequest (no ad server is reachable here). */
package com.google.android.gms.ads;

public final class AdRequest {

	/** Set only by a test: every Google request, banner, rect or interstitial, fails. */
	public static boolean failRequests = false;

	/** The error code the stand-in fails with: no fill. */
	static final int ERROR_CODE_NO_FILL = 3;

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
