/*
 * Displays the raw "change" resource in a TextView with the font1 typeface, or an error message if
 * reading it throws. The whole stream is read in one call into a buffer sized by available(), and
 * the bytes are decoded with the platform default charset.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import java.io.InputStream;

public class dialog extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		TextView tv = (TextView) findViewById(R.id.TEXT22011);
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
		final Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
		try {
			InputStream in_s = getResources().openRawResource(R.raw.change);
			byte[] b = new byte[in_s.available()];
			in_s.read(b);
			in_s.close();
			tv.setTypeface(tf);
			tv.setText(new String(b));
		} catch (Exception e) {
			tv.setText("Error: can't show help.");
		}
	}
}
