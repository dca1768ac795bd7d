package valdeRo.package313.hossein110;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Joins Arabic letters into their presentation forms, lam-alef as ligatures, with the platform's
 * ICU shaper.
 */
public class ArabicLigaturizer {
	/**
	 * Appends text to string with its letters shaped. Tools.fa passes level 1; every level shapes
	 * the same way. Text the shaper rejects is appended as it is.
	 */
	static void shape(char[] text, StringBuffer string, int level) {
		ArabicShaping shaping = new ArabicShaping(ArabicShaping.LETTERS_SHAPE
				| ArabicShaping.LENGTH_GROW_SHRINK);
		try {
			string.append(shaping.shape(new String(text)));
		} catch (ArabicShapingException e) {
			string.append(text);
		}
	}
}
