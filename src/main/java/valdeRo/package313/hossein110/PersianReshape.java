package valdeRo.package313.hossein110;

/**
 * Replaces Persian and Arabic letters with their joined presentation forms, so that text shows
 * connected where the font or the platform does not join letters itself.
 */
public class PersianReshape {
	/**
	 * Each row: the letter, then its isolated, final, initial and medial forms. A letter with two
	 * forms joins only to the letter before it; hamza joins to neither.
	 */
	private static final char[][] FORMS = {
			{'\u0621', '\uFE80'},
			{'\u0622', '\uFE81', '\uFE82'},
			{'\u0623', '\uFE83', '\uFE84'},
			{'\u0624', '\uFE85', '\uFE86'},
			{'\u0625', '\uFE87', '\uFE88'},
			{'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'},
			{'\u0627', '\uFE8D', '\uFE8E'},
			{'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'},
			{'\u0629', '\uFE93', '\uFE94'},
			{'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'},
			{'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'},
			{'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'},
			{'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'},
			{'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'},
			{'\u062F', '\uFEA9', '\uFEAA'},
			{'\u0630', '\uFEAB', '\uFEAC'},
			{'\u0631', '\uFEAD', '\uFEAE'},
			{'\u0632', '\uFEAF', '\uFEB0'},
			{'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'},
			{'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'},
			{'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'},
			{'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'},
			{'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'},
			{'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'},
			{'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'},
			{'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'},
			{'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'},
			{'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'},
			{'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'},
			{'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'},
			{'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'},
			{'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'},
			{'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'},
			{'\u0648', '\uFEED', '\uFEEE'},
			{'\u0649', '\uFEEF', '\uFEF0'},
			{'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'},
			{'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'},
			{'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'},
			{'\u0698', '\uFB8A', '\uFB8B'},
			{'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'},
			{'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'},
			{'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'},
	};

	/** Each row: an alef, then the isolated and final forms of lam joined with it. */
	private static final char[][] LAM_ALEF = {
			{'\u0622', '\uFEF5', '\uFEF6'},
			{'\u0623', '\uFEF7', '\uFEF8'},
			{'\u0625', '\uFEF9', '\uFEFA'},
			{'\u0627', '\uFEFB', '\uFEFC'},
	};

	/**
	 * Replaces each letter found in FORMS with the form its neighbours call for. Everything else,
	 * marks included, is copied unchanged. Empty text gives an empty string, and null throws.
	 */
	public static String reshape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			char[] forms = row(FORMS, c);
			if (forms == null) {
				out.append(c);
				continue;
			}
			// Only a letter with all four forms (a row of 5) links to the next one, so alef, dal,
			// reh and the like end a joined run.
			boolean joinsBefore = width(neighbour(text, i, -1)) == 5;
			int next = i + 1;
			// Marks are skipped here so that lam, then a mark, then alef still becomes a lam-alef
			// ligature.
			while (next < text.length() && isMark(text.charAt(next)))
				next++;
			char[] lamAlef = c == '\u0644' && next < text.length() ? row(LAM_ALEF, text.charAt(next)) : null;
			if (lamAlef != null) {
				// The skipped marks are copied after the ligature. Setting i to next, followed by
				// the loop's i++, steps past the alef.
				out.append(joinsBefore ? lamAlef[2] : lamAlef[1]).append(text, i + 1, next);
				i = next;
				continue;
			}
			// Rows of 3 or 5 count as a following letter. Hamza (2) and non-letters (0) leave this
			// letter without a link forward.
			boolean joinsAfter = forms.length == 5 && width(neighbour(text, i, 1)) > 2;
			// Example: in سلام the meem follows alef (row of 3), so joinsBefore is false and meem
			// takes form 1, isolated. The length check keeps hamza at form 1 always.
			int form = joinsAfter ? (joinsBefore ? 4 : 3) : (joinsBefore && forms.length > 2 ? 2 : 1);
			out.append(forms[form]);
		}
		return out.toString();
	}

	/** The nearest character before (step -1) or after (step 1) index i that is not a mark, or 0. */
	private static char neighbour(String text, int i, int step) {
		for (int j = i + step; j >= 0 && j < text.length(); j += step)
			if (!isMark(text.charAt(j)))
				return text.charAt(j);
		// 0 also marks the start or end of the text. It is not in FORMS, so width gives 0 and
		// nothing joins across it.
		return 0;
	}

	/** Harakat and the superscript alef sit on a letter and do not break its joining. */
	private static boolean isMark(char c) {
		return (c >= '\u064B' && c <= '\u0652') || c == '\u0670';
	}

	/** The length of the letter's row: 5 joins on both sides, 3 only to the letter
	 * before, 2 (hamza) to neither, 0 is no letter. */
	private static int width(char c) {
		char[] forms = row(FORMS, c);
		return forms == null ? 0 : forms.length;
	}

	/**
	 * Linear scan that returns the first row whose letter is c, or null.
	 */
	private static char[] row(char[][] table, char c) {
		for (char[] row : table)
			if (row[0] == c)
				return row;
		return null;
	}
}
