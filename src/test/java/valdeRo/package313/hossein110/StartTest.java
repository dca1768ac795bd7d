/*
 * Starts the app as a launcher would. It checks that the splash screen shows, that it hands over
 * to AllahActivity within a second, and that the menu in front carries five buttons.
 */
package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.Ralnora.Allah.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1, and the README's start command: the launcher's activity, then the screen in front. */
public class StartTest extends AppTest {
	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		// The first activity found for MAIN and LAUNCHER in this package is the one started.
		Class<? extends Activity> first = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity splash = start(first, launch);
		assertEquals(splash.getString(R.string.besm), ShadowToast.getTextOfLatestToast());
		assertTrue(splash.findViewById(R.id.splashScreenImage1).isShown());
		// Runs the main looper's work that falls due within the next second, and the splash's
		// handover is among it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(splash.isFinishing());
		Activity menu = follow(splash, AllahActivity.class);
		List<String> labels = new ArrayList<>();
		collect(menu.getWindow().getDecorView(), labels);
		// Printed so that a run's output shows which screen is in front and its button labels.
		System.out.println("In front: " + menu.getLocalClassName() + ", buttons: " + labels);
		// Five matches the five menu button ids that the main menu tests press.
		assertEquals(5, labels.size());
	}

	/**
	 * Walks the view tree depth first; a Button that is also a ViewGroup is both counted and
	 * searched.
	 */
	private static void collect(View view, List<String> labels) {
		if (view instanceof Button)
			labels.add(((Button) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), labels);
	}
}
