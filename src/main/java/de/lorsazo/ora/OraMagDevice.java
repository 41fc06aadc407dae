/*
 * Adds three values to the inherited device data through plain setters and getters: ausschaltbar
 * (false until set), normwert and normkonst.
 */
package de.lorsazo.ora;

public class OraMagDevice extends OraCommonDevice
{
	private boolean  ausschaltbar=false;
	private double   normwert;
	private double   normkonst;
	
	public void setausschaltbar(boolean einaus)
	{
		ausschaltbar=einaus;
	}
	public boolean getausschaltbar()
	{
		return (ausschaltbar);
	}
	public void setnormwert(double normwert)
	{
		this.normwert=normwert;
	}
	public double getnormwert()
	{
		return(normwert);
	}
	public void setnormkonst(double normkonst)
	{
		this.normkonst=normkonst;
	}
	public double getnormkonst()
	{
		return(normkonst);
	}
}
