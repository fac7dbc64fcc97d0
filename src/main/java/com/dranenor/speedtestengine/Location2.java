/*
 * Holds a latitude/longitude pair with the source it came from and a timestamp, and maps the
 * source to and from an integer code.
 */
package com.dranenor.speedtestengine;

import java.util.Date;

public class Location2
{
	public enum LocationSource
	{
		Unknown, IP, GPS
	}

	/**
	 * IP maps to 0, GPS to 1 and Unknown to -1. A null source throws NullPointerException in the
	 * switch.
	 */
	protected static int sourceCode(LocationSource source)
	{
		int code;

		switch (source) {
			case IP:
				code = 0;
				break;
			case GPS:
				code = 1;
				break;
			default:
				code = -1;
				break;
		}
		return code;
	}

	protected LocationSource source = LocationSource.Unknown;
	protected double latitude = -1.0;
	protected double longitude = -1.0;

	protected Date timestamp = null;

	/**
	 * Leaves both coordinates at -1.0 and the source Unknown, with the timestamp set to the
	 * creation time.
	 */
	public Location2()
	{
		timestamp = new Date();
	}

	public Location2(LocationSource source, double latitude, double longitude)
	{
		this.source = source;
		this.latitude = latitude;
		this.longitude = longitude;
		timestamp = new Date();
	}

	public Location2(LocationSource source, double latitude, double longitude, Date timestamp)
	{
		this.source = source;
		this.latitude = latitude;
		this.longitude = longitude;
		this.timestamp = timestamp;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public LocationSource getSource()
	{
		return source;
	}

	public int getSourceCode()
	{
		return sourceCode(source);
	}

	public void setSourceCode(int sourceCode)
	{
		// Reverses sourceCode. Any code other than 0 or 1, including -1, becomes Unknown, so
		// getSourceCode then returns -1.
		switch (sourceCode) {
			case 0:
				source = LocationSource.IP;
				break;
			case 1:
				source = LocationSource.GPS;
				break;
			default:
				source = LocationSource.Unknown;
		}
	}
}
