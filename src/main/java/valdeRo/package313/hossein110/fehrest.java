package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import ir.Ralnora.Allah.R;

/**
 * Index screen. Six buttons each open adie with one list letter.
 */
@SuppressWarnings("deprecation")
public class fehrest extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fehrest);
		// Read once, when the screen is created. All six listeners share this value for the slide
		// transition.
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
		btquran.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen4 = new Intent(getApplicationContext(), adie.class);
				// The letters "a" to "f" must match the cases handled in adie.onCreate. Any other
				// letter leaves that list without data.
				nextScreen4.putExtra("listk", "a");
				startActivity(nextScreen4);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btadie.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {	
				Intent nextScreen5 = new Intent(getApplicationContext(), adie.class);
				nextScreen5.putExtra("listk", "b");
				startActivity(nextScreen5);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btziyarat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen6 = new Intent(getApplicationContext(), adie.class);
				nextScreen6.putExtra("listk", "c");
				startActivity(nextScreen6);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btamal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen7 = new Intent(getApplicationContext(), adie.class);
				nextScreen7.putExtra("listk", "d");
				startActivity(nextScreen7);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btmol.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen8 = new Intent(getApplicationContext(), adie.class);
				nextScreen8.putExtra("listk", "e");
				startActivity(nextScreen8);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
		btres.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent nextScreen9 = new Intent(getApplicationContext(), adie.class);
				nextScreen9.putExtra("listk", "f");
				startActivity(nextScreen9);
				if (anim)
					overridePendingTransition(R.anim.wslid_toright, R.anim.wslid_toleft);
			}
		});
	}
}
