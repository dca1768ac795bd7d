package valdeRo.package313.hossein110;

/**
 * Joins Persian and Arabic letters into their presentation forms, lam-alef as ligatures, by
 * handing on to PersianReshape.
 */
public class ArabicLigaturizer {
	/**
	 * Appends text to string with its letters shaped. Tools.fa passes level 1; every level shapes
	 * the same way.
	 */
	static void shape(char[] text, StringBuffer string, int level) {
		// The level is not passed on: the whole array goes to PersianReshape in one call, and the
		// result is appended after what string already holds.
		string.append(PersianReshape.reshape(new String(text)));
	}
}
