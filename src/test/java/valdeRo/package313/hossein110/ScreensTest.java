/*
 * Covers the about, contact and settings screens and the anim transitions. Each test starts a
 * screen, acts on it, and then either follows the intent it sent or reads back the shared
 * preferences it wrote.
 */
package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends AppTest {
	private static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	@Test
	public void aboutOpensTheChangesTheCentreAndTheTeacher() {
		about about = start(about.class, new Intent());
		about.findViewById(R.id.btn31).performClick();
		// btn31 opens dialog with the change notes, btn21 opens know on the centre text and btn11
		// opens it on the teacher. These are the same texts that list g gives in the text tests.
		assertTrue(text(follow(about, dialog.class), R.id.TEXT22011).startsWith("تغییرات این نسخه"));
		about.findViewById(R.id.btn21).performClick();
		assertEquals("متن معرفی مرکز\n", text(follow(about, know.class), R.id.TEXT31311));
		about.findViewById(R.id.btn11).performClick();
		know teacher = follow(about, know.class);
		assertEquals(about.getString(R.string.ost), text(teacher, R.id.con_t11));
		assertEquals("متن معرفی استاد\n", text(teacher, R.id.TEXT31311));
	}

	@Test
	public void contactIsReshapedWithCurrputfont() {
		// The unshaped text is read first, while currputfont is unset, so that it can be fed to
		// reshape as the expected value.
		String plain = text(start(tell.class, new Intent()), R.id.txttell1);
		assertTrue(plain.startsWith("برای تماس با ما"));
		prefs().edit().putBoolean("currputfont", true).commit();
		String reshaped = text(start(tell.class, new Intent()), R.id.txttell1);
		assertEquals(PersianReshape.reshape(plain), reshaped);
		// This guards against a text with no joinable letters, which reshape would return
		// unchanged, so that the equality above would prove nothing.
		assertNotEquals(plain, reshaped);
	}

	@Test
	public void settingsStoreWhatTheUserPicks() {
		EditPreference settings = start(EditPreference.class, new Intent());
		ListView rows = settings.getListView();
		// There are nine rows: five switches at 0 to 4, then four lists at 5 to 8.
		assertEquals(9, rows.getCount());
		String[] switches = {"anim", "musictype", "scrnon", "save", "currputfont"};
		for (int i = 0; i < switches.length; i++) {
			// Each switch starts off, so one click turns it on and stores true.
			rows.performItemClick(null, i, i);
			assertTrue(switches[i], prefs().getBoolean(switches[i], false));
		}
		// Each entry holds the key, the index of the choice in the list dialog, and the value that
		// choice stores; for example, choice 3 of fontsizefa stores "20".
		String[][] lists = {{"fontsizefa", "3", "20"}, {"fontstyle", "6", "g"}, {"fontcolorfa", "4", "#B71C1C"}, {"shape", "2", "c"}};
		for (int i = 0; i < lists.length; i++) {
			rows.performItemClick(null, 5 + i, 5 + i);
			AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
			choices.getListView().performItemClick(null, Integer.parseInt(lists[i][1]), 0);
			// the pick posts the dialog's dismissal to its window, which the host never lays out
			choices.dismiss();
			idle();
			assertEquals(lists[i][2], prefs().getString(lists[i][0], null));
		}
	}

	@Test
	public void screensOpenWithTheirTransitionsWhenAnimIsOn() {
		prefs().edit().putBoolean("anim", true).commit();
		AllahActivity menu = start(AllahActivity.class, new Intent());
		menu.findViewById(R.id.btnadie1).performClick();
		// Opening the index from the menu uses fade_in and zoom_out; an index button uses
		// wslid_toright and wslid_toleft.
		assertEquals(R.anim.fade_in, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoom_out, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
		fehrest index = follow(menu, fehrest.class);
		index.findViewById(R.id.btquran1).performClick();
		assertEquals(R.anim.wslid_toright, shadowOf(index).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.wslid_toleft, shadowOf(index).getPendingTransitionExitAnimationResourceId());
		know text = start(know.class, new Intent().putExtra("list", "a").putExtra("key", "سوره ۱"));
		// know sets its own pair, fadein and fadeout, as it opens, so the pair is read from the
		// text screen itself.
		assertEquals(R.anim.fadein, shadowOf(text).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fadeout, shadowOf(text).getPendingTransitionExitAnimationResourceId());
	}
}
