/*
 * Loads the native game library, supplies the OpenGL surface the game draws on, and exposes a
 * static hook that switches which ad containers are visible for a given scene code. The containers
 * are static fields set up by a superclass, so showIconAd can reach them without an instance.
 */
package jp.telratia.OldFartLandscape;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class OldFartLandscape extends NativeAdActivity {

	/**
	 * ライブラリロード.
	 */
	static {
		// This static initializer runs once when the class loads, before onCreate, so native
		// methods are bound before any view exists; a missing library fails class initialization
		// with UnsatisfiedLinkError.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// OldFartLandscape should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Static, so it can be called without an activity reference. It maps the code to a visibility
	 * set: 2 shows the rect and native layouts, 3 only the loading layout, 4 the pause and native
	 * layouts, 5 only the splash layout, and 1 or any other value hides all five.
	 */
	public static void showIconAd(final int sceneType) {
		Log.d("OldFartLandscape","showIconAd");
		switch (sceneType) {
		case 1://SuperInterstitial;
			Log.d("OldFartLandscape","Case 1");
			// Visibility must change on the UI thread, so each case posts a Runnable; the method
			// returns before the views actually change.
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rectAdLayout.setVisibility(FrameLayout.GONE);
					loadingRectAdLayout.setVisibility(FrameLayout.GONE);
					splashRectAdLayout.setVisibility(FrameLayout.GONE);
					pauseRectAdLayout.setVisibility(FrameLayout.GONE);
					nativeAdLayout.setVisibility(FrameLayout.GONE);
				}
			});
			break;
		case 2://GetCoin;
			Log.d("OldFartLandscape","Case 2");
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rectAdLayout.setVisibility(FrameLayout.VISIBLE);
					loadingRectAdLayout.setVisibility(FrameLayout.GONE);
					splashRectAdLayout.setVisibility(FrameLayout.GONE);
					pauseRectAdLayout.setVisibility(FrameLayout.GONE);
					nativeAdLayout.setVisibility(FrameLayout.VISIBLE);
				}
			});
			break;
		case 3://Loading;
			Log.d("OldFartLandscape","Case 3");
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rectAdLayout.setVisibility(FrameLayout.GONE);
					loadingRectAdLayout.setVisibility(FrameLayout.VISIBLE);
					splashRectAdLayout.setVisibility(FrameLayout.GONE);
					pauseRectAdLayout.setVisibility(FrameLayout.GONE);
					nativeAdLayout.setVisibility(FrameLayout.GONE);
				}
			});
			break;
		case 4://Pause;
			Log.d("OldFartLandscape","Case 4");
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rectAdLayout.setVisibility(FrameLayout.GONE);
					loadingRectAdLayout.setVisibility(FrameLayout.GONE);
					splashRectAdLayout.setVisibility(FrameLayout.GONE);
					pauseRectAdLayout.setVisibility(FrameLayout.VISIBLE);
					nativeAdLayout.setVisibility(FrameLayout.VISIBLE);
				}
			});
			break;
		case 5://Splash;
			Log.d("OldFartLandscape","Case 5");
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rectAdLayout.setVisibility(FrameLayout.GONE);
					loadingRectAdLayout.setVisibility(FrameLayout.GONE);
					splashRectAdLayout.setVisibility(FrameLayout.VISIBLE);
					pauseRectAdLayout.setVisibility(FrameLayout.GONE);
					nativeAdLayout.setVisibility(FrameLayout.GONE);
				}
			});
			break;
		// Unknown codes such as 0 or 6 hide every layout, the same result as case 1; no break is
		// needed because this is the last branch.
		default:
			Log.d("OldFartLandscape","Case default");
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					rectAdLayout.setVisibility(FrameLayout.GONE);
					loadingRectAdLayout.setVisibility(FrameLayout.GONE);
					splashRectAdLayout.setVisibility(FrameLayout.GONE);
					pauseRectAdLayout.setVisibility(FrameLayout.GONE);
					nativeAdLayout.setVisibility(FrameLayout.GONE);
				}
			});
		}
	}
}
