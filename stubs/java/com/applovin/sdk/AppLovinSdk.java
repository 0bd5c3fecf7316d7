/* Stand-in for AppLovin's AppLovinSdk (no ad server is reachable here): logs what it is given. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {

	public static void initializeSdk(Context context) {
		// Only logs here; AppLovin's initializeSdk starts the SDK.
		Log.d("AppLovinSdk", "initializeSdk: " + context.getPackageName());
	}
}
