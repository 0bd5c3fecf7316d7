/* Stand-in for i-mobile's FailNotificationReason (no ad server is reachable here). */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
	UNKNOWN
}
