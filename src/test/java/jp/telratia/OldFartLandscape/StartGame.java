package jp.telratia.OldFartLandscape;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would (create, start, resume, visible) with the log shown, then
 * prints the views on screen, in landscape as the manifest asks. Not part of the default test run:
 * mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartGame {

	@Test
	public void start() {
		// Log output goes to standard output, so the start's log is shown with the tree.
		ShadowLog.stream = System.out;
		OldFartLandscape activity = Robolectric.buildActivity(OldFartLandscape.class).setup().get();
		// Walks from the decor view down, one indented line per view with its size after layout.
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// GONE and INVISIBLE are told apart because the ad slots start GONE.
		String visibility = view.getVisibility() == View.VISIBLE ? "VISIBLE"
				: view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
		System.out.println(indent + view.getClass().getName() + " " + visibility + " "
				+ view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
