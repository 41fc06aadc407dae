package de.lorsazo.ora;

/** 
 * Physikalische Konstanten für Energieberechnungen.
 */


public interface PhysikKonstanten
	{
	// RSIS
	
	static final float rsisrad	 		= 10.31f;									        // RSIS Radius; 
	static final float rsisumf	 		= 216.72f;	// RSIS Umfang
	
	
	// Energie
	static final float enull                  = 931.50165f; 		// (AMU)  Energieäquivalenz für 1u [1u = 1.6605655 10^-27 kg; E = m c^2]
	/**
	 * enull follows from these three values: 1.6605655E-27 kg × (2.9979245E8 m/s)² / 1.6021893E-19
	 * C ≈ 9.315E8 eV, or 931.5 MeV.
	 */
	static final float m_unit	 				= 1.6605655E-27f; 		            // in kg  
	/**
	 * As floats, these keep only about seven significant digits.
	 */
	static final float c_licht	 				= 2.9979245E8f; 		            // m/s Lichtgeschwindigkeit
	static final float e_charge	 			= 1.6021893E-19f; 	            // 1,602189 10^-19 C
	
	// SIS
	
	static final float harmonics				= 4f;
	
	// Naturkonstanten
	static final float rmunull					= 1.256637E-6f;
	static final float pi					= 3.1415927f;
	
	// Konstanten der Energieformel
	// a0 .. a4 sind Konstanten für die Formel.
	
	static final float a0energie				= 1.396f;
	static final float a1energie				= 3.6063f;
	static final float a2aenergie				= 4.7735f;
	static final float a2benergie				= 5.8926f;
	static final float a3energie				= 8.6242f;
	static final float a4energie				= 11.4239f;
	}
