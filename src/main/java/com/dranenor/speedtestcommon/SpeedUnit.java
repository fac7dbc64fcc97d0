package com.dranenor.speedtestcommon;

import com.dranenor.framework.Preview;

/**
 * Each constant holds how many bytes per second one unit equals; 1 Mbps is 1000000 / 8 = 125000
 * bytes per second.
 */
public enum SpeedUnit {

	kbps(1000.0 / 8.0),
	Mbps(1000000.0 / 8.0),
	kBps(1000.0),
	MBps(1000000.0);

	private final double mOneEnumUnitInBytesPerSecond;

	/**
	 * @param bytesPerSecond Bytes per second constant to use when converting to and from this unit
	 */
	private SpeedUnit(double bytesPerSecond) {
		mOneEnumUnitInBytesPerSecond = bytesPerSecond;	
	}

	/**
	 * Divides by the unit size, so 250000 bytes per second in Mbps gives 2.0.
	 */
	public double fromBytesPerSecond(long bytesPerSecond){
		return bytesPerSecond / mOneEnumUnitInBytesPerSecond;
	}

	@Preview
	public long toBytesPerSecond(double value){
		return Math.round(value * mOneEnumUnitInBytesPerSecond);
	}

	/**
	 * Converts an int value into a SpeedUnit.  If the int value does not match
	 * a SpeedUnit it does not throw an exception, it simply returns the default SpeedUnit.
	 */
	public static SpeedUnit getSpeedUnit(int unitIntValue) {
		// Codes 0 to 3 must stay in step with getSpeedUnitValue so a value survives a round trip.
		switch(unitIntValue) { 
			case 1:  return Mbps;
			case 2:  return kBps;
			case 3:  return MBps;
			case 0:
			default: return kbps;
		}
	}

	public int getSpeedUnitValue()
	{
		switch (this)
		{
			case Mbps:
				return 1;
			case kBps: 
				return 2;
			case MBps:
				return 3;
			case kbps:
			default:
				return 0;
		}
	}
}
