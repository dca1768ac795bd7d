/*
 * Category menu: six font-styled buttons each open the list screen adie with a different "listk"
 * letter. adie uses that letter to choose its title, its raw data resource and the list passed on
 * to know. The animation preference is read once at creation and captured by the six listeners,
 * which add a slide transition after starting adie when it is set.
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

@SuppressWarnings("deprecation")
public class fehrest extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fehrest);
		// Final so the anonymous listeners can capture it; it is not re-read until this screen is
		// created again.
		final boolean anim = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("anim", false);
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		Button	btquran = (Button) findViewById(R.id.btquran1);
		Button	btadie = (Button) findViewById(R.id.btadie1);
		Button	btziyarat = (Button) findViewById(R.id.btziyarat1);
		Button	btamal = (Button) findViewById(R.id.btamal1);
		Button	btmol = (Button) findViewById(R.id.btmol1);
		Button	btres = (Button) findViewById(R.id.btres1);
		btquran.setTypeface(tf);
		btadie.setTypeface(tf);
		btziyarat.setTypeface(tf);
		btamal.setTypeface(tf);
		btmol.setTypeface(tf);
		btres.setTypeface(tf);
		// Button to letter: btquran "a", btadie "b", btziyarat "c", btamal "d", btmol "e", btres
		// "f". adie has a branch for exactly these six letters, so any new letter needs a matching
		// branch there or no data is loaded.
		btquran.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "a");
				startActivity(nextScreen);
				// The transition is overridden only after startActivity, as Android requires for
				// it to apply to that launch.
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btadie.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {	
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "b");
				startActivity(nextScreen);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btziyarat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "c");
				startActivity(nextScreen);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btamal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "d");
				startActivity(nextScreen);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btmol.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "e");
				startActivity(nextScreen);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btres.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen = new Intent(getApplicationContext(), adie.class);
				nextScreen.putExtra("listk", "f");
				startActivity(nextScreen);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
	}
}
