/*
 * Checks what one normal start leaves behind. The Cocos2d-x GL view sits under the content and
 * RepActivity.me is the activity. The five hidden slots and the banner slot are added to the
 * content, each slot holds its first ad, and each ad SDK is initialised once.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.socdm.d.adgeneration.ADG;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game starts with its view, its ad slots, its first ad requests and the ad SDKs initialised. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsGameViewAndRequestsAds() {
		OldFartLandscape activity = Game.start().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view sits one level down, as the first child of the content's first child.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, RepActivity.me);
		for (FrameLayout slot : Game.slots()) {
			assertSame(content, slot.getParent());
			assertEquals(View.GONE, slot.getVisibility());
		}
		assertSame(content, RepActivity.bannerAdLayout.getParent());
		for (int i = 0; i < 3; i++) {
			// On a normal start Google answers, so index 0 of each rect slot is its AdView with an
			// ad inside.
			assertTrue(Game.slots()[i].getChildAt(0) instanceof AdView);
			assertNotNull(Game.ad(Game.slots()[i], 0));
		}
		assertTrue(RepActivity.pauseRectAdLayout.getChildAt(0) instanceof ADG);
		assertNotNull(Game.ad(RepActivity.pauseRectAdLayout, 0));
		assertEquals(2, Game.log("SplashAdActivity").stream().filter(m -> m.contains("onAdLoaded")).count());
		// Each initialisation logs one line, so a size of 1 means the SDK was initialised exactly
		// once.
		assertEquals(1, Game.log("MobileAds").size());
		assertEquals(1, Game.log("AppLovinSdk").size());
	}
}
