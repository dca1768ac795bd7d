/*
 * Prepares Persian text. Unless the static enable switch is off, it swaps Persian yeh for Arabic
 * yeh and Arabic punctuation for ASCII, then shapes the characters with ArabicLigaturizer. Null
 * returns null.
 */
package valdeRo.package313.hossein110;

public class Tools {
	public static Boolean enable = true;
	//convert arabic letter persian
	public static String fa(String persian)
	{
		if (persian == null) return null;			
		if (!enable) return persian; 
		char[] a;			
		persian = persian.replace('\u06cc', '\u064a');		
		persian = persian.replace('\u061b', ';');		
		persian = persian.replace('\u060c', ',');
		
		a = persian.toCharArray();
		StringBuffer ret = new StringBuffer();
		ArabicLigaturizer.shape(a, ret, 1);
		return ret.toString();
	}
}
