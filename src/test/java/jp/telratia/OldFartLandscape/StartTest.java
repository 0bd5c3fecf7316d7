package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the game starts with its view, its ad slots and its first ad requests. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsGameViewAndRequestsAds() {
		OldFartLandscape activity = Robolectric.buildActivity(OldFartLandscape.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, RepActivity.me);
		for (FrameLayout slot : new FrameLayout[] {RepActivity.rectAdLayout, RepActivity.loadingRectAdLayout,
				RepActivity.splashRectAdLayout, RepActivity.pauseRectAdLayout, RepActivity.nativeAdLayout}) {
			assertSame(content, slot.getParent());
			assertEquals(View.GONE, slot.getVisibility());
		}
		assertSame(content, RepActivity.bannerAdLayout.getParent());
		for (FrameLayout slot : new FrameLayout[] {RepActivity.rectAdLayout, RepActivity.loadingRectAdLayout,
				RepActivity.splashRectAdLayout}) {
			assertEquals(1, ((AdView) slot.getChildAt(0)).getChildCount());
		}
		assertEquals(1, ((ADG) RepActivity.pauseRectAdLayout.getChildAt(0)).getChildCount());
	}
}
