package jp.telratia.OldFartLandscape;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helpers: the game started as Android starts it, the log of a tag, the tracked event, the
 * ad slots and the placeholder ad that a stand-in shows. Each test class runs in a fresh JVM, so its first start is the process's
 * first, as on a phone.
 */
final class Game {

	static ActivityController<OldFartLandscape> start() {
		// setup() runs create, start, resume and visible, so every onCreate in the chain has run.
		return Robolectric.buildActivity(OldFartLandscape.class).setup();
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Fails unless the one analytics event sent so far is an ad click of this type and company. */
	static void assertTracked(String adType, String company) {
		// Every event logged in this test counts, so a test may click only one ad before calling
		// this.
		List<String> events = log("FirebaseAnalytics");
		if (events.size() != 1 || !events.get(0).contains("ad_type=" + adType)
				|| !events.get(0).contains("company=" + company)) {
			throw new AssertionError("events: " + events);
		}
	}

	/** The five ad slots: ending, loading and splash rects, pause rect, native ad. */
	static FrameLayout[] slots() {
		// The order matters: the first three are the rect slots the fallback tests loop over, and
		// SceneCallsTest reads visibility in this order.
		return new FrameLayout[] {RepActivity.rectAdLayout, RepActivity.loadingRectAdLayout,
				RepActivity.splashRectAdLayout, RepActivity.pauseRectAdLayout, RepActivity.nativeAdLayout};
	}

	/** The placeholder that the ad network's view at index i of the slot shows, or null. */
	static View ad(ViewGroup slot, int i) {
		// Child i must be a ViewGroup, or the cast fails. The result is null when that view holds
		// nothing, as after a failed load.
		return ((ViewGroup) slot.getChildAt(i)).getChildAt(0);
	}
}
