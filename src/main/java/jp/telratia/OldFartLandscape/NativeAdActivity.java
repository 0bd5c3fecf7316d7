/*
 * Adds a native ad slot at the top right, inset 10 dp from the top and right edges, and fills it
 * with a nend ad. The slot starts GONE. Scene code makes it visible; for example, showIconAd(4)
 * does so in the native ad test.
 */
package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import net.nend.android.NendAdView;

/**
 * Adds the hidden native ad slot at the top right, with the loading slot's margins, and shows a
 * nend ad in it.
 */
public class NativeAdActivity extends RectAdActivity {

	private final static String TAG = "NativeAdActivity";

	private final static int WC = FrameLayout.LayoutParams.WRAP_CONTENT;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.RIGHT | Gravity.TOP;
		// Converts 10 dp to pixels, truncated. At density 2.0 this gives 20 px, and at density 1.5
		// it gives 15 px.
		int margin = (int) (10 * metrics.density);
		adParams.setMargins(0, margin, margin, 0);
		nativeAdLayout = new FrameLayout(me);
		me.addContentView(nativeAdLayout, adParams);
		// The slot is hidden from the start but the ad still loads into it, so it already holds an
		// ad when a scene shows it.
		nativeAdLayout.setVisibility(FrameLayout.GONE);

		// nend
		NendAdView nendAdView = new NendAdView(getApplicationContext(),
				NEND_NATIVE_AD_SPOT_ID, NEND_NATIVE_AD_API_KEY, true);
		nendAdView.loadAd();
		nativeAdLayout.addView(nendAdView);
	}
}
