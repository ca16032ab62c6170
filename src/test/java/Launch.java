/*
 * The activity comes from the manifest and its extras from the command line. Each click goes to
 * the latest showing dialog before the activity, and settle runs between steps so HttpManager's
 * posted replies get delivered.
 */
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, as `am start` and taps would do it; not a test. It starts the activity named by
 * -Dscreen with -Dextras (key=text, key:int=7, key:array=a|b|c, separated by ","), lets the main
 * looper and the network replies run, clicks the views named by -Dclick in order, and prints what
 * the screen then shows. Run: mvn -q test -Dtest=Launch -Dscreen=... (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String screen = System.getProperty("screen");
		Intent intent = new Intent();
		for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_ACTIVITIES).activities) {
			// Matches by the class name's last segment; if several activities end the same way,
			// the last one in the manifest wins.
			if (info.name.endsWith("." + screen)) {
				intent.setClassName(app, info.name);
			}
		}
		assertNotNull("no activity named " + screen + " in the manifest", intent.getComponent());
		// With no extras, the single empty item has no "=" and is skipped; for
		// id=42,page:int=3,tags:array=a|b the intent gets id "42", page 3 and tags {"a","b"}.
		for (String extra : System.getProperty("extras", "").split(",")) {
			String[] pair = extra.split("=", 2);
			if (pair[0].endsWith(":int")) {
				intent.putExtra(pair[0].replace(":int", ""), Integer.parseInt(pair[1]));
			} else if (pair[0].endsWith(":array")) {
				intent.putExtra(pair[0].replace(":array", ""), pair[1].split("\\|"));
			} else if (pair.length == 2) {
				intent.putExtra(pair[0], pair[1]);
			}
		}
		// setup takes the activity through create, start, resume and visible, so requests sent in
		// onCreate are already under way.
		Activity activity = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		settle();
		for (String id : System.getProperty("click", "").split(",")) {
			if (!id.isEmpty()) {
				int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
				Dialog dialog = ShadowDialog.getLatestDialog();
				// A view inside a showing dialog takes precedence, so a dialog's button can share
				// an id with the screen behind it.
				View view = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
				(view != null ? view : activity.findViewById(resId)).performClick();
				System.out.println("clicked " + id);
				settle();
			}
		}
		System.out.println("== " + screen + (activity.isFinishing() ? " (finished)" : ""));
		printTexts("screen", activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			printTexts("dialog", dialog.getWindow().getDecorView());
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Each started intent leaves the queue as it is read, so the loop ends once all have been
		// printed.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("started: " + started);
			Bundle extras = started.getExtras();
			for (String key : extras == null ? new java.util.TreeSet<String>() : extras.keySet()) {
				System.out.println("  " + key + " = " + extras.get(key));
			}
		}
	}

	private static void settle() throws InterruptedException {
		// Thirty rounds of idling with 50ms sleeps, about 1.5 seconds, give background network
		// threads time to post their replies.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private static void printTexts(String where, View view) {
		// Only non-empty TextViews that are shown and have a visible area are printed, buttons
		// included, since they are TextViews.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
				&& ((TextView) view).getText().length() > 0) {
			System.out.println(where + ": " + ((TextView) view).getText());
		}
		// Walks the tree depth first, so texts print in child order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(where, ((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
