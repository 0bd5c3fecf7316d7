/*
 * Overlays four ad containers on the activity's content and fills them with medium-rectangle ads,
 * falling back from one network to the next when a load fails. For the ending, loading and splash
 * slots, Google is asked first; its failure callback tries nend for the same slot, and nend's
 * failure tries i-mobile. The pause slot uses ADG only. Static flags let each slot ask each
 * network at most once while the class stays loaded, and any network reporting a loaded splash ad
 * sets the readiness flag read by getCanAdRectSplashShow. Lifecycle callbacks forward pause,
 * resume and destroy to the Google views and the ADG view.
 */
package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class RectAdActivity extends SplashAdActivity {

	private final static String TAG = "RectAdActivity";
	
	private final static int WC = FrameLayout.LayoutParams.WRAP_CONTENT;
	private final static int MP = FrameLayout.LayoutParams.MATCH_PARENT;

	/**
	 * One flag per slot and network. Each is set to true just before its request and never reset,
	 * so a repeated call or callback cannot add a second view for that pair.
	 */
	private static boolean mShowRectAdEndingNend = false;
	private static boolean mShowRectAdEndingImobile = false;
	private static boolean mShowRectAdEndingGoogle = false;

	private static boolean mShowRectAdLoadingNend = false;
	private static boolean mShowRectAdLoadingImobile = false;
	private static boolean mShowRectAdLoadingGoogle = false;

	private static boolean mShowRectAdSplashNend = false;
	private static boolean mShowRectAdSplashImobile = false;
	private static boolean mShowRectAdSplashGoogle = false;

	private static boolean mShowRectAdPauseAdGeneration = false;
	
	/**
	 * Set by any network's load callback for the splash slot and never cleared here, so once true
	 * it stays true.
	 */
	private static boolean mCanAdRectSplashShow = false;
	
	/**
	 * Only the pause slot creates an ADG, so the lifecycle methods control that single view.
	 */
	private ADG mAdg;

	/** The Google rects this instance built, paused, resumed and destroyed with it. */
	private final ArrayList<AdView> mAdViews = new ArrayList<AdView>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");
		
		// The layouts must exist before the ad requests below, because those requests add their
		// views into them.
		initFrameLayouts();
		
		// Only Google and ADG are requested directly; nend and i-mobile are reached only through
		// failure callbacks.
		initRectAdGoogle();
		initRectAdGeneration();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Releases the i-mobile SDK and each Google view before the superclass teardown.
		ImobileSdkAd.activityDestory();
		for (AdView adView : mAdViews) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// mAdg stays null when the static pause flag was already true at onCreate, for example on
		// a recreated activity, so the check is required.
		if(mAdg != null){
			mAdg.start();
		}
		for (AdView adView : mAdViews) {
			adView.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if(mAdg != null){
			mAdg.pause();
		}
		for (AdView adView : mAdViews) {
			adView.pause();
		}
	}

	private void initFrameLayouts() {
		// Display density converts the 10 dp margin to pixels; at density 2.0 the margin is 20 px.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);

		FrameLayout.LayoutParams adParams = null;
		int margin = 0;

		adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.LEFT | Gravity.TOP;
		margin = (int) (10 * metrics.density);
		adParams.setMargins(margin, margin, 0, 0);
		// The ending layout sits top-left and the loading and splash layouts top-right, each with
		// a 10 dp inset. All four start GONE until showIconAd shows one.
		rectAdLayout = new FrameLayout(me);
		me.addContentView(rectAdLayout, adParams);
		rectAdLayout.setVisibility(FrameLayout.GONE);

		adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.RIGHT | Gravity.TOP;
		margin = (int) (10 * metrics.density);
		adParams.setMargins(0, margin, margin, 0);
		loadingRectAdLayout = new FrameLayout(me);
		me.addContentView(loadingRectAdLayout, adParams);
		loadingRectAdLayout.setVisibility(FrameLayout.GONE);

		adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.RIGHT | Gravity.TOP;
		margin = (int) (10 * metrics.density);
		adParams.setMargins(0, margin, margin, 0);
		splashRectAdLayout = new FrameLayout(me);
		me.addContentView(splashRectAdLayout, adParams);
		splashRectAdLayout.setVisibility(FrameLayout.GONE);
		
		adParams = new FrameLayout.LayoutParams(WC, WC);
		adParams.gravity = Gravity.LEFT | Gravity.TOP;
		margin = (int) (10 * metrics.density);
		// The pause layout has only a top margin, so it sits flush with the left edge.
		adParams.setMargins(0, margin, 0, 0);
		pauseRectAdLayout = new FrameLayout(me);
		me.addContentView(pauseRectAdLayout, adParams);
		pauseRectAdLayout.setVisibility(FrameLayout.GONE);
	}

	private void initRectAdNend() {
		showRectAdNendEnding();
		showRectAdNendLoading();
		showRectAdNendSplash();
	}

	private void showRectAdNendEnding() {
		// The flag guards against repeat calls; the same pattern applies in every show method
		// below.
		if (mShowRectAdEndingNend == false) {
			mShowRectAdEndingNend = true;
			showRectAdNend(478401,
					"YOUR_NEND_ENDING_API_KEY", rectAdLayout);
		}
	}

	private void showRectAdNendLoading() {
		if (mShowRectAdLoadingNend == false) {
			mShowRectAdLoadingNend = true;
			showRectAdNend(478402,
					"YOUR_NEND_LOADING_API_KEY",
					loadingRectAdLayout);
		}
	}

	private void showRectAdNendSplash() {
		if (mShowRectAdSplashNend == false) {
			mShowRectAdSplashNend = true;
			showRectAdNend(858286,
					"YOUR_NEND_SPLASH_API_KEY", splashRectAdLayout);
		}
	}

	/**
	 * The spot id picks the i-mobile fallback on failure and marks the splash slot ready on
	 * success. The view is added to the layout after loadAd and stays there even if it fails.
	 */
	private void showRectAdNend(final int spotID, final String apiKey,
			final FrameLayout adLayout) {
		// nend
		final NendAdView nendAdView = new NendAdView(getApplicationContext(),
				spotID, apiKey, true);

		nendAdView.setListener(new NendAdListener() {

			@Override
			public void onReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onReceiveAd");
				if(spotID == 858286){
					mCanAdRectSplashShow = true;
				}
			}

			@Override
			public void onFailedToReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onFailedToReceiveAd");
				
				// Pauses the failed view, then hands the same slot to i-mobile: the ending,
				// loading and splash spot ids map to the matching i-mobile method.
				nendAdView.pause();
				
				if (spotID == 478401) {
					showRectAdImobileEnding();
				} else if (spotID == 478402) {
					showRectAdImobileLoading();
				} else if (spotID == 858286) {
					showRectAdImobileSplash();
				}
			}

			@Override
			public void onDismissScreen(NendAdView nendAdView) {
				Log.d(TAG, "Nend onDismissScreen");
			}
			
			@Override
			public void onClick(NendAdView nendAdView) {
				Log.d(TAG, "Nend onClick");
			
				//解析
				AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_rect, R.string.tracking_event_param_value_company_nend);
			}
		});

		nendAdView.loadAd();
		adLayout.addView(nendAdView);

	}

	private void initRectAdImobile() {
		showRectAdImobileEnding();
		showRectAdImobileLoading();
		showRectAdImobileSplash();
	}

	private void showRectAdImobileEnding() {
		if (mShowRectAdEndingImobile == false) {
			mShowRectAdEndingImobile = true;
			showRectAdImobile("YOUR_IMOBILE_ENDING_SPOT_ID", rectAdLayout);
		}
	}

	private void showRectAdImobileLoading() {
		if (mShowRectAdLoadingImobile == false) {
			mShowRectAdLoadingImobile = true;
			showRectAdImobile("YOUR_IMOBILE_LOADING_SPOT_ID", loadingRectAdLayout);
		}
	}

	private void showRectAdImobileSplash() {
		if (mShowRectAdSplashImobile == false) {
			mShowRectAdSplashImobile = true;
			showRectAdImobile("YOUR_IMOBILE_SPLASH_SPOT_ID", splashRectAdLayout);
		}
	}

	/**
	 * Registers and starts the spot, attaches a listener, then shows into the layout. i-mobile is
	 * the last network in the chain, so onFailed only logs.
	 */
	private void showRectAdImobile(final String spotID, final FrameLayout adLayout) {

		ImobileSdkAd.registerSpotInline(me, "YOUR_IMOBILE_PUBLISHER_ID", "YOUR_IMOBILE_MEDIA_ID", spotID);
		ImobileSdkAd.start(spotID);

		// Add Listener
		ImobileSdkAd.setImobileSdkAdListener(spotID,
				new ImobileSdkAdListener() {

					@Override
					public void onAdReadyCompleted() {

						Log.d(TAG, "IMobile onAdReadyCompleted.");
						
						// Only the splash spot sets the shared readiness flag.
						if(spotID == "YOUR_IMOBILE_SPLASH_SPOT_ID"){
							mCanAdRectSplashShow = true;
						}

					}

					@Override
					public void onFailed(final FailNotificationReason reason) {

						Log.d(TAG, "IMobile onFailed: " + reason);
					}

					@Override
					public void onAdCliclkCompleted() {

						Log.d(TAG, "IMobile onAdCliclkCompleted.");
						
						//解析
						AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_rect, R.string.tracking_event_param_value_company_imobile);
					}

				});

		ImobileSdkAd.showAd(this, spotID, adLayout, true);
	}

	private void initRectAdGoogle() {
		showRectAdGoogleEnding();
		showRectAdGoogleLoading();
		showRectAdGoogleSplash();
	}

	/*
	 *    googleのAdViewを表示します.
	 */
	private void showRectAdGoogleEnding() {
		if (mShowRectAdEndingGoogle == false) {
			mShowRectAdEndingGoogle = true;
			showRectAdGoogle("YOUR_ADMOB_ENDING_UNIT_ID",
					rectAdLayout);
		}
	}

	private void showRectAdGoogleLoading() {
		if (mShowRectAdLoadingGoogle == false) {
			mShowRectAdLoadingGoogle = true;
			showRectAdGoogle("YOUR_ADMOB_LOADING_UNIT_ID",
					loadingRectAdLayout);
		}
	}

	private void showRectAdGoogleSplash() {
		if (mShowRectAdSplashGoogle == false) {
			mShowRectAdSplashGoogle = true;
			showRectAdGoogle("YOUR_ADMOB_SPLASH_UNIT_ID",
					splashRectAdLayout);
		}
	}

	/**
	 * Each view is added to mAdViews first so that onPause, onResume and onDestroy reach it. A
	 * failed load falls back to nend for the same slot.
	 */
	private void showRectAdGoogle(final String unitId, final FrameLayout adLayout) {
		// google
		final AdView adView = new AdView(this);
		mAdViews.add(adView);
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adView.setAdUnitId(unitId);
		
		adLayout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView.setAdListener(new AdListener(){
			
			/* (非 Javadoc)
			 * @see com.google.android.gms.ads.AdListener#onAdLoaded()
			 */
			@Override
			public void onAdLoaded() {
				Log.d(TAG, "Google onAdLoaded : " + unitId + ". Adapter class name: " + adView.getMediationAdapterClassName());
				// Only the splash unit marks the splash slot as ready.
				if(unitId == "YOUR_ADMOB_SPLASH_UNIT_ID"){
					mCanAdRectSplashShow = true;
				}
			}
			
			/* (非 Javadoc)
			 * @see com.google.android.gms.ads.AdListener#onAdFailedToLoad(int)
			 */
			@Override
			public void onAdFailedToLoad(int error) {
				Log.d(TAG, "Google onAdFailedToLoad : " + unitId + ", ErrorCode: " + error);
				// The unit id picks the nend method for the same slot; any other id gets no
				// fallback.
				if (unitId == "YOUR_ADMOB_ENDING_UNIT_ID") {
					showRectAdNendEnding();
				} else if (unitId == "YOUR_ADMOB_LOADING_UNIT_ID") {
					showRectAdNendLoading();
				} else if (unitId == "YOUR_ADMOB_SPLASH_UNIT_ID") {
					showRectAdNendSplash();
				}
			}
			
			/* (非 Javadoc)
			 * @see com.google.android.gms.ads.AdListener#onAdOpened()
			 */
			@Override
			public void onAdOpened() {
				Log.d(TAG, "Google onAdOpened : " + unitId);
			}
			
			/* (非 Javadoc)
			 * @see com.google.android.gms.ads.AdListener#onAdLeftApplication()
			 */
			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "Google onAdLeftApplication : " + unitId);

				//解析
				AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_rect, R.string.tracking_event_param_value_company_google);
			}
			
			/* (非 Javadoc)
			 * @see com.google.android.gms.ads.AdListener#onAdClosed()
			 */
			@Override
			public void onAdClosed() {
				Log.d(TAG, "Google onAdClosed : " + unitId);
			}

		});
	}

	private void initRectAdGeneration() {
		showRectAdGenerationPause();
	}

	/*
	 *    アドジェネレーションのPauseを表示します.
	 */
	private void showRectAdGenerationPause() {
		if (mShowRectAdPauseAdGeneration == false) {
			mShowRectAdPauseAdGeneration = true;
			showRectAdGeneration("YOUR_ADG_PAUSE_LOCATION_ID", pauseRectAdLayout);
		}
	}

	private void showRectAdGeneration(final String locationId, final FrameLayout adLayout) {
		// ADGeneration
		mAdg = new ADG(this);
		mAdg.setLocationId(locationId);
		mAdg.setAdFrameSize(ADG.AdFrameSize.RECT);

		mAdg.setAdListener(new ADGListener() {

			@Override
			public void onReceiveAd() {
				Log.d(TAG, "Received an ad: " + locationId);

			}

			@Override
			public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {

				Log.d(TAG, "Failed to receive an ad: " + locationId + ", ErrorCode: " + errorCode);
				
				// No ad, the daily limit and no connection end the attempt. Any other code calls
				// start again at once, and each further failure of that kind repeats the restart.
				switch (errorCode) {
					case NO_AD: //	広告レスポンス成功、但し広告を返却できる状態ではない
					case EXCEED_LIMIT: //	1日の上限を超えた
					case NEED_CONNECTION: //	ネットワークエラー
						break;
					default:
						//それ以外のエラーは再通信
						if(mAdg != null){
							mAdg.start();
						}
						break;
				}
			}

			@Override
			public void onClickAd() {
				Log.d(TAG, "Did click ad: " + locationId);
				
				//解析
				AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_rect, R.string.tracking_event_param_value_company_adgeneration);
			}
		});
		
		// The view is added after its listener is set; loading is started by onResume through
		// mAdg.start.
		adLayout.addView(mAdg);
	}

	
	/*
	 *    スプラッシュ広告が表示可能かどうかを取得します.
	 *    @ return 表示可能ならtrue.
	 */
	public static boolean getCanAdRectSplashShow(){
		// Returns false until some network's splash load callback has fired, then true from then
		// on.
		Log.d(TAG, "canCanAdRectSplashShow");
		return mCanAdRectSplashShow;
	}
}
