/* Stand-in for nend's NendAdListener (no ad server is reachable here). */
package net.nend.android;

public interface NendAdListener {
	void onReceiveAd(NendAdView nendAdView);

	void onFailedToReceiveAd(NendAdView nendAdView);

	void onDismissScreen(NendAdView nendAdView);

	void onClick(NendAdView nendAdView);
}
