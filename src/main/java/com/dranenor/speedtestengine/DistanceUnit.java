/*
 * Converts distances between miles and kilometers. Each constant supplies the factor to a target
 * unit, and convert multiplies by it.
 */
package com.dranenor.speedtestengine;

public enum DistanceUnit {

	/**
	 * Miles to kilometers conversion 1 mile * 1.60934
	 */
	MILE {
		@Override
		protected double conversionFactor(DistanceUnit toUnit) {
			switch (toUnit) {
				case KILOMETER:
					return 1.60934;
				case MILE:
					return 1;
				default:
					throw new UnsupportedOperationException(toUnit + " is not supported");
			}
		}
	},

	/**
	 * Kilometers to miles conversion 1 km * 0.621371
	 */
	KILOMETER {
		@Override
		protected double conversionFactor(DistanceUnit toUnit) {
			switch (toUnit) {
				case MILE:
					return 0.621371;
				case KILOMETER:
					return 1;
				default:
					throw new UnsupportedOperationException(toUnit + " is not supported");
			}
		}
	};

	protected abstract double conversionFactor(DistanceUnit toUnit);

	public double convert(double measurement, DistanceUnit toUnit) {
		// e.g. MILE.convert(10, KILOMETER) = 10 × 1.60934 = 16.0934. Converting to the same unit
		// multiplies by 1.
		return measurement * conversionFactor(toUnit);
	}
}
