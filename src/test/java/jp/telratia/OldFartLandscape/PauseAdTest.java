/*
 * Checks the AdGeneration ad in the pause slot. It renews only while the activity is resumed, a
 * request failing with UNKNOWN is retried while NO_AD is not, and a click is tracked.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The AdGeneration pause ad, its start and pause, its errors and its click. */
@RunWith(RobolectricTestRunner.class)
public class PauseAdTest {

	@Test
	public void pauseAdRunsWhileResumedAndRetriesAllButThreeErrors() {
		ActivityController<OldFartLandscape> game = Game.start();
		ADG adg = (ADG) RepActivity.pauseRectAdLayout.getChildAt(0);
		View ad = adg.getChildAt(0);

		game.pause();
		// Sixty seconds would cover two 30-second renewals, yet the paused ad keeps the same view.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertSame(ad, adg.getChildAt(0));
		game.resume();
		ShadowLooper.idleMainLooper();
		// Resuming starts a fresh request, which replaces the shown view.
		assertNotSame(ad, adg.getChildAt(0));

		ADG.failWith = ADGConsts.ADGErrorCode.UNKNOWN;
		game.pause().resume();
		ShadowLooper.idleMainLooper();
		// After UNKNOWN, a retry follows. The failed request cleared failWith, so the retry puts a
		// view back.
		assertEquals(1, adg.getChildCount());
		ADG.failWith = ADGConsts.ADGErrorCode.NO_AD;
		game.pause().resume();
		ShadowLooper.idleMainLooper();
		// After NO_AD no retry comes, so the slot stays empty until the next resume.
		assertEquals(0, adg.getChildCount());

		game.pause().resume();
		ShadowLooper.idleMainLooper();
		adg.getChildAt(0).performClick();
		Game.assertTracked("rect", "adgeneration");
	}
}
