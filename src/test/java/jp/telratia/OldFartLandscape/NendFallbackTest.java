/*
 * Checks the first fallback. With Google failing, each of the three rect slots gains a NendAdView
 * after the failed AdView, and that nend view shows an ad. A click on the ad is tracked as a nend
 * rect click.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With Google failing, each rect slot moves to nend, and a nend click is tracked. */
@RunWith(RobolectricTestRunner.class)
public class NendFallbackTest {

	@Test
	public void googleFailureMovesEachSlotToNend() {
		AdRequest.failRequests = true;
		Game.start();

		for (int i = 0; i < 3; i++) {
			FrameLayout slot = Game.slots()[i];
			// The slot has two children: index 0 is the failed AdView and index 1 is the nend
			// view.
			assertEquals(2, slot.getChildCount());
			assertTrue(slot.getChildAt(1) instanceof NendAdView);
			assertNotNull(Game.ad(slot, 1));
		}
		assertTrue(RectAdActivity.getCanAdRectSplashShow());
		Game.ad(RepActivity.rectAdLayout, 1).performClick();
		Game.assertTracked("rect", "nend");
	}
}
