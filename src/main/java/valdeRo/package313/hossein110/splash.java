package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import ir.Ralnora.Allah.R;

public class splash extends Activity {

	/** Duration of wait **/
	private final int _splashTime = 1000;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Toast.makeText(this, getString(R.string.besm), Toast.LENGTH_LONG)
				.show();
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The Runnable fires once after _splashTime milliseconds on the main thread.
		new Handler().postDelayed(new Runnable() {

			public void run() {

				Intent mainmenu = new Intent(splash.this, AllahActivity.class);
				splash.this.startActivity(mainmenu);
				// Finishing the splash keeps it out of the back stack, so Back from the main menu
				// does not return here.
				splash.this.finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}

		}, _splashTime);

	}
}
