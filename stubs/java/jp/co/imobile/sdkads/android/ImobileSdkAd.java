/*
 * Stand-in for i-mobile's ImobileSdkAd (no ad server is reachable here): showAd puts a placeholder
 * into the given layout and answers the spot's listener on the main looper, or fails while
 * failRequests is set; a click on the placeholder is the ad's click.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import adstub.Placeholder;

public final class ImobileSdkAd {

	/** Set only by a test: every i-mobile request fails. */
	public static boolean failRequests = false;

	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<>();

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d("ImobileSdkAd", "registerSpotInline: " + spotId);
	}

	/** The stand-in loads when the ad is shown. */
	public static void start(String spotId) {
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout, boolean adjustSize) {
		Placeholder.post(() -> {
			ImobileSdkAdListener listener = listeners.get(spotId);
			if (failRequests) {
				listener.onFailed(FailNotificationReason.UNKNOWN);
				return;
			}
			layout.addView(Placeholder.create(activity, 300, 250, Placeholder.IMOBILE,
					v -> listener.onAdCliclkCompleted()));
			listener.onAdReadyCompleted();
		});
	}

	/** The stand-in holds nothing for an activity. */
	public static void activityDestory() {
	}
}
