/*
 * Tests know and seltxt, the text screens. know opens a text from a list letter and a title key,
 * and seltxt opens one from a key alone. Both put the title in con_t11 and the text in TEXT31311,
 * and style the text from fontsizefa, fontcolorfa, fontstyle and shape, which must be committed
 * before the screen starts. Most texts checked are "متن " followed by their title and a newline.
 */
package valdeRo.package313.hossein110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class TextTest extends AppTest {
	private static know open(String list, String key) {
		return start(know.class, new Intent().putExtra("list", list).putExtra("key", key));
	}

	private static TextView title(Activity screen) {
		return screen.findViewById(R.id.con_t11);
	}

	private static TextView body(Activity screen) {
		return screen.findViewById(R.id.TEXT31311);
	}

	private static String font(Activity screen) {
		// The typeface's family name is the asset path it was loaded from, such as
		// fonts/font/BLOTUS.TTF.
		return shadowOf(body(screen).getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void textShowsUnderItsTitleInTheDefaultStyle() {
		know text = open("c", "زیارت ۷");
		assertEquals("زیارت ۷", title(text).getText());
		assertEquals("متن زیارت ۷\n", body(text).getText().toString());
		// With nothing set, the text is 24sp, black and in BLOTUS, the font that fontstyle b
		// picks.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, text.getResources().getDisplayMetrics()),
				body(text).getTextSize(), 0.01);
		assertEquals(Color.BLACK, body(text).getCurrentTextColor());
		assertEquals("fonts/font/BLOTUS.TTF", font(text));
	}

	@Test
	public void firstAndLastTitleOfEachListOpenTheirTexts() {
		// Each row holds the list letter, the title word, and the first and last number. List b
		// ends at 80 and f at 254, matching the list counts in the list tests.
		String[][] lists = {{"a", "سوره", "۱", "۲۱"}, {"b", "دعای", "۱", "۸۰"}, {"c", "زیارت", "۱", "۱۴۵"},
				{"d", "عمل", "۱", "۱۰۵"}, {"e", "مولودی", "۱", "۸"}, {"f", "مسئله", "۱", "۲۵۴"}};
		for (String[] list : lists)
			for (int i = 2; i <= 3; i++) {
				know text = open(list[0], list[1] + " " + list[i]);
				assertEquals(list[1] + " " + list[i], title(text).getText());
				assertEquals("متن " + list[1] + " " + list[i] + "\n", body(text).getText().toString());
			}
		// seltxt takes only a key; its list has 11 titles.
		for (String sel : new String[] {"مناجات ۱", "مناجات ۱۱"})
			assertEquals("متن " + sel + "\n", body(start(seltxt.class, new Intent().putExtra("key", sel))).getText().toString());
	}

	@Test
	public void listGOpensTheCentreAndTheTeacher() {
		// List g takes the keys markaz and ostad instead of titles, and its titles come from the
		// string resources moa and ost.
		know centre = open("g", "markaz");
		assertEquals(centre.getString(R.string.moa), title(centre).getText());
		assertEquals("متن معرفی مرکز\n", body(centre).getText().toString());
		know teacher = open("g", "ostad");
		assertEquals(teacher.getString(R.string.ost), title(teacher).getText());
		assertEquals("متن معرفی استاد\n", body(teacher).getText().toString());
	}

	@Test
	public void sizeColourFontAndShapeComeFromThePreferences() {
		prefs().edit().putString("fontsizefa", "18").putString("fontcolorfa", "#0D47A1").commit();
		// fontstyle a to g picks these fonts in order, while seltxt is only checked for a to f.
		String[] fonts = {"BNAZANIN.TTF", "BLOTUS.TTF", "BDAVAT.TTF", "BKOODB.TTF", "BELHAM.TTF", "BYEKAN.TTF", "BMajeed.ttf"};
		for (int i = 0; i < fonts.length; i++) {
			prefs().edit().putString("fontstyle", String.valueOf((char) ('a' + i))).commit();
			know text = open("e", "مولودی ۲");
			assertEquals("fonts/font/" + fonts[i], font(text));
			assertEquals(Color.parseColor("#0D47A1"), body(text).getCurrentTextColor());
			assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, text.getResources().getDisplayMetrics()),
					body(text).getTextSize(), 0.01);
			if (i < 6) {
				seltxt sel = start(seltxt.class, new Intent().putExtra("key", "مناجات ۲"));
				assertEquals("fonts/font/" + fonts[i], font(sel));
				assertEquals(Color.parseColor("#0D47A1"), body(sel).getCurrentTextColor());
			}
		}
		String plain = "متن مولودی ۲\n";
		// font g also adds sukun to meem and noon before a letter or a space
		String fixed = "م\u0652تن\u0652 م\u0652ولودی ۲\n";
		String[] shapes = {"a", "b", "c"};
		// Shape a leaves the text as it is, b runs PersianReshape.reshape and c runs Tools.fa.
		List<UnaryOperator<String>> shaping = List.of(s -> s, PersianReshape::reshape, Tools::fa);
		for (int i = 0; i < shapes.length; i++) {
			// fontstyle is set back to a for each shape, so the first know check and the seltxt
			// check see no sukun.
			prefs().edit().putString("shape", shapes[i]).putString("fontstyle", "a").commit();
			assertEquals(shaping.get(i).apply(plain), body(open("e", "مولودی ۲")).getText().toString());
			assertEquals(shaping.get(i).apply("متن مناجات ۱\n"),
					body(start(seltxt.class, new Intent().putExtra("key", "مناجات ۱"))).getText().toString());
			prefs().edit().putString("fontstyle", "g").commit();
			assertEquals(shaping.get(i).apply(fixed), body(open("e", "مولودی ۲")).getText().toString());
		}
	}

	@Test
	public void screenStaysOnWithScrnon() {
		prefs().edit().putBoolean("scrnon", true).commit();
		assertTrue(body(open("a", "سوره ۱")).getRootView().getKeepScreenOn());
		assertTrue(body(start(seltxt.class, new Intent().putExtra("key", "مناجات ۱"))).getRootView().getKeepScreenOn());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scrollOffsetIsStoredOnStopAndRestoredWithSave() {
		// At 300sp the text is tall enough to scroll, and NATIVE graphics lays it out in full;
		// scrollTo would clamp a shorter text to less than 50.
		prefs().edit().putBoolean("save", true).putString("fontsizefa", "300").commit();
		ActivityController<know> first = Robolectric.buildActivity(know.class,
				new Intent().putExtra("list", "b").putExtra("key", "دعای ۱")).setup();
		first.get().<ScrollView>findViewById(R.id.sV111).scrollTo(0, 50);
		first.pause().stop();
		// Stopping the screen stores its scroll offset as a string under LASTREADln.
		assertEquals("50", prefs().getString("LASTREADln", null));
		know again = open("b", "دعای ۲");
		// The stored offset is applied even though a different text opens; idle lets the screen's
		// queued work run before scrollY is read.
		idle();
		assertEquals(50, again.<ScrollView>findViewById(R.id.sV111).getScrollY());
	}

	@Test
	public void optionsMenuOpensSettingsAndSharesTitleAndText() {
		know text = open("d", "عمل ۵");
		pick(text, R.id.menu_preferences1);
		follow(text, EditPreference.class);
		assertEquals(text.getString(R.string.tanzim1), ShadowToast.getTextOfLatestToast());
		pick(text, R.id.menu_share1);
		Intent share = shadowOf(text).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The share subject is the title, and the shared text is the body with its trailing
		// newline.
		assertEquals("عمل ۵", share.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
		assertEquals("متن عمل ۵\n", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(text.getString(R.string.share1), ShadowToast.getTextOfLatestToast());
	}
}
