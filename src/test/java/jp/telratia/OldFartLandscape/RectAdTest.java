package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Google fills the three rect slots, and a click on one is tracked. */
@RunWith(RobolectricTestRunner.class)
public class RectAdTest {

	@Test
	public void googleRectsLoadAndLeavingFromOneIsTracked() {
		Game.start();

		assertTrue(RectAdActivity.getCanAdRectSplashShow());
		// Clicks the Google placeholder in the loading slot; any of the three rect slots is
		// tracked as "rect".
		Game.ad(RepActivity.loadingRectAdLayout, 0).performClick();
		Game.assertTracked("rect", "google");
	}
}
