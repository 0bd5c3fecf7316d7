package jp.telratia.OldFartLandscape;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helpers: the game started as Android starts it, the log of a tag, and the placeholder ad
 * that a stand-in shows. Each test class runs in a fresh JVM, so its first start is the process's
 * first, as on a phone.
 */
final class Game {

	static ActivityController<OldFartLandscape> start() {
		return Robolectric.buildActivity(OldFartLandscape.class).setup();
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The one analytics event sent so far. */
	static String trackedEvent() {
		List<String> events = log("FirebaseAnalytics");
		if (events.size() != 1) {
			throw new AssertionError("events: " + events);
		}
		return events.get(0);
	}

	/** The placeholder that the ad network's view at index i of the slot shows, or null. */
	static View ad(ViewGroup slot, int i) {
		return ((ViewGroup) slot.getChildAt(i)).getChildAt(0);
	}
}
