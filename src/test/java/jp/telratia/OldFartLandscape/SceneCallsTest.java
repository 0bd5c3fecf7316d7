/*
 * Exercises the static calls that the game's scenes make: showIconAd, the back and volume keys,
 * the share and link launchers, and vibrate. Each test starts the game first, because these calls
 * act through the started activity and its slots. Each then reads the outcome through Robolectric:
 * slot visibilities, the logged exit ad, the next started Intent or the vibrator state.
 */
package jp.telratia.OldFartLandscape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The static calls that the game's scenes make. */
@RunWith(RobolectricTestRunner.class)
public class SceneCallsTest {

	/**
	 * Builds one character per slot in Game.slots order (ending, loading, splash, pause, native),
	 * with "1" for a visible slot. For example, only the ending rect and the native ad visible
	 * gives "10001".
	 */
	private static String visibleSlots() {
		String visible = "";
		for (FrameLayout slot : Game.slots()) {
			visible += slot.getVisibility() == View.VISIBLE ? "1" : "0";
		}
		return visible;
	}

	@Test
	public void showIconAdSetsTheFiveSlotsPerScene() {
		Game.start();
		int[] scenes = {2, 1, 3, 4, 5, 0};
		// Scenes 1 and 0 hide every slot. Each of them runs right after a scene that showed
		// something (1 after 2, and 0 after 5), so the hiding is actually tested.
		String[] expected = {"10001", "00000", "01000", "00011", "00100", "00000"};
		for (int i = 0; i < scenes.length; i++) {
			OldFartLandscape.showIconAd(scenes[i]);
			assertEquals("scene " + scenes[i], expected[i], visibleSlots());
		}
	}

	@Test
	public void backShowsExitAdAndVolumeKeysAnswerOnKeyUp() {
		OldFartLandscape activity = Game.start().get();

		// Back is consumed with true and opens the exit ad, which is logged as showExitAd.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(Game.log("SplashAdActivity").contains("showExitAd"));
		// Volume keys return false so the system handles them, and the activity points them at the
		// music stream.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}

	@Test
	public void launchTwitterSharesText() {
		ShadowActivity activity = shadowOf(Game.start().get());

		RepActivity.launchTwitter("my score");

		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals("my score", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void launchTwitterWithImageSharesACopyAndNothingForAMissingFile() throws Exception {
		ShadowActivity activity = shadowOf(Game.start().get());
		// A three-byte temporary file serves as the screenshot, and the same bytes must appear in
		// the copy.
		File shot = File.createTempFile("shot", ".jpeg");
		Files.write(shot.toPath(), new byte[] {1, 2, 3});

		RepActivity.launchTwitterWithImage("my best", shot.getPath());

		// The image is copied to bestshot.jpeg in the public Pictures directory, and the shared
		// stream points at that copy rather than at the source file.
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"bestshot.jpeg");
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("image/jpeg", intent.getType());
		assertEquals("my best", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(copy), intent.getParcelableExtra(Intent.EXTRA_STREAM));

		// For a path with no file behind it, no activity is started.
		RepActivity.launchTwitterWithImage("my best", shot.getPath() + ".missing");
		assertNull(activity.getNextStartedActivity());
	}

	@Test
	public void launchGeniusOpensTheStorePage() {
		ShadowActivity activity = shadowOf(Game.start().get());

		RepActivity.launchGenius();

		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=jp.telratia.OldFart&hl=ja",
				intent.getDataString());
	}

	@Test
	public void launchUrlOpensTheUrl() {
		ShadowActivity activity = shadowOf(Game.start().get());

		RepActivity.launchUrl("https://example.com/news");

		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news", intent.getDataString());
	}

	@Test
	public void vibrateVibratesOnce() {
		OldFartLandscape activity = Game.start().get();

		RepActivity.vibrate();

		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The vibrator reports vibrating right after the call returns.
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
