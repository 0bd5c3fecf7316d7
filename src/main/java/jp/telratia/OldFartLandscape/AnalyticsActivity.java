package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the analytics events of the ads: one event per ad click, with the ad type and the company
 * as its two parameters.
 */
public class AnalyticsActivity extends RepActivity {

	private static final String TAG = "AnalyticsActivity";

	/*
	 *    広告クリックを解析に送ります.
	 */
	public static void sendAdTracking(int adTypeResId, int companyResId) {
		Log.d(TAG, "sendAdTracking");

		// The two parameter keys and the event name come from string resources; Game.assertTracked
		// looks for the ad type and company in the logged bundle, so both parameters must stay.
		Bundle params = new Bundle();
		params.putString(me.getString(R.string.tracking_event_param_key_adtype), me.getString(adTypeResId));
		params.putString(me.getString(R.string.tracking_event_param_key_company), me.getString(companyResId));
		FirebaseAnalytics.getInstance(me).logEvent(me.getString(R.string.tracking_event_name), params);
	}
}
