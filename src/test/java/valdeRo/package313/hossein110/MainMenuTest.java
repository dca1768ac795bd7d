/*
 * Exercises AllahActivity. Its buttons and options menu each start a screen, and the close button
 * and Back both raise the same exit dialog, whose positive button stops the music and finishes the
 * menu. The musictype preference decides whether a looping MediaPlayer is created, and it is read
 * as the menu opens, so playMusic must run before the menu is started.
 */
package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import ir.Ralnora.Allah.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends AppTest {
	private static AllahActivity openMenu() {
		return start(AllahActivity.class, new Intent());
	}

	private static AlertDialog exitDialog(AllahActivity menu, boolean byBackKey) {
		if (byBackKey)
			menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		else
			menu.findViewById(R.id.btnClose1).performClick();
		// Both ways of asking to leave must show title t and message s; the check is made here so
		// every caller gets it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.t), shadowOf(dialog).getTitle());
		assertEquals(menu.getString(R.string.s), shadowOf(dialog).getMessage());
		return dialog;
	}

	private static void playMusic() {
		registerMusic();
		// commit writes at once, so the next screen started reads musictype as true.
		prefs().edit().putBoolean("musictype", true).commit();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		AllahActivity menu = openMenu();
		menu.findViewById(R.id.btnadie1).performClick();
		follow(menu, fehrest.class);
		menu.findViewById(R.id.btnmon).performClick();
		follow(menu, select.class);
		menu.findViewById(R.id.btntanzimat1).performClick();
		follow(menu, EditPreference.class);
		menu.findViewById(R.id.btnAbout1).performClick();
		follow(menu, about.class);
	}

	@Test
	public void closeAndBackAskThenStopTheMusicAndCloseOnYesAndReleaseIt() {
		playMusic();
		for (boolean byBackKey : new boolean[] {false, true}) {
			// The controller is kept so that the lifecycle can be driven on to destroy after the
			// dialog closes.
			ActivityController<AllahActivity> controller = Robolectric.buildActivity(AllahActivity.class).setup();
			AllahActivity menu = controller.get();
			exitDialog(menu, byBackKey).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// idle runs what the click queued before the player and the finishing state are
			// checked.
			idle();
			assertFalse(menu.mediaPlayer.isPlaying());
			assertTrue(menu.isFinishing());
			controller.pause().stop().destroy();
			// END is the state a released MediaPlayer reaches, so destroying the finished menu
			// must release its player.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(menu.mediaPlayer).getState());
		}
	}

	@Test
	public void noKeepsTheMenuOpen() {
		AllahActivity menu = openMenu();
		AlertDialog dialog = exitDialog(menu, false);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button only dismisses: the dialog closes and the menu is not finishing.
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void optionsMenuOpensContactAndSettingsWithToast() {
		AllahActivity menu = openMenu();
		pick(menu, R.id.menu_tell1);
		follow(menu, tell.class);
		assertEquals(menu.getString(R.string.tamas1), ShadowToast.getTextOfLatestToast());
		pick(menu, R.id.menu_preferences1);
		follow(menu, EditPreference.class);
		assertEquals(menu.getString(R.string.tanzim1), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicPlaysInALoopWhenOn() {
		// With musictype unset no player is created at all, so mediaPlayer stays null.
		assertNull(openMenu().mediaPlayer);
		playMusic();
		AllahActivity menu = openMenu();
		assertTrue(menu.mediaPlayer.isPlaying());
		assertTrue(menu.mediaPlayer.isLooping());
	}
}
