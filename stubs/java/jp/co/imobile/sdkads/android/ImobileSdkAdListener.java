/* Stand-in for i-mobile's ImobileSdkAdListener (no ad server is reachable here). */
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {
	public void onAdReadyCompleted() {
	}

	public void onFailed(FailNotificationReason reason) {
	}

	public void onAdCliclkCompleted() {
	}
}
