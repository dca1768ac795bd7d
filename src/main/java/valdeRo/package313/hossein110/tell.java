/*
 * Shows the help text from R.raw.tell in fonts/font3.ttf and passes it through
 * PersianReshape.reshape when the "currputfont" preference is on.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import java.io.InputStream;

public class tell extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tell);

		TextView tv = (TextView) findViewById(R.id.txttell1);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		boolean curr = PreferenceManager.getDefaultSharedPreferences(
				getBaseContext()).getBoolean("currputfont", false);
		try {

			InputStream is = getResources().openRawResource(R.raw.tell);

			// The buffer is sized from available() and filled by a single read. new String then
			// decodes it with the platform default charset.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);
			is.close();

			tv.setTypeface(tf);

			if (curr) {
				tv.setText(PersianReshape.reshape(new String(buffer)));

			} else {
				tv.setText(new String(buffer));
			}

		} catch (Exception e) {
			// Any exception, including a missing resource, replaces the text with this fixed
			// message.
			tv.setText("Error: can't show help.");
		}

	}

}
