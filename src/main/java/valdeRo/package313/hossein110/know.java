/*
 * Displays one text from the app's raw resources, chosen by the "key" and "list" intent extras,
 * and styles it from shared preferences. Allah finds the text through file. file reads a
 * "%"-separated title list via array and readarray, maps the title to a numbered raw resource, and
 * read loads that resource as text. Allah runs from onCreate and again from onResume, so settings
 * changed in the preferences screen reached through the menu take effect on return. onStop stores
 * the scroll offset under "LASTREADln", and Allah restores it when the "save" preference is on.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ir.Ralnora.Allah.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class know extends Activity {
	boolean hasPlayed;
	/**
	 * Last saved scroll offset as text; it is a field because the Runnable posted in Allah reads
	 * it later, when it runs.
	 */
	String ln = null;
	String as = null;
	ScrollView s1 = null;
	ScrollView s2 = null;
	boolean anim = false;
	boolean shouldPlayMusic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basetxt);
		hasPlayed = false;
		shouldPlayMusic = PreferenceManager.getDefaultSharedPreferences(
				getBaseContext()).getBoolean("musictype", false);
		Allah();
	}


	@Override
	protected void onStop() {
		super.onStop();
		SharedPreferences prefs0 = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		SharedPreferences.Editor prefs = prefs0.edit();
		ScrollView s1 = (ScrollView) findViewById(R.id.sV111);
		// One key serves every text, so the next text opened restores this offset whichever text
		// it is; it is stored as a string because Allah reads it with getString and parses it back
		// with Integer.valueOf.
		prefs.putString("LASTREADln", String.valueOf(s1.getScrollY()));
		// commit writes the change synchronously and returns whether it succeeded, unlike apply.
		prefs.commit();
	}

	/**
	 * Joins the lines with '\n' and keeps any text read before an IOException, then closes the
	 * stream.
	 */
	private String read(InputStream is) {
		BufferedReader r = new BufferedReader(new InputStreamReader(is), 8000);
		StringBuffer buf = new StringBuffer();
		String line = null;
		try {
			while ((line = r.readLine()) != null) {
				// A newline follows every line, including the last, so a non-empty result always
				// ends with '\n' and the text keeps its line breaks.
				buf.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buf.toString();
	}

	/**
	 * Looks up the raw resource whose title in category list equals key and sets that title on
	 * the header view. If nothing matches, id stays 0 and openRawResource throws. The loop bounds
	 * assume each title list has at least that many "%"-separated entries, so a shorter list
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private InputStream file(String key, String list, InputStream i) {
		TextView tit = (TextView) findViewById(R.id.con_t11);
		int id = 0;
		String tt = null;
		Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		// q grows by exactly one identifier per pass, so q.get(ii) is always the identifier added
		// in that same pass; getIdentifier yields 0 for a name with no raw resource.
		ArrayList<Integer> q = new ArrayList<>();
		if ("a".equals(list)) {
			final String[] ar = readarray(array(list, null));
			// Category "a" maps title indexes 0 to 20 to raw resources q0 to q20; the branches
			// below follow the same pattern with their own prefix and last index.
			for (int ii = 0; ii <= 20; ii++) {
				q.add(getResources().getIdentifier("q" + ii, "raw",
						getPackageName()));
				// There is no break after a match, so if a title repeats, the last matching index
				// wins, and the remaining identifiers are still looked up.
				if (ar[ii].equals(key)) {
					id = q.get(ii);
					tt = ar[ii];
				}
			}
		}
		if ("b".equals(list)) {
			final String[] br = readarray(array(list, null));
			for (int ii = 0; ii <= 79; ii++) {
				q.add(getResources().getIdentifier("d" + ii, "raw",
						getPackageName()));
				if (br[ii].equals(key)) {
					id = q.get(ii);
					tt = br[ii];
				}
			}
		}
		if ("c".equals(list)) {
			final String[] cr = readarray(array(list, null));
			for (int ii = 0; ii <= 144; ii++) {
				q.add(getResources().getIdentifier("z" + ii, "raw",
						getPackageName()));
				if (cr[ii].equals(key)) {
					id = q.get(ii);
					tt = cr[ii];
				}
			}
		}
		if ("d".equals(list)) {
			final String[] dr = readarray(array(list, null));
			for (int ii = 0; ii <= 104; ii++) {
				q.add(getResources().getIdentifier("a" + ii, "raw",
						getPackageName()));
				if (dr[ii].equals(key)) {
					id = q.get(ii);
					tt = dr[ii];
				}
			}
		}
		if ("e".equals(list)) {
			final String[] er = readarray(array(list, null));
			for (int ii = 0; ii <= 7; ii++) {
				q.add(getResources().getIdentifier("m" + ii, "raw",
						getPackageName()));
				if (er[ii].equals(key)) {
					id = q.get(ii);
					tt = er[ii];
				}
			}
		}
		if ("f".equals(list)) {
			final String[] fr = readarray(array(list, null));
			for (int ii = 0; ii <= 253; ii++) {
				q.add(getResources().getIdentifier("r" + ii, "raw",
						getPackageName()));
				if (fr[ii].equals(key)) {
					id = q.get(ii);
					tt = fr[ii];
				}
			}
		}
		// Category "g" has no title list: the key itself selects one of two raw texts, and the
		// header comes from string resources.
		if ("g".equals(list)) {
			if ("markaz".equals(key)) {
				id = R.raw.wmarkaz;
				tt = getResources().getString(R.string.moa);
			}
			if ("ostad".equals(key)) {
				id = R.raw.wostad;
				tt = getResources().getString(R.string.ost);
			}
		}
		final InputStream file = getResources().openRawResource(id);
		tit.setText(tt);
		tit.setTypeface(tf2);
		return file;
	}

	// Reads the whole stream and splits it into "%"-separated entries.
	private String[] readarray(InputStream is) {
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader r = new BufferedReader(isr, 8000);
		StringBuilder total = new StringBuilder();
		String line;
		try {
			while ((line = r.readLine()) != null) {
				total.append(line);
			}
			Log.i("---", "OK10");

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.i("---", "OK11");
		// Lines are joined with no separator, so a line break never splits an entry and only "%"
		// delimits; for "A%\nB%" the joined "A%B%" splits into {"A", "B"}, because split drops
		// trailing empty strings.
		return total.toString().split("%");
	}

	// Opens the raw title list for the given category key; otherwise returns q.
	private InputStream array(String list, InputStream q) {
		// file only calls this for "a" to "f" and passes null for q, so the fallback matters only
		// for other callers.
		InputStream q0 = q;
		if ("a".equals(list)) {
			q0 = getResources().openRawResource(R.raw.q);
		}
		if ("b".equals(list)) {
			q0 = getResources().openRawResource(R.raw.d);
		}
		if ("c".equals(list)) {
			q0 = getResources().openRawResource(R.raw.z);
		}
		if ("d".equals(list)) {
			q0 = getResources().openRawResource(R.raw.a);
		}
		if ("e".equals(list)) {
			q0 = getResources().openRawResource(R.raw.m);
		}
		if ("f".equals(list)) {
			q0 = getResources().openRawResource(R.raw.r);
		}
		if ("ostad".equals(list)) {
			q0 = getResources().openRawResource(R.raw.wostad);
		}
		if ("markaz".equals(list)) {
			q0 = getResources().openRawResource(R.raw.wmarkaz);
		}

		return q0;
	}

	/**
	 * Reads every setting afresh and resets text, font, size and colour each time, which is what
	 * lets the call from onResume apply changed preferences.
	 */
	protected void Allah() {
		SharedPreferences prefs0 = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean save = prefs0.getBoolean("save", false);
		TextView tvfa = (TextView) findViewById(R.id.TEXT31311);
		Typeface tfa = Typeface.createFromAsset(getAssets(),
				"fonts/font/BNAZANIN.TTF");
		Typeface tfb = Typeface.createFromAsset(getAssets(),
				"fonts/font/BLOTUS.TTF");
		Typeface tfc = Typeface.createFromAsset(getAssets(),
				"fonts/font/BDAVAT.TTF");
		Typeface tfd = Typeface.createFromAsset(getAssets(),
				"fonts/font/BKOODB.TTF");
		Typeface tfe = Typeface.createFromAsset(getAssets(),
				"fonts/font/BELHAM.TTF");
		Typeface tff = Typeface.createFromAsset(getAssets(),
				"fonts/font/BYEKAN.TTF");
		Typeface tfg = Typeface.createFromAsset(getAssets(),
				"fonts/font/BMajeed.ttf");
		boolean screenOn = prefs0.getBoolean("scrnon", false);
		tvfa.getRootView().setKeepScreenOn(screenOn);
		String sizefa = prefs0.getString("fontsizefa", "24");
		String fontstyle = prefs0.getString("fontstyle", "b");
		String colorfa = prefs0.getString("fontcolorfa", "#000000");
		String shape = prefs0.getString("shape", "a");
		// A size string that is not a number makes Float.valueOf throw NumberFormatException.
		Float sfa = Float.valueOf(sizefa);
		String key = getIntent().getStringExtra("key");
		String list = getIntent().getStringExtra("list");
		if (save) {
			// A missing key means no restore, as in seltxt.
			ln = prefs0.getString("LASTREADln", null);
			if (ln != null) {
				final ScrollView s1 = (ScrollView) findViewById(R.id.sV111);
				// Posted rather than run directly, so the scroll happens on a later pass of the UI
				// thread, after this method has set the text below.
				s1.post(new Runnable() {
					@Override
					public void run() {
					    s1.scrollTo(0, Integer.valueOf(ln));
					}
				});
			}
		}
		// key and list come from the starting intent; if list is missing or matches no category,
		// file finds no resource.
		String as = read(file(key, list, null));
		// shape picks the reshaping step: "a" shows the text as read, "b" passes it through
		// PersianReshape.reshape, and "c" passes it through Tools.fa. Any other value leaves the
		// view's text unchanged. Only font style "g" also runs fixArabic first.
		if ("a".equals(shape)) {
			if ("g".equals(fontstyle)) {
				tvfa.setText(fixArabic(as));
			} else {
				tvfa.setText(as);
			}
		}
		if ("b".equals(shape)) {
			if ("g".equals(fontstyle)) {
				tvfa.setText(PersianReshape.reshape(fixArabic(as)));
			} else {
				tvfa.setText(PersianReshape.reshape(as));
			}
		}
		if ("c".equals(shape)) {
			if ("g".equals(fontstyle)) {
				tvfa.setText(Tools.fa(fixArabic(as)));
			} else {
				tvfa.setText(Tools.fa(as));
			}
		}
		// Each style letter "a" to "g" selects one of the seven bundled fonts; any other value
		// keeps the view's current typeface.
		if ("a".equals(fontstyle)) {
			tvfa.setTypeface(tfa);
		}
		if ("b".equals(fontstyle)) {
			tvfa.setTypeface(tfb);
		}
		if ("c".equals(fontstyle)) {
			tvfa.setTypeface(tfc);
		}
		if ("d".equals(fontstyle)) {
			tvfa.setTypeface(tfd);
		}
		if ("e".equals(fontstyle)) {
			tvfa.setTypeface(tfe);
		}
		if ("f".equals(fontstyle)) {
			tvfa.setTypeface(tff);
		}
		if ("g".equals(fontstyle)) {
			tvfa.setTypeface(tfg);
		}
		// The one-argument setTextSize takes scaled pixels, so the default "24" means 24sp.
		tvfa.setTextSize(sfa);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// one without the leading '#'.
		tvfa.setTextColor(Color.parseColor(colorfa));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On return from EditPreference this reloads the text with the new settings.
		Allah();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean anim = prefs.getBoolean("anim", false);
		if (anim) {
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.layout.menu1, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		TextView ti1 = (TextView) findViewById(R.id.con_t11);
		TextView tv1 = (TextView) findViewById(R.id.TEXT31311);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean anim = prefs.getBoolean("anim", false);
		switch (item.getItemId()) {
		case R.id.menu_preferences1:
			Intent nextScreen1 = new Intent(getApplicationContext(),
					EditPreference.class);
			startActivity(nextScreen1);
			if (anim) {
				// Called right after startActivity, so the fade applies to that transition.
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			Toast.makeText(this, getString(R.string.tanzim1),
					Toast.LENGTH_LONG).show();
			return true;

		case R.id.menu_share1:
			Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent1.setType("text/plain");
			// Shares the header as the subject and the body as shown, that is after any reshaping,
			// not the raw resource text.
			emailIntent1.putExtra(Intent.EXTRA_SUBJECT, ti1.getText());
			emailIntent1.putExtra(Intent.EXTRA_TEXT, tv1.getText().toString());
			startActivity(emailIntent1);
			if (anim) {
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			Toast.makeText(this, getString(R.string.share1), Toast.LENGTH_LONG)
					.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
    /**
     * Used only with font style "g". It removes U+06E5 and U+06E6 with an optional following
     * U+0653. It inserts U+0652 after a meem or noon followed by a space, a letter in U+0627 to
     * U+064A, or the end. It turns tatweel plus U+0654 into U+0626. Each match consumes the
     * following character, so in a meem followed by a noon, only the meem gets U+0652.
     */
    private String fixArabic(String s) {
        return s
                .replaceAll("[\u06E5\u06E6]\u0653?", "")
                .replaceAll("([\u0645\u0646])([ \u0627-\u064A]|$)", "$1\u0652$2")
                .replaceAll("\u0640\u0654", "\u0626");
    }
}
