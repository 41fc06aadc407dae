package de.lorsazo.ora;

public interface OraKonstanten
{
	static final String initialdatum   = "1962-05-16 06:00:00.0";
	static final String physaccesr = "E";
	static final String physaccsis = "S";
	static final String physaccuni = "U";
	static final String physaccquelle = "Q";
	
	static final int eingebaut         = 1;   		//Init-ID eingebaut, wenn alles ok
	static final int ora_normal        = 1;    	//Daten sind gueltig
	static final int ora_nodata        = 20;    	//Keine Daten vorhanden
	static final int ora_initungueltig = 30;    	//Init-ID ist nicht gueltig
	static final int ora_noaktinitid   = 35;    	//Keine gueltige akt. InitID gefunden
	static final int ora_error         = 100;   	//-- Fehler bei Zugriff auf Datenbank --
	static final int maxvirtacc   = 15;				//ist virtacc>15, also Quelle
	
	static final int tkmode_kicker_links  = 1;		//Kickerausspeisung links
	static final int tkmode_ungestrippt   = 2;		//Ungestrippt
	static final int tkmode_kicker_rechts = 4;		//Kickerausspeisung rechts
	static final int tkmode_sweeper       = 3;		//Slow-Extraction
	static final int tkmode_keiner        = 0;      //Alle + nicht belegt
	
	static final int nomen_length_long = 16;		//Bezeichnung des Geraets fuer die FEDB
	static final int nomen_length = 8;		        //Bezeichnung des Geraets fuer die operdb
	
	static final String fedbEnv     = "FEDB_NS";
	static final String operdbEnv   = "ORACLE_D_DB";
	
}
