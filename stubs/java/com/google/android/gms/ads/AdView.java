/*
 * Stand-in for Google Mobile Ads' AdView (no ad server is reachable here): a load shows a
 * placeholder of the ad's size, or fails while AdRequest.failRequests is set, answering on the
 * main looper; a click on the placeholder opens the ad and leaves the application. A shown ad is
 * renewed every 60 seconds until pause() or destroy(); resume() renews it again, and destroy()
 * also drops it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class AdView extends FrameLayout {

	private static final long REFRESH_MILLIS = 60000;

	private AdSize adSize;
	private AdRequest request;
	private boolean paused;
	private final Runnable refresh = () -> loadAd(request);
	private AdListener adListener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** The stand-in serves every unit alike. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** No mediation adapter serves the stand-in's ads. */
	public String getMediationAdapterClassName() {
		return null;
	}

	public void loadAd(AdRequest request) {
		// This stub does not check that size and unit are set; Google's AdView then throws
		// IllegalStateException.
		this.request = request;
		Placeholder.post(() -> {
			removeAllViews();
			if (AdRequest.failRequests) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				return;
			}
			addView(Placeholder.create(getContext(), adSize.width, adSize.height, Placeholder.GOOGLE, v -> {
				adListener.onAdOpened();
				adListener.onAdLeftApplication();
			}));
			adListener.onAdLoaded();
			scheduleRefresh();
		});
	}

	public void pause() {
		paused = true;
		removeCallbacks(refresh);
	}

	public void resume() {
		paused = false;
		scheduleRefresh();
	}

	public void destroy() {
		pause();
		removeAllViews();
	}

	private void scheduleRefresh() {
		removeCallbacks(refresh);
		if (!paused && getChildCount() > 0) {
			postDelayed(refresh, REFRESH_MILLIS);
		}
	}
}
