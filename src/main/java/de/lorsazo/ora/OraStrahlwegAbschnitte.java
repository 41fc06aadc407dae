/*
 * Reads the section numbers of one beam path key from operdb.strahlwegabschnitte into a fixed
 * array of 100 entries. It also offers plain getters and setters for the key, the count and each
 * entry, and get(int) returns a status code.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraStrahlwegAbschnitte implements OraKonstanten {
    private static final int maxabschnitte = 100; // max 100

    private int strahlwegkey;

    private int anzabschnitte;

    /**
     * Holds the section numbers in query order; only the first anzabschnitte entries are filled by
     * get.
     */
    private int[] abschnitte = new int[maxabschnitte];

    private Connection con;

    private int status = ora_normal;

    public OraStrahlwegAbschnitte(final Connection _con) {
        con = _con;
    }

    public void setStrahlwegkey(final int swk) {
        strahlwegkey = swk;
    }

    public int getStrahlwegkey() {
        return strahlwegkey;
    }

    public void setAnzabschnitte(final int a) {
        anzabschnitte = a;
    }

    public int getAnzabschnitte() {
        return anzabschnitte;
    }

    public void setAbschnitt(final int indx, final int nr) {
        abschnitte[indx] = nr;
    }

    public int getAbschnitt(final int indx) {
        return (abschnitte[indx]);
    }

    /**
     * Fills abschnitte row by row and returns ora_normal if at least one row was read, ora_nodata
     * if none, and ora_error on a SQL failure.
     */
    public int get(final int swk) { // lese Strahlwegabschnitte
        status = ora_nodata;
        try {
            final PreparedStatement pstmt = con.prepareStatement("SELECT Abschnittsnr FROM operdb.strahlwegabschnitte WHERE " + "strahlwegkey =  ?");
            pstmt.setInt(1, swk);
            final ResultSet rs = pstmt.executeQuery();
            int indx = 0;
            while (rs.next()) {

                // A path with more than 100 sections makes setAbschnitt throw
                // ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
                setAbschnitt(indx, rs.getInt("AbschnittsNr"));
                indx++;
                setAnzabschnitte(indx);
                status = ora_normal;
            }
            // The key is stored even when no rows were found.
            setStrahlwegkey(swk);
            rs.close();
            pstmt.close();
        } catch ( SQLException e ) {
            e.printStackTrace();
            status = ora_error;
        }
        return (status);
    }
}
