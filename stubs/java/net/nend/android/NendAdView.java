/*
 * Stand-in for nend's NendAdView (no ad server is reachable here): a load shows a placeholder, or
 * fails while failRequests is set, answering the listener, if any, on the main looper; a click on
 * the placeholder is the ad's click.
 */
package net.nend.android;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class NendAdView extends FrameLayout {

	/** Set only by a test: every nend request fails. */
	public static boolean failRequests = false;

	private NendAdListener listener = null;

	/** The spot and key name the ad to a server; the stand-in serves every spot alike. */
	public NendAdView(Context context, int spotId, String apiKey, boolean adjustSize) {
		super(context);
	}

	public void setListener(NendAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Placeholder.post(() -> {
			if (failRequests) {
				if (listener != null) {
					listener.onFailedToReceiveAd(this);
				}
				return;
			}
			// Every spot gets a 300 by 250 placeholder, while in nend the ad's size follows the
			// spot.
			addView(Placeholder.create(getContext(), 300, 250, Placeholder.NEND, v -> {
				if (listener != null) {
					listener.onClick(this);
				}
			}));
			if (listener != null) {
				listener.onReceiveAd(this);
			}
		});
	}

	/** The stand-in's ads do not rotate, so there is nothing to pause. */
	public void pause() {
	}
}
