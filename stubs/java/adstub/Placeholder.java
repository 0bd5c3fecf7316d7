/*
 * Part of the ad network stand-ins (no ad server is reachable here): the plain placeholder ad they
 * show, a solid view of the ad's size in the network's colour, and the main looper they answer on.
 */
package adstub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class Placeholder {

	public static final int GOOGLE = 0xFF4285F4;
	public static final int NEND = 0xFFFF9800;
	public static final int IMOBILE = 0xFF9C27B0;
	public static final int ADGENERATION = 0xFF009688;

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Placeholder() {
	}

	public static View create(Context context, int widthDp, int heightDp, int color,
			View.OnClickListener onClick) {
		float density = context.getResources().getDisplayMetrics().density;
		View view = new View(context);
		view.setLayoutParams(new FrameLayout.LayoutParams((int) (widthDp * density),
				(int) (heightDp * density)));
		view.setBackgroundColor(color);
		view.setOnClickListener(onClick);
		return view;
	}

	public static void post(Runnable answer) {
		MAIN.post(answer);
	}
}
