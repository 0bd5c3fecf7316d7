/*
 * Drives the start and ending Google interstitials and counts how often each opens, using the
 * messages logged under SplashAdActivity. It shows that an interstitial opens only when loaded,
 * and that a shown ad stays used up until its dialog is dismissed. It also shows that a click on
 * it is tracked.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start and ending interstitials, their reload and their tracking. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	/**
	 * This counts exact matches, so the two messages, which differ only by the word "starting",
	 * are counted separately.
	 */
	private static int opened(String message) {
		return Collections.frequency(Game.log("SplashAdActivity"), message);
	}

	@Test
	public void interstitialsShowWhenLoadedAndLoadAgainWhenClosed() {
		Game.start();

		SplashAdActivity.showAdSplash(1);
		assertEquals(1, opened("Google interstitial starting onAdOpened"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Game.assertTracked("interstitial", "google");

		// Shown once, it is not loaded until it has been closed.
		SplashAdActivity.showGoogleInterstitialAdStarting();
		// The count is still 1, because the show call finds no loaded ad and opens nothing.
		assertEquals(1, opened("Google interstitial starting onAdOpened"));
		dialog.dismiss();
		// Runs the reload posted when the dismiss closes the ad, so the next show finds a loaded
		// ad.
		shadowOf(Looper.getMainLooper()).idle();
		SplashAdActivity.showGoogleInterstitialAdStarting();
		assertEquals(2, opened("Google interstitial starting onAdOpened"));

		SplashAdActivity.showAdSplashEnding(1);
		assertEquals(1, opened("Google interstitial onAdOpened"));
		SplashAdActivity.showGoogleInterstitialAd();
		// The count is still 1, because the ending ad was never closed and so was not reloaded.
		assertEquals(1, opened("Google interstitial onAdOpened"));
	}
}
