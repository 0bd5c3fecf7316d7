/* Stand-in for Google Mobile Ads' MobileAds (no ad server is reachable here): logs what it is given. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

	public static void initialize(Context context, String applicationId) {
		// Only logs here; Google's initialize starts the SDK.
		Log.d("MobileAds", "initialize: " + applicationId);
	}
}
