/*
 * Pads a string on the right with spaces up to length; longer strings come back unchanged.
 */
package de.lorsazo.ora;

public class OraBlankFill implements OraKonstanten {
	
	public static String fill (String string, int length) {

		while (string.length() < length) {
			string = string.concat(" ");
		}
		return string;
	}


}
