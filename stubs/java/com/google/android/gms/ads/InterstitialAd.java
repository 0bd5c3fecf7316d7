/*
 * Stand-in for Google Mobile Ads' InterstitialAd (no ad server is reachable here): loaded once its
 * load's answer ran on the main looper (never while AdRequest.failRequests is set); show() opens a
 * dialog holding a placeholder and uses the ad up; a click on the placeholder leaves the
 * application and dismissing the dialog closes the ad.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

import adstub.Placeholder;

public final class InterstitialAd {

	private final Context context;
	private AdListener adListener = new AdListener() {
	};
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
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

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		Placeholder.post(() -> {
			if (AdRequest.failRequests) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				return;
			}
			loaded = true;
			adListener.onAdLoaded();
		});
	}

	public void show() {
		// Shows even when not loaded; Google's show() then does nothing.
		loaded = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setContentView(Placeholder.create(context, 320, 480, Placeholder.GOOGLE,
				v -> adListener.onAdLeftApplication()));
		dialog.setOnDismissListener(d -> adListener.onAdClosed());
		dialog.show();
		adListener.onAdOpened();
	}
}
