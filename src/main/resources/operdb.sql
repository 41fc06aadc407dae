-- Schema of the operations database OPERDB and of FEDB's view V_SIS01DBS,
-- as far as de.lorsazo.ora reads them. Device Nomen columns are CHAR(8)
-- (OraBlankFill pads to 8), FEDB's Device CHAR(16). No data.

CREATE SCHEMA OPERDB;
CREATE SCHEMA FEDB;

CREATE TABLE OPERDB.Herkunft (Herkunft VARCHAR2(8), PhysAcc VARCHAR2(1));
CREATE TABLE OPERDB.StrahlWege (StrahlwegKey INTEGER, Herkunft VARCHAR2(8), Via VARCHAR2(8), Ziel VARCHAR2(8),
	Kommentar VARCHAR2(200), Zustand INTEGER);
CREATE TABLE OPERDB.StrahlInit (InitID INTEGER, StrahlwegKey INTEGER, StartZeit TIMESTAMP, EndeZeit TIMESTAMP,
	Experiment VARCHAR2(40), ExperimentNum VARCHAR2(20), VirtAcc INTEGER);
CREATE TABLE OPERDB.AktInits (PhysVirtAcc VARCHAR2(3), InitID INTEGER, StrahlwegKey INTEGER, PhysAcc VARCHAR2(1),
	VirtAcc INTEGER, Gueltigkeit VARCHAR2(1));
CREATE TABLE OPERDB.StrahlInitESR (InitID INTEGER, MaschinenTyp INTEGER);
CREATE TABLE OPERDB.StrahlInitHerkunft (InitID INTEGER, HerkInitID INTEGER);
CREATE TABLE OPERDB.Betriebsmode (InitID INTEGER, BMode INTEGER, StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.ZwischenZiele (InitID INTEGER, StrahlwegKey INTEGER, StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.InitStripperMode (InitID INTEGER, StripMode INTEGER);
CREATE TABLE OPERDB.Zykluszeiten (InitID INTEGER, ZyklusZeit INTEGER, StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.Injektion (InitID INTEGER, AnzInjektionen INTEGER, KuehlZeit INTEGER,
	StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.Extraktion (InitID INTEGER, ExtraktionsID INTEGER, ExtraktionsZeit INTEGER,
	StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.Extraktionsarten (ExtraktionsID INTEGER, ExtraktionsArt INTEGER);
CREATE TABLE OPERDB.FunktionsHistorie (LfdNr INTEGER, Funktion VARCHAR2(8), StartZeit TIMESTAMP, EndeZeit TIMESTAMP);
CREATE TABLE OPERDB.MittleresADurchZeta (MazNr INTEGER, MAZ DOUBLE PRECISION);

CREATE TABLE OPERDB.Elemente (OrdnungsID INTEGER, ElementSymbol VARCHAR2(3));
CREATE TABLE OPERDB.Isotope (IsotopID INTEGER, OrdnungsID INTEGER, Massenzahl INTEGER, Masse FLOAT);
CREATE TABLE OPERDB.BRhoRecords (InitID INTEGER, SortKey INTEGER, IsotopID INTEGER, Ladung INTEGER,
	Energie FLOAT, Strom FLOAT);
CREATE TABLE OPERDB.PulsRecords (InitID INTEGER, SortKey INTEGER, Delay FLOAT, Vorlauf FLOAT, PulsLaenge FLOAT,
	EndeZeit TIMESTAMP);

CREATE TABLE OPERDB.StrahlwegAbschnitte (StrahlwegKey INTEGER, AbschnittsNr INTEGER, SortKey INTEGER);
CREATE TABLE OPERDB.SpezialGeraete (Nomen CHAR(8), AbschnittsNr INTEGER, SortKey INTEGER, Zustand INTEGER);
CREATE TABLE OPERDB.GeraeteFunktion (Nomen CHAR(8), Funktion VARCHAR2(8), UnterFunktion VARCHAR2(8));
CREATE TABLE OPERDB.BRhoGeraete (Nomen CHAR(8), LfdNr INTEGER);
CREATE TABLE OPERDB.PulsGeraete (Nomen CHAR(8), LfdNr INTEGER);
CREATE TABLE OPERDB.MagnetAus (StrahlwegKey INTEGER, Nomen CHAR(8));
CREATE TABLE OPERDB.Via (Via VARCHAR2(8), Kommentar VARCHAR2(200));

CREATE TABLE OPERDB.Gruppen (GruppenKey INTEGER, Gruppe VARCHAR2(8), AbschnittsNr INTEGER);
CREATE TABLE OPERDB.GeraeteTypen (Kategorie INTEGER, Typ VARCHAR2(4), SubTyp VARCHAR2(4), Piktogramm INTEGER);
CREATE TABLE OPERDB.AlarmNomen (AlarmKey INTEGER, Nomen VARCHAR2(16));
CREATE TABLE OPERDB.Geraete (Nomen CHAR(8), ElemNr INTEGER, Kommentar VARCHAR2(200), Pulszentrale VARCHAR2(8),
	DevPosition FLOAT, Laenge FLOAT, Abstand INTEGER, Zustand INTEGER, StatusTyp VARCHAR2(8),
	GruppenKey INTEGER, Kategorie INTEGER, AlarmKey INTEGER, AbschnittsNr INTEGER);

CREATE TABLE OPERDB.TheoBRho (Nomen CHAR(8), Normwert FLOAT, LastUpdate VARCHAR2(20), QuellFile VARCHAR2(80),
	Zustand INTEGER);
CREATE TABLE OPERDB.TheoBRho_Herkunft (Nomen CHAR(8), Herkunft VARCHAR2(8), Normwert FLOAT, LastUpdate VARCHAR2(20),
	QuellFile VARCHAR2(80), Zustand INTEGER);
CREATE TABLE OPERDB.TheoBRho_TKMode (Nomen CHAR(8), TKMode INTEGER, Normwert FLOAT, LastUpdate VARCHAR2(20),
	QuellFile VARCHAR2(80), Zustand INTEGER);
CREATE TABLE OPERDB.TheoBRho_Via_Ziel (Nomen CHAR(8), Via VARCHAR2(8), Ziel VARCHAR2(8), Normwert FLOAT,
	LastUpdate VARCHAR2(20), QuellFile VARCHAR2(80), Zustand INTEGER);
CREATE TABLE OPERDB.TheoBRho_Ziel (Nomen CHAR(8), Ziel VARCHAR2(8), Normwert FLOAT, LastUpdate VARCHAR2(20),
	QuellFile VARCHAR2(80), Zustand INTEGER);
CREATE TABLE OPERDB.TheoDCMagnete (Nomen CHAR(8), Normwert FLOAT, NormKonst FLOAT, LastUpdate VARCHAR2(20),
	QuellFile VARCHAR2(80), Zustand INTEGER);

-- in FEDB a view; here a plain table
CREATE TABLE FEDB.V_SIS01DBS (Device CHAR(16), DevMan VARCHAR2(16), CUnit VARCHAR2(16), EQModel VARCHAR2(16),
	DeviceTyp VARCHAR2(16));
