/*
 * Stand-in for Google Mobile Ads' AdView (no ad server is reachable here): a load shows a
 * placeholder of the ad's size, or fails while AdRequest.failRequests is set, answering on the
 * main looper; a click on the placeholder opens the ad and leaves the application.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class AdView extends FrameLayout {

	private AdSize adSize;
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
		});
	}
}
