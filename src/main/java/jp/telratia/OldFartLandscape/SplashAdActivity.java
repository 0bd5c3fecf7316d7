/*
 * Extends the banner layer with two Google interstitials, one for the start of play and one for
 * the end, plus AppLovin initialisation, all set up once per process behind a static flag. After
 * each interstitial is closed it requests a new ad so a fresh one is ready for the next show. Each
 * one also reports a click that leaves the app to AnalyticsActivity. Game code calls the static
 * show methods, which use a 1-in-N random draw and post to the UI thread through the inherited me
 * field. The back key routes to showExitAd, which only logs.
 */
package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

// スプラッシュ（インタースティシャル）広告

public class SplashAdActivity extends BannerAdActivity {

	private static final String TAG = "SplashAdActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag is static, so a recreated activity in the same process skips this block and
		// keeps the ads built with the first instance as their context.
		if (false == mInitializeInterstitialAds) {
			mInitializeInterstitialAds = true;

			mGoogleInterstitialAd = new InterstitialAd(this);
			mGoogleInterstitialAd.setAdUnitId(GOOGLE_AD_INTERSTITIAL_UNIT_ID);
			mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
			mGoogleInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					Log.d(TAG, "Google interstitial onAdLoaded. Adapter class name: " + mGoogleInterstitialAd.getMediationAdapterClassName());
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Code to be executed when an ad request fails.
					Log.d(TAG, "Google interstitial onAdFailedToLoad: " + errorCode);
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
					Log.d(TAG, "Google interstitial onAdOpened");
				}

				@Override
				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
					Log.d(TAG, "Google interstitial onAdLeftApplication");
					// Sends the interstitial type and Google as the ad company, both passed as
					// string resource ids.
					AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_interstitial, R.string.tracking_event_param_value_company_google);
				}

				@Override
				public void onAdClosed() {
					// Code to be executed when the interstitial ad is closed.
					Log.d(TAG, "Google interstitial onAdClosed");
					// An interstitial can be shown only once, so a new request is needed after it
					// closes.
					mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
				}
			});

			mGoogleInterstitialAdStarting = new InterstitialAd(this);
			mGoogleInterstitialAdStarting.setAdUnitId(GOOGLE_AD_INTERSTITIAL_START_UNIT_ID);
			mGoogleInterstitialAdStarting.loadAd(new AdRequest.Builder().build());
			mGoogleInterstitialAdStarting.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					Log.d(TAG, "Google interstitial starting onAdLoaded. Adapter class name: " + mGoogleInterstitialAdStarting.getMediationAdapterClassName());
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Code to be executed when an ad request fails.
					Log.d(TAG, "Google interstitial starting onAdFailedToLoad: " + errorCode);
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
					Log.d(TAG, "Google interstitial starting onAdOpened");
				}

				@Override
				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
					Log.d(TAG, "Google interstitial starting onAdLeftApplication");
					AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_interstitial, R.string.tracking_event_param_value_company_google);
				}

				@Override
				public void onAdClosed() {
					// Code to be executed when the interstitial ad is closed.
					Log.d(TAG, "Google interstitial starting onAdClosed");
					// Same reload-after-close rule for the start-of-play interstitial.
					mGoogleInterstitialAdStarting.loadAd(new AdRequest.Builder().build());
				}
			});

			// initialize applovin
			AppLovinSdk.initializeSdk(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImobileSdkAd.activityDestory();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnval = true;
        // super.onKeyDown runs for every key before the switch. Volume keys take their return
        // value from super.onKeyUp, and every other key returns true.
        super.onKeyDown(keyCode, event);
        switch ( keyCode ) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                returnval = super.onKeyUp(keyCode, event);
                break;
            case KeyEvent.KEYCODE_BACK:
                showExitAd();
                break;
            default:
                break;
        }
        return returnval;
    }

	/**
	 * These stay null until the first onCreate, and the show methods dereference them inside a try
	 * block.
	 */
	private static InterstitialAd mGoogleInterstitialAd;
	private static InterstitialAd mGoogleInterstitialAdStarting;

	private static boolean mInitializeInterstitialAds = false;

	/**
	 * nSplash is floor(random * N), which falls in 0..N-1, and the ad is shown only when it is 0,
	 * so the chance is 1 in N. For N = 3, a random value of 0.2 gives 0 and shows the ad, while
	 * 0.5 gives 1 and shows nothing. For N of 1 or less, it always shows.
	 */
	public static void showAdSplash(int nSplashProbability) {
		int nSplash = 0;

		if (nSplashProbability > 1) {
			nSplash = (int)(Math.random() * nSplashProbability);
		}
		Log.d(TAG, "showAdSplash:" + nSplashProbability + ", " + nSplash);
		switch (nSplash) {
			case 0:
				showGoogleInterstitialAdStarting();
				break;
			default:
				break;
		}
	}

	public static void showExitAd() {
		Log.d(TAG, "showExitAd");
	}

	/**
	 * Uses the same 1-in-N rule as showAdSplash but shows the end-of-play interstitial.
	 */
	public static void showAdSplashEnding(int nSplashProbability) {
		Log.d(TAG, "showAdSplashEnding");
		int nSplash = 0;

		if (nSplashProbability > 1) {
			nSplash = (int)(Math.random() * nSplashProbability);
		}
		Log.d(TAG, "showAdSplashEnding:" + nSplashProbability + ", " + nSplash);
		switch (nSplash) {
			case 0:
				showGoogleInterstitialAd();
				break;
			default:
				break;
		}
	}

	/**
	 * Callers may be on the game thread, so the ad is touched only inside the UI-thread runnable.
	 * If the ad has not loaded yet, nothing is shown and no new request is made.
	 */
	public static void showGoogleInterstitialAd()
	{
		Log.d(TAG, "showGoogleInterstitialAd");
		me.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (mGoogleInterstitialAd.isLoaded()) {
						mGoogleInterstitialAd.show();
					}
				} catch (Exception e) {
					Log.v(TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * Works like showGoogleInterstitialAd but on the start-of-play interstitial.
	 */
	public static void showGoogleInterstitialAdStarting()
	{
		Log.d(TAG, "showGoogleInterstitialAd");
		me.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (mGoogleInterstitialAdStarting.isLoaded()) {
						mGoogleInterstitialAdStarting.show();
					}
				} catch (Exception e) {
					Log.v(TAG, e.getMessage());
				}
			}
		});
	}
}
