/*
 * Checks that RepActivity.showAd, called after start, opens the ending Google interstitial, which
 * logs its message without the word "starting".
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showAd shows the Google interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {

	@Test
	public void showAdShowsTheGoogleInterstitial() {
		Game.start();

		RepActivity.showAd();

		assertTrue(Game.log("SplashAdActivity").contains("Google interstitial onAdOpened"));
	}
}
