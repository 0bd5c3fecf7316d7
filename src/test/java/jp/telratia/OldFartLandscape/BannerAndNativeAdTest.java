/*
 * Checks where the banner and native slots sit after a normal start and what they hold. Both tests
 * read RepActivity's static slot fields, which only the started activity fills, so each test
 * starts the game first.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Google banner at the bottom and the nend native ad at the top right. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndNativeAdTest {

	@Test
	public void bannerShowsAGoogleBannerAtTheBottom() {
		OldFartLandscape activity = Game.start().get();

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) RepActivity.bannerAdLayout.getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertTrue(RepActivity.bannerAdLayout.getChildAt(0) instanceof AdView);
		float density = activity.getResources().getDisplayMetrics().density;
		// Game.ad returns the view inside the AdView. Its height is 50 dp times density,
		// truncated; for example, 50 px at density 1.0 or 100 px at density 2.0.
		assertEquals((int) (50 * density), Game.ad(RepActivity.bannerAdLayout, 0).getLayoutParams().height);
	}

	@Test
	public void nativeAdShowsANendAdAtTheTopRight() {
		OldFartLandscape activity = Game.start().get();

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) RepActivity.nativeAdLayout.getLayoutParams();
		int margin = (int) (10 * activity.getResources().getDisplayMetrics().density);
		assertEquals(Gravity.RIGHT | Gravity.TOP, params.gravity);
		assertEquals(margin, params.topMargin);
		assertEquals(margin, params.rightMargin);
		assertTrue(RepActivity.nativeAdLayout.getChildAt(0) instanceof NendAdView);
		// A single child means the nend view has already answered its load with an ad by the time
		// setup returns.
		assertEquals(1, ((NendAdView) RepActivity.nativeAdLayout.getChildAt(0)).getChildCount());

		// In scene 4 the native slot is visible; the scene table in SceneCallsTest expects both
		// the pause and native slots shown for it.
		OldFartLandscape.showIconAd(4);
		assertEquals(View.VISIBLE, RepActivity.nativeAdLayout.getVisibility());
	}
}
