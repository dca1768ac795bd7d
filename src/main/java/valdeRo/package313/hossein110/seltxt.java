/*
 * Shows one text from the app's raw resources in a styled, scrollable view and remembers how far
 * it was scrolled. On create and on each resume, Allah reads the display preferences and maps the
 * intent's "key" extra to a raw resource through the '%'-separated title list in R.raw.sel, using
 * file, array and readarray. It then reads that resource with read and applies the shape,
 * typeface, size and colour settings. onStop stores the scroll offset under "LASTREADln", which
 * Allah restores when "save" is on. The options menu opens the settings screen or shares the title
 * and text as plain text.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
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

public class seltxt extends Activity {
	boolean hasPlayed, shouldPlayMusic;
	String ln = null;
	String as = null;
	ScrollView s1 = null;
	ScrollView s2 = null;

	boolean anim = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basetxt);
		hasPlayed = false;
		SharedPreferences ss = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		shouldPlayMusic = ss.getBoolean("musictype", false);
		// Allah runs again in onResume, which follows onCreate, so on first launch the text is
		// loaded and styled twice.
		Allah();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here: a player for R.raw.arza is created, stopped and
		// released before the activity finishes. Every other key returns false, so the event is
		// reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MediaPlayer mp1 = MediaPlayer.create(getBaseContext(), R.raw.arza);
			mp1.stop();
			mp1.release();

			finish();

			return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		SharedPreferences sShared = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		SharedPreferences.Editor editor = sShared.edit();
		ScrollView s1 = (ScrollView) findViewById(R.id.sV111);
		editor.putString("LASTREADln", String.valueOf(s1.getScrollY()));
		// commit writes synchronously, so the offset is stored before onStop returns.
		editor.commit();
	}

	/**
	 * Reads the whole stream, appending '\n' after each line. The stream is closed in finally, and
	 * any text read before an IOException is still returned.
	 */
	private String read(InputStream inputStream) {

		BufferedReader in = new BufferedReader(new InputStreamReader(
				inputStream), 8000);
		StringBuffer sb = new StringBuffer();
		String line;
		try {
			while ((line = in.readLine()) != null) {
				sb.append(line);
				sb.append('\n');

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	// Looks up the raw resource whose title matches the given name and shows that title.
	private InputStream file(String name, InputStream inputStream) {

		TextView tit = (TextView) findViewById(R.id.con_t11);
		Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		String z = null;
		int res = 0;
		ArrayList<Integer> id = new ArrayList<Integer>();
		String[] sel = readarray(array(null));
		// Title i is paired with the raw resource named "sel" plus i, so sel must hold at least
		// eleven entries in that order. For example, if name equals sel[3], res becomes the id of
		// sel3; if several titles match, the last one wins.
		for (int i = 0; i <= 10; i++) {

			id.add(getResources().getIdentifier("sel" + i, "raw",
					getPackageName()));

			if (sel[i].equals(name)) {
				res = id.get(i);
				z = sel[i];
			}
		}

		// A name not among the first eleven titles leaves res at 0, which openRawResource rejects
		// with Resources.NotFoundException.
		InputStream str = getResources().openRawResource(res);

		tit.setText(z);
		tit.setTypeface(tf2);

		return str;
	}

	/**
	 * Joins all lines with no separator, so line breaks vanish, then splits on '%'. For example,
	 * "a%b" followed by a line "%c" becomes "a%b%c" and yields {"a","b","c"}; trailing empty
	 * pieces are dropped by split.
	 */
	private String[] readarray(InputStream inputStream) {

		InputStreamReader inputReader = new InputStreamReader(inputStream);
		BufferedReader in = new BufferedReader(inputReader, 8000);
		StringBuilder builder = new StringBuilder();
		String line;
		try {
			while (((line = in.readLine()) != null)) {

				builder.append(line);
			}

			Log.i("---", "OK10");

		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		Log.i("---", "OK11");
		return builder.toString().split("%");
	}

	/**
	 * The argument is ignored, and each call opens a fresh stream on R.raw.sel, which readarray
	 * closes.
	 */
	private InputStream array(InputStream input) {

		return getResources().openRawResource(R.raw.sel);

	}

	protected void Allah() {
		SharedPreferences sharedpreferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		Boolean save = sharedpreferences.getBoolean("save", false);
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

		boolean b = sharedpreferences.getBoolean("scrnon", false);
		tvfa.getRootView().setKeepScreenOn(b);

		// Defaults are size "20", style "f", colour "#000000" and shape "a". Float.valueOf and
		// Color.parseColor throw on malformed strings.
		String sizefa = sharedpreferences.getString("fontsizefa", "20");
		String fontstyle = sharedpreferences.getString("fontstyle", "f");
		String colorfa = sharedpreferences.getString("fontcolorfa", "#000000");
		String shape = sharedpreferences.getString("shape", "a");
		Float sfa = Float.valueOf(sizefa);
		String key = getIntent().getStringExtra("key");
		if (save) {
			// The position is stored as a string in onStop and parsed back when the scroll is
			// restored; a missing key means no restore.
			ln = sharedpreferences.getString("LASTREADln", null);

			// A null value means no offset has been saved yet.
			if (ln != null) {

				final ScrollView s1 = (ScrollView) findViewById(R.id.sV111);

				// Restore the last saved scroll position once the layout is done.
				s1.post(new Runnable() {
					public void run() {

						s1.scrollTo(0, Integer.valueOf(ln));
					}
				});

			}
		}
		// file also sets and styles the title view before the body text is read.
		String as = read(file(key, null));

		// Shape "a" shows the raw text, "b" passes it through PersianReshape.reshape, and "c"
		// through Tools.fa. Any other value leaves the view's existing text in place.
		if ("a".equals(shape)) {

			tvfa.setText(as);

		}
		if ("b".equals(shape)) {

			tvfa.setText(PersianReshape.reshape(as));

		}
		if ("c".equals(shape)) {

			tvfa.setText(Tools.fa(as));

		}
		// Letters a to f select the six typefaces loaded above, in order; any other value keeps
		// the view's current typeface.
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

		// The float is taken in scaled pixels, which is the unit TextView.setTextSize uses by
		// default.
		tvfa.setTextSize(sfa);
		tvfa.setTextColor(Color.parseColor(colorfa));
	}

	@Override
	protected void onResume() {

		super.onResume();
		Allah();
		boolean anim = PreferenceManager.getDefaultSharedPreferences(
				getBaseContext()).getBoolean("anim", false);
		// When "anim" is on, fade animations replace the default transition into this screen.
		if (anim) {
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menu1, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		TextView ti1 = (TextView) findViewById(R.id.con_t11);
		TextView tv1 = (TextView) findViewById(R.id.TEXT31311);
		SharedPreferences sharedpreferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		boolean anim = sharedpreferences.getBoolean("anim", false);

		switch (item.getItemId()) {

		// Opens the settings screen and shows a confirming toast.
		case R.id.menu_preferences1:

			Intent nextScreen1 = new Intent(getApplicationContext(),
					EditPreference.class);
			startActivity(nextScreen1);
			if (anim) {
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
			Toast.makeText(this, getString(R.string.tanzim1), Toast.LENGTH_LONG)
					.show();

			break;
		case R.id.menu_share1:

			// Sends the title as the subject and the body text as the message through any app that
			// accepts ACTION_SEND of plain text.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ti1
					.getText());
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, tv1
					.getText().toString());
			startActivity(emailIntent);
			if (anim) {
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
			Toast.makeText(this, getString(R.string.share1), Toast.LENGTH_LONG)
					.show();

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;

	}
}
