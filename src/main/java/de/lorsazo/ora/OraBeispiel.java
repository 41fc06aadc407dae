package de.lorsazo.ora;

import java.sql.Connection;

/*
 * 
 * Beispiel: Initdaten eines Strahls lesen und ausgeben
 * Aufruf: OraBeispiel physvirtacc [datumzeit]   z.B. U10 "2024-06-01 12:00:00"
 * 
 */

public class OraBeispiel {

	public static void main(String[] args) {
		OraConnect oraConnect = new OraConnect();
		Connection con = oraConnect.GetConnection();
		OraStrahlInit strahlInit = new OraStrahlInit(con);
		strahlInit.header(" " + args[0]);
		strahlInit.get(args[0], args.length > 1 ? args[1] : " ");
		strahlInit.out(args[0]);
		oraConnect.DisConnect();
	}
}
