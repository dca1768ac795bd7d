package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;

import ir.Ralnora.Allah.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts screens as the app does: each one from the intent that the screen before it sent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Lets the host's MediaPlayer stand-in play R.raw.arza. */
	static void registerMusic() {
		// The URI must be the one the app plays from. MediaInfo gives a 60000 ms duration and no
		// preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ir.Ralnora.Allah/" + R.raw.arza),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Runs what the main thread has queued, such as a dialog button's click. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an item of the screen's options menu, as the screen's own onCreateOptionsMenu fills it. */
	static void pick(Activity screen, int item) {
		// PopupMenu supplies a real Menu for the screen to inflate into without showing a window.
		Menu options = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
		screen.onCreateOptionsMenu(options);
		screen.onOptionsItemSelected(options.findItem(item));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs create, start, resume and makes the screen visible, so what onResume does
		// is already in place.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the given screen started last, after checking which screen it is. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// This takes the intent off the queue, so each call follows the next started screen. If
		// nothing was started it throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}
}
