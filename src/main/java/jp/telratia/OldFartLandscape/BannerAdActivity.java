/*
 * Adds a banner slot at the bottom centre over the existing content and fills it with a Google
 * banner. The banner follows the activity's lifecycle. It is resumed, paused and destroyed along
 * with the activity, so reloading stops while the game is paused.
 */
package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Adds the banner slot at the bottom centre of the screen and shows a Google banner in it.
 */
public class BannerAdActivity extends AnalyticsActivity {

	private static final String TAG = "BannerAdActivity";

	private final static int WC = FrameLayout.LayoutParams.WRAP_CONTENT;

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");

		// Both sides wrap content, so the slot takes the banner's own size. BANNER is 50 dp high,
		// which the banner test checks as 50 * density pixels.
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		bannerAdLayout = new FrameLayout(me);
		// addContentView adds the slot on top of the game view rather than replacing it, so the
		// banner overlays the bottom edge.
		me.addContentView(bannerAdLayout, adParams);

		// google
		mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(GOOGLE_AD_BANNER_UNIT_ID);
		bannerAdLayout.addView(mAdView);
		// The answer comes later on the main looper, so until then the slot holds an empty AdView.
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdView.pause();
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}
}
