package de.lorsazo.ora;

public class OraBlankFill implements OraKonstanten {
	
	public static String fill (String strng, int length) {
		String string = new String(strng);

		while (string.length() < length) {
			string = string.concat(" ");
		}
		return string;
	}


}
