package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraInitPhysVirtAcc implements OraKonstanten
{
	/**
	* Klasse fuer physikalische und virtuelle Quelle:
	* 	physacc   physikalisches Acc: SIS, ESR, UNI(lac)
	*	virtacc   virtuelles Acc: Kickerandruecksystem
	*/

	public class PhysVirtAcc
	{
		public String physacc;
		public int	  virtacc;
	};
	
	/**
	 * One shared instance: every get overwrites and returns this same object, so an earlier result
	 * changes with the next call.
	 */
	PhysVirtAcc pv = new PhysVirtAcc();
	private Connection con;
	
	/** 
	*  Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	public OraInitPhysVirtAcc(Connection con)
	{
		this.con = con;
		pv.physacc = "?";
		pv.virtacc = -1;
	}
	
	/**
	* physacc und virtacc zur InitId aus Strahlinit holen
	*
	* @param  initid (int)   aktuelle InitId
	* @return        (PhysVirtAcc) physikalisches Acc und virtuelles Acc
	*
	*/
	
	public PhysVirtAcc get(int initid)
	{
		//Die InitIds von Quelle (Q) werden als virtacc>15 definiert
		//Quelle = physacc U und virtacc>15
		pv.physacc = "?";
		// Reset first, so that no matching row yields "?" and -1 instead of the previous result.
		pv.virtacc = -1;
		
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			
			"	SELECT SI.VirtAcc, HK.PhysAcc " +
			" 	FROM 	operdb.StrahlInit SI, operdb.StrahlWege SW, operdb.Herkunft HK " +
			" 	WHERE 	SI.InitID	= ? " +
			" 	AND 	SI.Strahlwegkey = SW.Strahlwegkey " +
			" 	AND 	HK.Herkunft	= SW.Herkunft");
						
			pstmt.setInt(1,initid);
			
			ResultSet rs = pstmt.executeQuery();
			
			while (rs.next())
			{
				pv.virtacc = (rs.getInt("VirtAcc"));
				pv.physacc = rs.getString("PhysAcc");
			}
			rs.close();
			pstmt.close();
			
			//Quelle identifizieren
			if (pv.virtacc>maxvirtacc && pv.physacc.equals(physaccuni) ) pv.physacc ="Q";
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println(" Keinen virtacc + physacc bekommen f\u00fcr "+initid );
		}
		return( pv );
	}
}
