/*
 * Checks the second fallback. With both Google and nend failing, each of the first three rect
 * slots holds the failed AdView, an empty NendAdView and a third, i-mobile view. A click on that
 * view is tracked, and a second start in the same process fills nothing.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With Google and nend failing, each rect slot moves to i-mobile, each provider once
 * per process, and an i-mobile click is tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class ImobileFallbackTest {

	@Test
	public void nendFailureMovesEachSlotToImobileOncePerProcess() {
		// Both flags are set before the start, so even the first requests fail.
		AdRequest.failRequests = true;
		NendAdView.failRequests = true;
		Game.start();

		for (int i = 0; i < 3; i++) {
			FrameLayout slot = Game.slots()[i];
			assertEquals(0, ((NendAdView) slot.getChildAt(1)).getChildCount());
			assertEquals(3, slot.getChildCount());
			assertFalse(slot.getChildAt(2) instanceof NendAdView);
		}
		assertTrue(RectAdActivity.getCanAdRectSplashShow());
		RepActivity.splashRectAdLayout.getChildAt(2).performClick();
		Game.assertTracked("rect", "imobile");

		// The second activity's rect slots stay empty, because no provider is tried again within
		// this process.
		Game.start();
		for (int i = 0; i < 3; i++) {
			assertEquals(0, Game.slots()[i].getChildCount());
		}
	}
}
