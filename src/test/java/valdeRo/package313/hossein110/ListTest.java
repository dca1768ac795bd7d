/*
 * Drives the list screens. The index's six buttons each open adie with a list letter, adie shows
 * titles that its search box filters, and a tapped title opens know with the list and the title as
 * key; select and seltxt do the same for a second list. A search has to finish before a tap,
 * because the tap reads the filtered rows.
 */
package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ListTest extends AppTest {
	private static ListView list(Activity screen) {
		// mylist1 is the list view on both adie and select.
		return (ListView) screen.findViewById(R.id.mylist1);
	}

	/** Types into the search box and waits for the list's filter to finish. */
	private static void search(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.sT1)).setText(text);
		// Typing starts the list's filter, whose matching runs on a worker looper and whose
		// results are published on the main one, so every other looper is drained first and the
		// main looper last.
		for (Looper looper : ShadowLooper.getAllLoopers())
			if (looper != Looper.getMainLooper())
				shadowOf(looper).idle();
		idle();
	}

	private static void tap(ListView list, int row) {
		// The row index is passed as both the position and the id.
		list.performItemClick(list.getChildAt(row), row, row);
	}

	@Test
	public void indexButtonsOpenTheSixLists() {
		fehrest index = start(fehrest.class, new Intent());
		int[] buttons = {R.id.btquran1, R.id.btadie1, R.id.btziyarat1, R.id.btamal1, R.id.btmol1, R.id.btres1};
		for (int i = 0; i < buttons.length; i++) {
			index.findViewById(buttons[i]).performClick();
			// Button i sends listk 'a' + i, so btquran1 gives "a" and btres1 gives "f".
			assertEquals(String.valueOf((char) ('a' + i)), follow(index, adie.class).getIntent().getStringExtra("listk"));
		}
	}

	@Test
	public void listShowsTitlesSearchesAndOpensTheTappedText() {
		adie prayers = start(adie.class, new Intent().putExtra("listk", "b"));
		assertEquals(prayers.getString(R.string.d), ((TextView) prayers.findViewById(R.id.content_t1)).getText());
		assertEquals(prayers.getString(R.string.search), ((EditText) prayers.findViewById(R.id.sT1)).getHint());
		ListView list = list(prayers);
		assertEquals(80, list.getCount());
		search(prayers, "دعای ۴");
		// List b has 80 titles; "دعای ۴" keeps 11 of them, ۴ and ۴۰ to ۴۹, the titles that begin
		// with the query. Row 1 is then ۴۰, which the key check below expects.
		assertEquals(11, list.getCount());
		tap(list, 1);
		know text = follow(prayers, know.class);
		assertEquals("b", text.getIntent().getStringExtra("list"));
		assertEquals("دعای ۴۰", text.getIntent().getStringExtra("key"));
		assertEquals("متن دعای ۴۰\n", ((TextView) text.findViewById(R.id.TEXT31311)).getText().toString());
	}

	@Test
	public void searchMatchingNoTitleEmptiesTheList() {
		adie rulings = start(adie.class, new Intent().putExtra("listk", "f"));
		assertEquals(254, list(rulings).getCount());
		search(rulings, "دعای");
		// Every title of list f begins with مسئله, as the text tests' key lists show, so دعای
		// matches none of its 254.
		assertEquals(0, list(rulings).getCount());
	}

	@Test
	public void secondListOpensItsTextAndBackClosesIt() {
		select second = start(select.class, new Intent());
		assertEquals(second.getString(R.string.mon1), ((TextView) second.findViewById(R.id.content_t1)).getText());
		assertEquals(11, list(second).getCount());
		// Only ۱۱ of the 11 titles begins with "مناجات ۱۱", so it is row 0.
		search(second, "مناجات ۱۱");
		tap(list(second), 0);
		seltxt text = follow(second, seltxt.class);
		assertEquals("مناجات ۱۱", ((TextView) text.findViewById(R.id.con_t11)).getText());
		assertEquals("متن مناجات ۱۱\n", ((TextView) text.findViewById(R.id.TEXT31311)).getText().toString());
		registerMusic();
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(text.isFinishing());
	}
}
