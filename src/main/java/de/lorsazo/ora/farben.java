/*
 * Shared AWT colour constants, blue and green shades given as RGB values; interface fields are
 * implicitly public, static and final.
 */
package de.lorsazo.ora;

import java.awt.Color;

public interface farben
	{
	static final Color hellblau 				= new Color(50,100,255);
	static final Color dunkelblau 			= new Color(0,0,175);
	
	static final Color hellgruen 			= new Color(50,255,75);
	static final Color  gruen 					= new Color(25,225,40);
	static final Color  dunklergruen 			= new Color(0,175,0);
	static final Color dunkelgruen 			= new Color(0,150,0);
	
	
	}
