/*
 * Shows three font-styled buttons that open other screens. One opens the dialog screen; the other
 * two open know with list "g" and key "markaz" or "ostad". When the animation preference is set,
 * all three play a slide transition after starting their screen.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import ir.Ralnora.Allah.R;

public class about extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		// Final so the listeners can capture it; a preference change takes effect only when this
		// screen is created again.
		final boolean anim = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("anim", false);
		Button btnost = (Button) findViewById(R.id.btn11);
		Button btnmoa = (Button) findViewById(R.id.btn21);
		Button btnerf = (Button) findViewById(R.id.btn31);
		btnost.setTypeface(tf);
		btnmoa.setTypeface(tf);
		btnerf.setTypeface(tf);
		btnerf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent next = new Intent(getApplicationContext(),
						dialog.class);
				startActivity(next);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btnmoa.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent next = new Intent(getApplicationContext(), know.class);
				// know receives the list and key extras; these two buttons differ only in the key
				// value.
				next.putExtra("list","g");
				next.putExtra("key", "markaz");
				startActivity(next);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btnost.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent next = new Intent(getApplicationContext(), know.class);
				next.putExtra("list","g");
				next.putExtra("key", "ostad");
				startActivity(next);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
	}
}
