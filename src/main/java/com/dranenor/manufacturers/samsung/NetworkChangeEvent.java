/*
 * Holds one connectivity broadcast result: the NetworkInfo it carried and the time in milliseconds
 * that the caller supplies for it.
 */
package com.dranenor.manufacturers.samsung;

import android.net.NetworkInfo;

public class NetworkChangeEvent
{
	private final long timestamp;
	private final NetworkInfo networkInfo;
	
	public NetworkChangeEvent(long timestamp, NetworkInfo networkInfo)
	{
		this.timestamp = timestamp;
		this.networkInfo = networkInfo;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}
	
	public NetworkInfo getNetworkInfo()
	{
		return networkInfo;
	}

}
