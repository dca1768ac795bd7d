/*
 * Main menu screen. On creation it reads two default-preference flags, starts looping background
 * music only when "musictype" is set, applies a bundled font to five buttons and wires four of
 * them to open other screens. The close button and the back key both show the same yes/no dialog:
 * yes stops any music and finishes, and onDestroy releases the player. The "anim" flag read in
 * onCreate is captured by the button listeners, while the options menu re-reads it on each
 * selection. mediaPlayer is the state shared between creation, the exit dialogs and destruction.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import ir.Ralnora.Allah.R;

import java.io.IOException;

public class AllahActivity extends Activity
{
	boolean anim = false;
	/**
	 * Stays null unless the music preference was on at creation, which is why each exit path
	 * guards or catches around it.
	 */
	MediaPlayer mediaPlayer = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		//configration file
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// This local shadows the field of the same name. The click listeners below capture this
		// local, not the field.
		boolean anim = sharedpreferences.getBoolean("anim", false);
		// Music starts here, before the views are wired, and loops until an exit path stops it.
		boolean music = sharedpreferences.getBoolean("musictype", false);
		if (music)
			initMediaPlayer();
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Button read
		Button btnClose = (Button) findViewById(R.id.btnClose1);
		Button btnAbout = (Button) findViewById(R.id.btnAbout1);
		Button btnadie = (Button) findViewById(R.id.btnadie1);
		Button btnmon = (Button) findViewById(R.id.btnmon);
		Button btntanzimat = (Button) findViewById(R.id.btntanzimat1);
		//set font
		btnClose.setTypeface(tf);
		btnAbout.setTypeface(tf);
		btntanzimat.setTypeface(tf);
		btnadie.setTypeface(tf);
		btnmon.setTypeface(tf);
		// Each navigation button starts its screen first and only then overrides the transition,
		// since overridePendingTransition applies to the startActivity call just made.
		btnadie.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent nextScreen = new Intent(getApplicationContext(), fehrest.class);
				startActivity(nextScreen);
				if (anim)
				{
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				}
			}
		});
		btnmon.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent nextScreen = new Intent(getApplicationContext(), select.class);
				startActivity(nextScreen);
				if (anim)
				{
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				}
			}
		});
		btntanzimat.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent nextScreen = new Intent(getApplicationContext(), EditPreference.class);
				startActivity(nextScreen);
				if (anim)
				{
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				}
			}
		});
		btnAbout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent nextScreen = new Intent(getApplicationContext(), about.class);
				startActivity(nextScreen);
				if (anim)
				{
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				}
			}
		});
		// Close does not exit directly; it asks for confirmation with the same title and message
		// resources as the back key.
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				if (anim)
				{
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				}
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(AllahActivity.this);
				alertDialog.setTitle(R.string.t); 
				alertDialog.setMessage(R.string.s);
				alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					// Yes stops the music, as the back-key path does, and closes this activity.
					public void onClick(DialogInterface dialog, int which) {
						if (mediaPlayer != null) mediaPlayer.stop();
						finish();
					}
				});
				alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alertDialog.show();
			}
		});
	}
	/**
	 * Only the back key is consumed. It opens the exit confirmation and returns true, so the
	 * default back behaviour of finishing at once does not run. Any other key returns false
	 * without calling the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean eventProcessed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle(R.string.t); 
				alertDialog.setMessage(R.string.s);
				alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// With music off the player is null, so isPlaying throws; the catch
							// still finishes, so yes closes the screen either way.
							if (mediaPlayer.isPlaying()) {mediaPlayer.stop();finish();}
							else {finish();}
						}
						catch (Exception e) {finish();}
					}
				});
				alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {					
						dialog.cancel();
					}
				});
				alertDialog.show();
				eventProcessed = true;
			}
		}
		return eventProcessed;
	}
	// Both exit paths only stop the music; the player is released when the menu goes.
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}
	//menu
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menu, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handledMenuEvent = true;
		// Read afresh on every selection, unlike the value captured in onCreate, so a change made
		// in the settings screen applies here without recreating the activity.
		boolean anim = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("anim", false);
		switch (item.getItemId())
		{
			case R.id.menu_tell1:
			{
				Intent nextScreen0 = new Intent(getApplicationContext(), tell.class);
				startActivity(nextScreen0);
				if (anim)
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				Toast.makeText(this, getString(R.string.tamas1), Toast.LENGTH_LONG).show();
				break;
			}
			case R.id.menu_preferences1:
			{
				Intent nextScreen1 = new Intent(getApplicationContext(), EditPreference.class);
				startActivity(nextScreen1);
				if (anim)
					overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
				Toast.makeText(this, getString(R.string.tanzim1), Toast.LENGTH_LONG).show();
				break;
			}
			default:
			{
				// Unknown item ids are left to the default handling, and its result is returned.
				handledMenuEvent = super.onOptionsItemSelected(item);
				break;
			}
		}
		return handledMenuEvent;
	}
	/**
	 * Called from onCreate only when the music preference is true. The resource is created and
	 * prepared, then started and set to loop.
	 */
	private void initMediaPlayer() {
		mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.arza);
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// A missing or unreadable file is reported in a long toast with the exception text;
			// execution still falls through to start().
			e.printStackTrace();
			Toast.makeText(AllahActivity.this, "Music File not found!\n" +e.toString(), Toast.LENGTH_LONG).show();
		}
		mediaPlayer.start();
		mediaPlayer.setLooping(true);
	}
}
