/*
 * Holds one beam path row (its origin, via point, target, comment and state) and fills it from
 * operdb.strahlwege by key. The setters let callers set fields directly; get overwrites them from
 * the database and reports whether a matching row existed.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraStrahlweg {

    // Eckdaten des Strahlweges nach db Tabelle operdb.strahlwege
    private int strahlwegkey;

    private String herkunft;

    private String via;

    private String ziel;

    /**
     * Placeholder text that remains only while no row has been loaded and no comment was set.
     */
    private String kommentar = "kein Kommentar -- kein Kommentar -- kein Kommentar";

    private int zustand;

    private Connection con;

    public OraStrahlweg(final Connection _con) {
        con = _con;
    }

    public void setStrahlwegkey(final int swk) {
        strahlwegkey = swk;
    }

    public int getStrahlwegkey() {
        return strahlwegkey;
    }

    public void setZustand(final int z) {
        zustand = z;
    }

    public int getZustand() {
        return zustand;
    }

    public void setHerkunft(final String h) {
        herkunft = h;
    }

    public String getHerkunft() {
        return herkunft;
    }

    public void setVia(final String v) {
        via = v;
    }

    public String getVia() {
        return via;
    }

    public void setZiel(final String z) {
        ziel = z;
    }

    public String getZiel() {
        return ziel;
    }

    public void setKommentar(final String k) {
        kommentar = k;
    }

    public String getKommentar() {
        return kommentar;
    }

    public boolean get(final int swk) { // lese Strahlwegdaten
        boolean status = false;
        try {
            final PreparedStatement pstmt = con.prepareStatement("SELECT * FROM operdb.strahlwege WHERE " + "strahlwegkey =  ?");
            pstmt.setInt(1, swk);
            final ResultSet rs = pstmt.executeQuery();
            // If several rows share the key, each overwrites the fields and the last one read
            // stays; with no rows the fields keep their previous values.
            while (rs.next()) {

                setHerkunft(rs.getString("Herkunft"));
                setVia(rs.getString("Via"));
                setZiel(rs.getString("Ziel"));
                setKommentar(rs.getString("Kommentar"));
                setZustand(rs.getInt("Zustand"));
                // The key is stored only after a row was found, so a failed lookup leaves the
                // earlier key in place.
                setStrahlwegkey(swk);
                status = true;
            }
            rs.close();
            pstmt.close();
        } catch ( SQLException e ) {
            e.printStackTrace();
        }
        // False means no matching row or an SQLException, which is printed rather than rethrown.
        return (status);
    }
}
