/*
 * Stand-in for AdGeneration's ADG view (no ad server is reachable here): start() requests an ad on
 * the main looper, which replaces the shown placeholder and is renewed every 30 seconds until
 * pause(). A request fails with failWith when a test has set it; failWith then clears, so that a
 * retry is answered.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class ADG extends FrameLayout {

	/** Set only by a test: the next request fails with this code. */
	public static ADGConsts.ADGErrorCode failWith = null;

	private static final long REFRESH_MILLIS = 30000;

	public enum AdFrameSize {
		RECT(300, 250);

		final int width;
		final int height;

		AdFrameSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	private AdFrameSize adFrameSize;
	private ADGListener listener;

	private final Runnable request = () -> {
		removeAllViews();
		ADGConsts.ADGErrorCode errorCode = failWith;
		failWith = null;
		if (errorCode != null) {
			listener.onFailedToReceiveAd(errorCode);
			return;
		}
		addView(Placeholder.create(getContext(), adFrameSize.width, adFrameSize.height,
				Placeholder.ADGENERATION, v -> listener.onClickAd()));
		listener.onReceiveAd();
		postDelayed(this.request, REFRESH_MILLIS);
	};

	public ADG(Context context) {
		super(context);
	}

	/** The stand-in serves every location alike. */
	public void setLocationId(String locationId) {
	}

	public void setAdFrameSize(AdFrameSize adFrameSize) {
		this.adFrameSize = adFrameSize;
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	public void start() {
		post(request);
	}

	public void pause() {
		removeCallbacks(request);
	}
}
