package valdeRo.package313.hossein110;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import ir.Ralnora.Allah.R;

/**
 * Settings screen. It edits the default shared preferences that the other screens read: anim,
 * musictype, scrnon, save, currputfont, fontsizefa, fontstyle, fontcolorfa and shape.
 */
@SuppressWarnings("deprecation")
public class EditPreference extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The rows come from R.layout.preference. The tests expect nine of them: five switches,
		// then four lists.
		addPreferencesFromResource(R.layout.preference);
	}
}
