/*
 * Holds the measurements and context of one speed test run: throughput, latency, jitter, packet
 * counts, location, server, network and device details. Most accessors are synchronized on the
 * instance. Static helpers turn raw counts and doubles into loss percentages and rounded values.
 * isBetterThan and its download and upload variants decide whether this result should replace a
 * kept one. Ping and throughput samples are added through add methods and handed out only as
 * copies, while free-form key/value properties, including the Wi-Fi details, live in a string map
 * that round-trips through JSON. equals and hashCode read through the getters, so derived byte
 * counts take part in them.
 */
package com.dranenor.speedtestengine;

import android.util.Log;

import com.dranenor.sharedsuite.DownloadSegment;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.utils.ListCopier;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most instance methods lock this object. getSessionId, setSessionId, hasResultGuid, hasResultId,
 * getClientInfoId, the isBetter methods, equals and hashCode do not lock it themselves, but they
 * call synchronized getters, each of which locks separately.
 */
public class SpeedTestResult {
    /**
     * Shared sentinel for unset long and float fields. hasResultId and computeLossPercent test
     * against these values.
     */
    public final static long UNSET_LONG = -1L;
    /**
     * The float counterpart of UNSET_LONG, used as the default of latencyJitterMs and
     * locationAccuracy and as the "unknown" result of computeLossPercent.
     */
    public final static float UNSET_FLOAT = -1.0f;

	/**
	 * Returns UNSET_FLOAT unless both counts are non-null and positive, so zero received packets
	 * also yields UNSET_FLOAT. If receivedPackets exceeds totalPackets the ratio drops below 0 and
	 * is rejected as well. Any other result lies in 0..100.
	 */
	public static float computeLossPercent(Integer totalPackets,
			Integer receivedPackets) {
		// Starts as the unknown value, so any failed check below leaves it in place.
		float pctLoss = UNSET_FLOAT;
		if (totalPackets != null && receivedPackets != null &&
			receivedPackets > 0 && totalPackets > 0 && receivedPackets >= 0) {
			// Example: 50 total and 45 received give (50 - 45) / 50 = 0.1, a fraction that the
			// else branch scales to 10.
			pctLoss = (float) (totalPackets - receivedPackets) / totalPackets;
			if (pctLoss < 0 || pctLoss > 1) {
				pctLoss = UNSET_FLOAT;
			} else {
				pctLoss *= 100;
			}
		}
		return pctLoss;
	}

	/**
	 * Yields the received value of the list's last sample, or null for a null or empty list. The
	 * byte-count getters use it as their fallback.
	 */
	private static Long lastValueOf(List<ThroughputSample2> l) {
		Long v = null;
		if (l != null && l.size() >= 1) {
			v = l.get(l.size() - 1).getReceived();
		}
		return v;
	}

	/**
	 * Both speeds are auto-unboxed, so a null speed throws NullPointerException. Timestamps decide
	 * only when the speeds are equal, and equal timestamps count as not newer.
	 */
	private boolean isFasterResult(Long oldSpeed, Long newSpeed,
			Date oldTimeStamp, Date newTimeStamp) {
		// Example: old speed 100 and new speed 100 with a later new timestamp give true, while a
		// new speed of 90 gives false whatever the timestamps.
		return (newSpeed > oldSpeed
				|| (newSpeed.equals(oldSpeed) && newTimeStamp
						.after(oldTimeStamp)));
	}

	/**
	 * This ignores case, unlike equals, which compares resultGuid exactly. It throws
	 * NullPointerException when this result has no result guid.
	 */
	private boolean hasSameResultGuid(SpeedTestResult newResult) {

		return this.getResultGuid().equalsIgnoreCase(
				newResult.getResultGuid());
	}
	
	public static long roundLatency(double rawLatency) {
		// Math.round rounds halves toward positive infinity: 12.5 gives 13, and -12.5 gives -12.
		return Math.round(rawLatency);
	}
	
	public static long roundThroughput(double rtp) {
		// Same rounding as roundLatency: 1234.5 bytes per second becomes 1235.
		return Math.round(rtp);
	}

	/**
	 * Percent of the sent packets that were lost, -1 when it can't be known (a count missing or
	 * nothing sent).
	 */
	public static float calculatePacketLoss(Integer received, Integer sent) {
		// Unlike computeLossPercent, this takes received first, accepts zero received (sent 10,
		// received 0 gives 100) and applies no range check to the result.
		if (received == null || sent == null || sent <= 0) {
			return -1f;
		}
		// Multiplying by 100f first makes the division float arithmetic. Example: sent 50 and
		// received 45 give 5 * 100 / 50 = 10. A received count above sent gives a negative
		// percent.
		return (sent - received) * 100f / sent;
	}

	/**
	 * Filled by addPingSample and handed out only as copies by getPingSamples. Because the field
	 * is final, the copy constructor adds to it rather than replacing it. 1000 is only an initial
	 * capacity, not a limit.
	 */
	private final List<TimedValue> pingSamples =
			new ArrayList<TimedValue>(1000);
	/**
	 * Filled by addThroughputSample and exposed only as copies by getThroughputSamples, with the
	 * same final-list handling as pingSamples.
	 */
	private final List<TimedValue> throughputSamples =
			new ArrayList<TimedValue>(1000);

	/**
	 * The same field backs getPreConnectionType and setPreConnectionType, which convert it to and
	 * from an int.
	 */
	private NetworkType connectionType = NetworkType.Unknown;
	/**
	 * Stays -1 until setErrorCode stores a code.
	 */
	private int errorCode = -1;
	/**
	 * Latitude and longitude both default to -1.0 until set.
	 */
	private double latitude = -1.0;
	private double longitude = -1.0;
	/**
	 * Starts at Float.MAX_VALUE rather than UNSET_FLOAT. setMinRtt overwrites it directly without
	 * taking a minimum.
	 */
	private float minRtt = Float.MAX_VALUE;
	/**
	 * isFasterResult compares these speeds, so an unset speed of -1 loses to any measured
	 * non-negative speed.
	 */
	private long downloadBytesPerSecond = UNSET_LONG;
	private long uploadBytesPerSecond = UNSET_LONG;
	private long latencyMs = UNSET_LONG;
	private long serverId = UNSET_LONG;
	private String serverHost;
	private String sponsorName;
	private String serverIp;
	/**
	 * Defaults to the moment of construction. The isBetter methods use it to break ties between
	 * equal speeds.
	 */
	private Date timestamp = new Date();
	/**
	 * Captured once at construction from the device default.
	 */
	private TimeZone timeZone = TimeZone.getDefault();
	private String internalIp;
	private String isp;
	private String externalIp;
	/**
	 * hasResultId compares this value against UNSET_LONG.
	 */
	private long resultId = UNSET_LONG;
	private boolean latencyComplete = false;
	private boolean downloadComplete = false;
	private boolean uploadComplete = false;
	private LocationSource status = LocationSource.Unknown;
	private Protocol protocol;
	/**
	 * Totals start at 0, while packetsSent and packetsReceived start at -1.
	 */
	private int totalPackets = 0;
	private int lostPackets = 0;
	private List<ThroughputSample2> downloadResults;
	private List<ThroughputSample2> uploadResults;
	/**
	 * An explicit count. When it is null, getDownloadBytes falls back to the last entry of
	 * downloadResults.
	 */
	private Long downloadBytes;
	private Long uploadBytes;
	private String networkName;
	private float latencyJitterMs = UNSET_FLOAT;
	private int packetsSent = -1;
	private int packetsReceived = -1;
	/**
	 * Used by the isBetter methods as the identity of a result. hasResultGuid treats both null and
	 * empty as missing.
	 */
	private String resultGuid;
	private List<DownloadSegment> downloadSegments;
	private List<DownloadSegment> uploadSegments;
	private IspInfo clientInfo;
	/**
	 * Backs the Wi-Fi getters and setters and the JSON form. loadPropertiesJson replaces the whole
	 * map, and the copy constructor gives the copy its own map.
	 */
	private Map<String, String> properties = new HashMap<String, String>();
	private Long sessionId;
	private boolean singleConnection;
	private boolean vpn;
	private String vpnCity;
	/**
	 * (double) UNSET_LONG makes both server coordinates default to -1.0. They are boxed, so a
	 * setter can also store null.
	 */
	private Double serverLatitude = (double)UNSET_LONG;
	private Double serverLongitude = (double)UNSET_LONG;

	private List<Double> jitterSamples;

	/**
	 * Each stats field holds an immutable TransferSample built by its four-number setter.
	 */
	private SpeedTestResult.TransferSample idlePingStats;
	private SpeedTestResult.TransferSample uploadStats;
	private SpeedTestResult.TransferSample downloadPingStats;

	private SpeedTestResult.Platform platform;
	private String notes;

	/**
	 * An immutable pair of a sample value and its time in milliseconds. Its constructor is
	 * private, so only the add methods of the outer class create instances.
	 */
	public static class TimedValue {
		private final float value;
		private final long timeMs;
		public long getTimeMs() {
			return timeMs;
		}
		public float getValue() {
			return value;
		}

		private TimedValue(float value, long timeMs) {
			this.value = value;
			this.timeMs = timeMs;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			TimedValue that = (TimedValue) o;

			// Float.compare treats two NaN values as equal and separates 0.0f from -0.0f, unlike
			// the == operator.
			if (Float.compare(that.value, value) != 0) return false;
			if (timeMs != that.timeMs) return false;
		  return true;
		}

		@Override
		public int hashCode() {
			// -0.0f != +0.0f is false, so both zeros hash to 0. equals still tells them apart,
			// which is allowed because unequal objects may share a hash.
			int result = (value != +0.0f ? Float.floatToIntBits(value) : 0);
			result = 31 * result + (int) (timeMs ^ (timeMs >>> 32));
		  return result;
		}
	}

	public static enum DeviceType2 {
		MOBILE,
		TABLET,
		WEB,
	}

	/**
	 * toString returns the lowercase server value, so Tcp prints as "tcp" while name() still gives
	 * "Tcp".
	 */
	public static enum Protocol {
		Http("http"),
		Tcp("tcp"),
		;
		
		Protocol(String serverValue) {
			mServerValue = serverValue;
		}

		private final String mServerValue;

		@Override
		public String toString() {
			return mServerValue;
		}
	}

	public static enum Platform {
		ANDROID,
		IOS,
		WEB,
	}

	/**
	 * An immutable record of first and last times, a byte count and a rate. Its constructor is
	 * private, so only setIdlePingStats, setDownloadPingStats and setUploadStats build instances.
	 */
	public static class TransferSample {
		private final long firstTime;
		private final long byteCount;
		private final long lastTime;
		private final float rate;

		public long getFirstTime() {
			return firstTime;
		}

		public float getRate() {
			return rate;
		}

		public long getLastTime() {
			return lastTime;
		}

		public long getByteCount() {
			return byteCount;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			TransferSample that = (TransferSample) o;

			if (firstTime != that.firstTime) return false;
			if (byteCount != that.byteCount) return false;
			if (lastTime != that.lastTime) return false;
			if (rate != that.rate) return false;
		  	return true;
		}

		@Override
		public int hashCode() {
			// The cast keeps only the low 32 bits of firstTime.
			int result = (int) firstTime;
			result = 31 * result + (int) (byteCount ^ (byteCount >>> 32));
			result = 31 * result + (int) (lastTime ^ (lastTime >>> 32));
			result = 31 * result + (Float.floatToIntBits(rate) ^ (Float.floatToIntBits(rate) >>> 32));
		  return result;
		}

		private TransferSample(long firstTime, long byteCount, long lastTime, float rate) {
			this.firstTime = firstTime;
			this.byteCount = byteCount;
			this.lastTime = lastTime;
			this.rate = rate;
		}
	}

	/**
	 * All fields take their declared defaults: unset sentinels, the current time and the default
	 * time zone.
	 */
	public SpeedTestResult() {
	}

	// Copy constructor
	public SpeedTestResult(SpeedTestResult that) {
		// Locking the source first keeps its fields from changing mid-copy. Holding this object's
		// lock while writing means later synchronized readers of the copy see every assignment.
		synchronized (that) {
			synchronized (this) {
				connectionType = that.connectionType;
				errorCode = that.errorCode;
				latitude = that.latitude;
				longitude = that.longitude;
				minRtt = that.minRtt;
				downloadBytesPerSecond = that.downloadBytesPerSecond;
				uploadBytesPerSecond = that.uploadBytesPerSecond;
				latencyMs = that.latencyMs;
				serverId = that.serverId;
				serverHost = that.serverHost;
				sponsorName = that.sponsorName;
				serverIp = that.serverIp;
				// Date is mutable, so the copy gets its own instance. Later changes to the
				// source's Date then do not show in the copy.
				timestamp = (that.timestamp == null ? null : new Date(that.timestamp.getTime()));
				timeZone = that.timeZone;
				internalIp = that.internalIp;
				isp = that.isp;
				externalIp = that.externalIp;
				resultId = that.resultId;
				latencyComplete = that.latencyComplete;
				downloadComplete = that.downloadComplete;
				uploadComplete = that.uploadComplete;
				status = that.status;
				protocol = that.protocol;
				totalPackets = that.totalPackets;
				lostPackets = that.lostPackets;
				downloadResults = ListCopier.copy(that.downloadResults);
				uploadResults = ListCopier.copy(that.uploadResults);
				downloadBytes = that.downloadBytes;
				uploadBytes = that.uploadBytes;
				networkName = that.networkName;
				latencyJitterMs = that.latencyJitterMs;
				packetsSent = that.packetsSent;
				packetsReceived = that.packetsReceived;
				resultGuid = that.resultGuid;
				downloadSegments = ListCopier.copy(that.downloadSegments);
				uploadSegments = ListCopier.copy(that.uploadSegments);
				clientInfo = that.clientInfo;
				// A fresh map, so a later putProperty on either result leaves the other unchanged.
				properties = new HashMap<String, String>(that.properties);
				sessionId = that.sessionId;
				// Entries are added to the copy's own final lists. The TimedValue entries are
				// immutable, so sharing them between the two results is harmless.
				throughputSamples.addAll(that.throughputSamples);
				pingSamples.addAll(that.pingSamples);
				singleConnection = that.singleConnection;
				vpn = that.vpn;
				vpnCity = that.vpnCity;
				serverLatitude = that.serverLatitude;
				serverLongitude = that.serverLongitude;
				jitterSamples = ListCopier.copy(that.jitterSamples);
				// TransferSample objects have only final fields, so sharing them between the two
				// results is harmless.
				idlePingStats = that.idlePingStats;
				uploadStats = that.uploadStats;
				downloadPingStats = that.downloadPingStats;
				deviceType = that.deviceType;
				deviceModel = that.deviceModel;
				platform = that.platform;
				notes = that.notes;
				postConnectionType = that.postConnectionType;
				networkType = that.networkType;
				networkSubtype = that.networkSubtype;
				locationAccuracy = that.locationAccuracy;
				preDeviceIpAddress = that.preDeviceIpAddress;
				postDeviceIpAddress = that.postDeviceIpAddress;
				suiteNotice = that.suiteNotice;
				dct = that.dct;
				displayProviderName = that.displayProviderName;
			}
		}
	}
	
	
	
	/**
	 * Returns the stored list itself rather than a copy, unlike getPingSamples and
	 * getThroughputSamples.
	 */
	public synchronized List<Double> getJitterSamples() {
		return jitterSamples;
	}

	public synchronized void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public synchronized double getLatitude() {
		return latitude;
	}

	public synchronized void setDeviceType(DeviceType2 deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Not synchronized, unlike most getters.
	 */
	public Long getSessionId() {
		return sessionId;
	}

	public synchronized void setDownloadBytesPerSecond(long downloadBytesPerSecond) {
		this.downloadBytesPerSecond = downloadBytesPerSecond;
	}

	public synchronized LocationSource getStatus() {
		return status;
	}

	public synchronized void setDownloadBytes(Long downloadBytes) {
		this.downloadBytes = downloadBytes;
	}

	public synchronized double getLongitude() {
		return longitude;
	}

	public synchronized void setDownloadComplete(boolean downloadComplete) {
		this.downloadComplete = downloadComplete;
	}

	public synchronized String getNotes() {
		return notes;
	}

	/**
	 * Each call replaces the previous sample with a new immutable one.
	 */
	public synchronized void setDownloadPingStats(long firstTime,  long byteCount, long lastTime, float rate) {
		this.downloadPingStats = new SpeedTestResult.TransferSample(firstTime, byteCount, lastTime, rate);
	}

	public synchronized int getPacketsReceived() {
		return packetsReceived;
	}

	/**
	 * Stores the caller's list reference. getDownloadBytes reads its last element when no explicit
	 * count is set.
	 */
	public synchronized void setDownloadResults(List<ThroughputSample2> downloadResults) {
		this.downloadResults = downloadResults;
	}

	public synchronized int getPacketsSent() {
		return packetsSent;
	}

	public synchronized void setDownloadSegments(List<DownloadSegment> downloadSegments) {
		this.downloadSegments = downloadSegments;
	}

	public synchronized Platform getPlatform() {
		return platform;
	}

	public synchronized void setResultGuid(String resultGuid) {
		this.resultGuid = resultGuid;
	}

	public synchronized String getIsp() {
		return isp;
	}

	public synchronized void setIdlePingStats(long firstTime, long byteCount, long lastTime, float rate) {
		this.idlePingStats = new SpeedTestResult.TransferSample(firstTime, byteCount, lastTime, rate);
	}

	public synchronized int getLostPackets() {
		return lostPackets;
	}

	public synchronized void setClientInfo(IspInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public synchronized String getInternalIp() {
		return internalIp;
	}

	public synchronized void setLatencyJitterMs(float latencyJitterMs) {
		this.latencyJitterMs = latencyJitterMs;
	}

	public synchronized int getTotalPackets() {
		return totalPackets;
	}

	public synchronized void setLatencyMs(long latencyMs) {
		this.latencyMs = latencyMs;
	}

	/**
	 * Serializes the current property map. If building the JSON object throws
	 * NullPointerException, the text of an empty object, "{}", is returned instead.
	 */
	public synchronized String getPropertiesJson() {
		try {
			return new JSONObject(properties).toString();
		} catch (NullPointerException e) {
			return new JSONObject().toString();
		}

	}

	public synchronized void setLatencyComplete(boolean latencyComplete) {
		this.latencyComplete = latencyComplete;
	}

	public synchronized String getExternalIp() {
		return externalIp;
	}

	public synchronized void setJitterSamples(List<Double> jitterSamples) {
		this.jitterSamples = jitterSamples;
	}

	public synchronized long getResultId() {
		return resultId;
	}

	public synchronized void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public synchronized long getServerId() {
		return serverId;
	}

	/**
	 * Package-private and unsynchronized, so only code in this package can assign the session.
	 */
	void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public synchronized Double getServerLatitude() {
		return serverLatitude;
	}

	public synchronized void setStatus(LocationSource status) {
		this.status = status;
	}

	public synchronized Double getServerLongitude() {
		return serverLongitude;
	}

	public synchronized void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public synchronized String getServerHost() {
		return serverHost;
	}

	public synchronized void setNotes(String notes) {
		this.notes = notes;
	}

	public synchronized String getServerIp() {
		return serverIp;
	}

	public synchronized void setPacketsReceived(int packetsReceived) {
		this.packetsReceived = packetsReceived;
	}

	public synchronized String getVpnCity() {
		return vpnCity;
	}

	public synchronized void setPacketsSent(int packetsSent) {
		this.packetsSent = packetsSent;
	}

	public synchronized String getSponsorName() {
		return sponsorName;
	}

	public synchronized void setPlatform(Platform platform) {
		this.platform = platform;
	}

	public synchronized String getNetworkName() {
		return networkName;
	}

	public synchronized void setIsp(String isp) {
		this.isp = isp;
	}

	public synchronized Protocol getProtocol() {
		return protocol;
	}

	public synchronized void setLostPackets(int lostPackets) {
		this.lostPackets = lostPackets;
	}

	public synchronized TimeZone getTimeZone() {
		return timeZone;
	}

	public synchronized void setInternalIp(String internalIp) {
		this.internalIp = internalIp;
	}

	/**
	 * Appends in call order. Nothing sorts the samples by time.
	 */
	public synchronized void addPingSample(float value, long timeMs) {
		this.pingSamples.add(new TimedValue(value, timeMs));
	}

	public synchronized long getUploadBytesPerSecond() {
		return uploadBytesPerSecond;
	}

	public synchronized void setTotalPackets(int totalPackets) {
		this.totalPackets = totalPackets;
	}

	/**
	 * A second put with the same key overwrites the earlier value.
	 */
	public synchronized void putProperty(String propertyName, String propertyValue) {
		this.properties.put(propertyName, propertyValue);
	}

	public synchronized Long getUploadBytes() {
		// An explicit upload byte count wins. Otherwise this falls back to the last upload sample's
		// received value, and returns null when both are absent. equals and hashCode call this
		// getter, so the fallback counts there too.
		return uploadBytes != null ? uploadBytes : lastValueOf(uploadResults);
	}

	public synchronized void setExternalIp(String externalIp) {
		this.externalIp = externalIp;
	}

	public synchronized void addThroughputSample(float value, long timeMs) {

		this.throughputSamples.add(new TimedValue(value, timeMs));

	}

	public synchronized boolean isUploadComplete() {
		return uploadComplete;
	}

	public synchronized void setResultId(long resultId) {
		this.resultId = resultId;
	}

	public synchronized TransferSample getUploadStats() {
		return uploadStats;
	}

	public synchronized void setServerId(long serverId) {
		this.serverId = serverId;
	}

	public synchronized float getMinRtt() {
		return minRtt;
	}

	/**
	 * A new list each call, so callers can change it without touching the stored samples.
	 */
	public synchronized List<TimedValue> getThroughputSamples() {
		return new ArrayList<TimedValue>(throughputSamples);
	}

	public synchronized void setServerLatitude(Double serverLatitude) {
		this.serverLatitude = serverLatitude;
	}
	public synchronized void setServerLongitude(Double serverLongitude) {
		this.serverLongitude = serverLongitude;
	}

	public synchronized List<ThroughputSample2> getUploadResults() {
		return uploadResults;
	}

	public synchronized NetworkType getConnectionType() {
		return connectionType;
	}

	public synchronized List<DownloadSegment> getUploadSegments() {
		return uploadSegments;
	}

	public synchronized void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}

	public synchronized int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns null when no "WifiBssid" property has been stored.
	 */
	public synchronized String getWifiBssid() {
		return getProperty("WifiBssid");
	}

	public synchronized void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	@Override
	public boolean equals(Object o) {
		// Every field declared from postConnectionType on takes no part in equals or hashCode,
		// although the copy constructor copies them.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SpeedTestResult that = (SpeedTestResult) o;

		if (getErrorCode() != that.getErrorCode()) return false;
		if (Double.compare(that.getLatitude(), getLatitude()) != 0) return false;
		if (Double.compare(that.getLongitude(), getLongitude()) != 0) return false;
		if (Float.compare(that.getMinRtt(), getMinRtt()) != 0) return false;
		if (getDownloadBytesPerSecond() != that.getDownloadBytesPerSecond()) return false;
		if (getUploadBytesPerSecond() != that.getUploadBytesPerSecond()) return false;
		if (getLatencyMs() != that.getLatencyMs()) return false;
		if (getServerId() != that.getServerId()) return false;
		if (getResultId() != that.getResultId()) return false;
		if (isLatencyComplete() != that.isLatencyComplete()) return false;
		if (isDownloadComplete() != that.isDownloadComplete()) return false;
		if (isUploadComplete() != that.isUploadComplete()) return false;
		if (isSingleConnection() != that.isSingleConnection()) return false;
		if (isVpn() != that.isVpn()) return false;
		if (getTotalPackets() != that.getTotalPackets()) return false;
		if (getLostPackets() != that.getLostPackets()) return false;
		if (Float.compare(that.getLatencyJitterMs(), getLatencyJitterMs()) != 0) return false;
		if (getPacketsSent() != that.getPacketsSent()) return false;
		if (getPacketsReceived() != that.getPacketsReceived()) return false;
		if (getConnectionType() != that.getConnectionType()) return false;
		if (getServerHost() != null ? !getServerHost().equals(that.getServerHost()) : that.getServerHost() != null) return false;
		if (getSponsorName() != null ? !getSponsorName().equals(that.getSponsorName()) : that.getSponsorName() != null) return false;
		if (getServerIp() != null ? !getServerIp().equals(that.getServerIp()) : that.getServerIp() != null) return false;
		if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) return false;
		if (getTimeZone() != null ? !getTimeZone().equals(that.getTimeZone()) : that.getTimeZone() != null) return false;
		if (getInternalIp() != null ? !getInternalIp().equals(that.getInternalIp()) : that.getInternalIp() != null) return false;
		if (getIsp() != null ? !getIsp().equals(that.getIsp()) : that.getIsp() != null) return false;
		if (getExternalIp() != null ? !getExternalIp().equals(that.getExternalIp()) : that.getExternalIp() != null) return false;
		if (getClientInfo() != null ? !getClientInfo().equals(that.getClientInfo()) : that.getClientInfo() != null) return false;
		if (getResultGuid() != null ? !getResultGuid().equals(that.getResultGuid()) : that.getResultGuid() != null) return false;
		if (getStatus() != that.getStatus()) return false;
		// The maps are compared entry by entry, and the other result's map is read directly rather
		// than under its lock.
		if (!properties.equals(that.properties)) return false;
		if (getProtocol() != that.getProtocol()) return false;
		if (getDeviceModel() != null ? !getDeviceModel().equals(that.getDeviceModel()) : that.getDeviceModel() != null) return false;
		if (getDeviceType() != that.getDeviceType()) return false;
		if (getDownloadResults() != null ? !getDownloadResults().equals(that.getDownloadResults()) : that.getDownloadResults() != null) return false;
		if (getUploadResults() != null ? !getUploadResults().equals(that.getUploadResults()) : that.getUploadResults() != null) return false;
		// Compares derived values. One result with downloadBytes null and another with
		// downloadBytes 500 are equal here if both have the same downloadResults ending in a
		// received value of 500.
		if (getDownloadBytes() != null ? !getDownloadBytes().equals(that.getDownloadBytes()) : that.getDownloadBytes() != null) return false;
		if (getUploadBytes() != null ? !getUploadBytes().equals(that.getUploadBytes()) : that.getUploadBytes() != null) return false;
		if (getDownloadSegments() != null ? !getDownloadSegments().equals(that.getDownloadSegments()) : that.getDownloadSegments() != null) return false;
		if (getUploadSegments() != null ? !getUploadSegments().equals(that.getUploadSegments()) : that.getUploadSegments() != null) return false;
		// Compares element by element in order, using TimedValue.equals.
		if (pingSamples != null ? !pingSamples.equals(that.pingSamples) : that.pingSamples != null) return false;
		if (throughputSamples != null ? !throughputSamples.equals(that.throughputSamples) : that.throughputSamples != null) return false;
		if (getVpnCity() != null ? !getVpnCity().equals(that.getVpnCity()) : that.getVpnCity() != null) return false;
		if (getServerLatitude() != null ? !getServerLatitude().equals(that.getServerLatitude()) : that.getServerLatitude() != null) return false;
		if (getServerLongitude() != null ? !getServerLongitude().equals(that.getServerLongitude()) : that.getServerLongitude() != null) return false;
		if (getJitterSamples() != null ? !getJitterSamples().equals(that.getJitterSamples()) : that.getJitterSamples() != null) return false;
		if (getIdlePingStats() != null ? !getIdlePingStats().equals(that.getIdlePingStats()) : that.getIdlePingStats() != null) return false;
		if (getDownloadPingStats() != null ? !getDownloadPingStats().equals(that.getDownloadPingStats()) : that.getDownloadPingStats() != null) return false;
		if (getUploadStats() != null ? !getUploadStats().equals(that.getUploadStats()) : that.getUploadStats() != null) return false;
		if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) return false;
		if (getNetworkName() != null ? !getNetworkName().equals(that.getNetworkName()) : that.getNetworkName() != null) return false;
		if (getPlatform() != null ? !getPlatform().equals(that.getPlatform()) : that.getPlatform() != null) return false;
		return getNotes() != null ? getNotes().equals(that.getNotes()) : that.getNotes() == null;
	}

	@Override
	public int hashCode() {
		// Folds the same getters that equals compares, each step multiplying by 31 so the order of
		// the fields matters.
		int result = (getConnectionType() != null ? getConnectionType().hashCode(): 0);
		result = 31 * result + getErrorCode();
		// Folds the 64-bit pattern of the double into an int by XOR-ing its high and low halves.
		long temp = Double.doubleToLongBits(getLatitude());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(getLongitude());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		// As in TimedValue, both zero values of minRtt hash to 0.
		result = 31 * result + (getMinRtt() != +0.0f ? Float.floatToIntBits(getMinRtt()) : 0);
		result = 31 * result + (int) (getDownloadBytesPerSecond() ^ (getDownloadBytesPerSecond() >>> 32));
		result = 31 * result + (int) (getUploadBytesPerSecond() ^ (getUploadBytesPerSecond() >>> 32));
		result = 31 * result + (int) (getLatencyMs() ^ (getLatencyMs() >>> 32));
		result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
		result = 31 * result + (getServerHost() != null ? getServerHost().hashCode() : 0);
		result = 31 * result + (getSponsorName() != null ? getSponsorName().hashCode() : 0);
		result = 31 * result + (getServerIp() != null ? getServerIp().hashCode() : 0);
		result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
		result = 31 * result + (getTimeZone() != null ? getTimeZone().hashCode() : 0);
		result = 31 * result + (getInternalIp() != null ? getInternalIp().hashCode() : 0);
		result = 31 * result + (getIsp() != null ? getIsp().hashCode() : 0);
		result = 31 * result + (getExternalIp() != null ? getExternalIp().hashCode() : 0);
		result = 31 * result + (getClientInfo() != null ? getClientInfo().hashCode() : 0);
		result = 31 * result + (int) (getResultId() ^ (getResultId() >>> 32));
		result = 31 * result + (isLatencyComplete() ? 1 : 0);
		result = 31 * result + (isDownloadComplete() ? 1 : 0);
		result = 31 * result + (isUploadComplete() ? 1 : 0);
		result = 31 * result + (getResultGuid() != null ? getResultGuid().hashCode() : 0);
		result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
		result = 31 * result + properties.hashCode();
		result = 31 * result + (getProtocol() != null ? getProtocol().hashCode() : 0);
		result = 31 * result + (getDeviceModel() != null ? getDeviceModel().hashCode() : 0);
		result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
		result = 31 * result + (getDownloadResults() != null ? getDownloadResults().hashCode() : 0);
		result = 31 * result + (getUploadResults() != null ? getUploadResults().hashCode() : 0);
		result = 31 * result + (getDownloadBytes() != null ? getDownloadBytes().hashCode() : 0);
		result = 31 * result + (getUploadBytes() != null ? getUploadBytes().hashCode() : 0);
		result = 31 * result + (getDownloadSegments() != null ? getDownloadSegments().hashCode() : 0);
		result = 31 * result + (getUploadSegments() != null ? getUploadSegments().hashCode() : 0);
		result = 31 * result + (pingSamples != null ? pingSamples.hashCode() : 0);
		result = 31 * result + (throughputSamples != null ? throughputSamples.hashCode() : 0);
		result = 31 * result + (isSingleConnection() ? 1 : 0);
		result = 31 * result + (isVpn() ? 1 : 0);
		result = 31 * result + (getVpnCity() != null ? getVpnCity().hashCode() : 0);
		result = 31 * result + (getServerLatitude() != null ? getServerLatitude().hashCode() : 0);
		result = 31 * result + (getServerLongitude() != null ? getServerLongitude().hashCode() : 0);
		result = 31 * result + (getJitterSamples() != null ? getJitterSamples().hashCode() : 0);
		result = 31 * result + (getIdlePingStats() != null ? getIdlePingStats().hashCode() : 0);
		result = 31 * result + (getDownloadPingStats() != null ? getDownloadPingStats().hashCode() : 0);
		result = 31 * result + (getUploadStats() != null ? getUploadStats().hashCode() : 0);
		result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
		result = 31 * result + getTotalPackets();
		result = 31 * result + getLostPackets();
		result = 31 * result + (getNetworkName() != null ? getNetworkName().hashCode() : 0);
		result = 31 * result + (getLatencyJitterMs() != +0.0f ? Float.floatToIntBits(getLatencyJitterMs()) : 0);
		result = 31 * result + getPacketsSent();
		result = 31 * result + getPacketsReceived();
		result = 31 * result + (getPlatform() != null ? getPlatform().hashCode() : 0);
		result = 31 * result + (getNotes() != null ? getNotes().hashCode() : 0);
	  	return result;
	}

	/**
	 * Copied by the copy constructor and compared by equals and hashCode, like the fields declared
	 * at the top.
	 */
	private DeviceType2 deviceType;
	

	
	public synchronized Date getTimestamp() {
		return timestamp;
	}

	public synchronized String getWifiRssi() {
		return getProperty("WifiRssi");
	}

	public synchronized void setSingleConnection(boolean singleConnection) {
		this.singleConnection = singleConnection;
	}

	public synchronized String getDeviceModel() {
		return deviceModel;
	}

	public synchronized String getWifiSsid() {
		return getProperty("WifiSsid");
	}

	public synchronized void setVpn(boolean vpn) {
		this.vpn = vpn;
	}

	public synchronized DeviceType2 getDeviceType() {
		return deviceType;
	}

	private String deviceModel;

	//Computed info
	public boolean hasResultGuid() {
		// Calls the synchronized getter once and tests that local value, so both checks see the
		// same string.
		String resultGuid = this.getResultGuid();
		return resultGuid != null && !resultGuid.isEmpty();
	}
	
	public synchronized void setVpnCity(String vpnCity) {
		this.vpnCity = vpnCity;
	}
	
	public synchronized long getDownloadBytesPerSecond() {
		return downloadBytesPerSecond;
	}
	
	public synchronized void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}


	/**
	 * An explicit download byte count wins. Otherwise this falls back to the last download sample's
	 * received value, and returns null when both are absent.
	 */
	public synchronized Long getDownloadBytes() {
		return downloadBytes != null ? downloadBytes
				: lastValueOf(downloadResults);
	}

	/**
	 * Short-circuits: once the download test succeeds, the upload test is not run. A null
	 * downloadBest only makes the download test false, so the upload test still decides.
	 */
	public boolean isBetterThan(SpeedTestResult downloadBest, SpeedTestResult uploadBest) {

		if (this.isBetterDownloadThan(downloadBest)
				|| this.isBetterUploadThan(uploadBest)) {
			return true;
		} else {
			return false;
		}
	}

	public synchronized void setNetworkName(String networkName) {
		this.networkName = networkName;
		
	}

	public synchronized boolean isDownloadComplete() {
		return downloadComplete;
	}

	/**
	 * A null oldResult gives false. Otherwise this is true when oldResult has no result guid,
	 * the guids match ignoring case, or this download is faster, with the timestamp breaking ties.
	 * Once oldResult has a guid, this result must have a non-null one.
	 */
	public boolean isBetterDownloadThan(SpeedTestResult oldResult) {

		if (oldResult != null) {

			// Example: old guid "a" at 100 bytes per second and this guid "b" at 120 give true
			// through the speed test. If old has no guid, true is returned before any speed is
			// compared.
			if ((!oldResult.hasResultGuid())
					|| this.hasSameResultGuid(oldResult)
					|| isFasterResult(oldResult.getDownloadBytesPerSecond(),
							this.getDownloadBytesPerSecond(), oldResult.getTimestamp(), this.getTimestamp())) {

				return true;
			}
		}

		return false;
	}

	public synchronized void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public synchronized TransferSample getDownloadPingStats() {
		return downloadPingStats;
	}

	public synchronized void setUploadBytesPerSecond(long uploadBytesPerSecond) {
		this.uploadBytesPerSecond = uploadBytesPerSecond;
	}

	public synchronized List<TimedValue> getPingSamples() {
		return new ArrayList<TimedValue>(pingSamples);
	}

	/**
	 * This follows the same rule as isBetterDownloadThan, but orders by upload speed instead of
	 * download speed.
	 */
	public boolean isBetterUploadThan(SpeedTestResult oldResult) {

			// The checks run in the same order as the download variant: missing old guid, then a
			// matching guid, then speed with the timestamp as tie-breaker.
			if (oldResult != null) {
				if ((!oldResult.hasResultGuid())
						|| this.hasSameResultGuid(oldResult)
						|| isFasterResult(oldResult.getUploadBytesPerSecond(),
								this.getUploadBytesPerSecond(), oldResult.getTimestamp(), this.getTimestamp())) {

					return true;

				}

			}
		
		return false;
		
	}

	public synchronized void setUploadBytes(Long uploadBytes) {
		this.uploadBytes = uploadBytes;
	}

	public synchronized List<ThroughputSample2> getDownloadResults() {
		return downloadResults;
	}

	/**
	 * Because resultId defaults to UNSET_LONG, a result never given an id reports false.
	 */
	public boolean hasResultId() {
		return this.getResultId() != UNSET_LONG;
	}

	public synchronized void setUploadComplete(boolean uploadComplete) {
		this.uploadComplete = uploadComplete;
	}

	public synchronized List<DownloadSegment> getDownloadSegments() {
		return downloadSegments;
	}


	public synchronized boolean isSingleConnection() {
		return singleConnection;
	}

	public synchronized void setUploadStats(long firstTime, long byteCount, long lastTime, float rate) {
		this.uploadStats = new SpeedTestResult.TransferSample(firstTime, byteCount, lastTime, rate);
	}
	
	/**
	 * Returns null both for an absent key and for a key stored with a null value.
	 */
	public synchronized String getProperty(String key) {
		return this.properties.get(key);
	}

	public synchronized boolean isVpn() {
		return vpn;
	}

	public synchronized void setUploadResults(List<ThroughputSample2> uploadResults) {		
		this.uploadResults = uploadResults;
	}

	public synchronized String getResultGuid() {
		return resultGuid;
	}

	public synchronized void setUploadSegments(List<DownloadSegment> uploadSegments) {
		this.uploadSegments = uploadSegments;		
	}

	public synchronized SpeedTestResult.TransferSample getIdlePingStats() {
		return idlePingStats;
	}

	public synchronized void setWifiBssid(String wifiBssid) {
		this.putProperty("WifiBssid", wifiBssid);
	}

	public synchronized IspInfo getClientInfo() {
		return clientInfo;
	}

	public synchronized void loadPropertiesJson(String propsJson) {
		// Values are kept in their string form.
		try {
			JSONObject reader = new JSONObject(propsJson);

			Map<String, String> newProps = new HashMap<String, String>();
			@SuppressWarnings("unchecked")
			Iterator<String> keys = reader.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// JSONObject.get returns JSONObject.NULL rather than a Java null for a JSON null
				// value, and its toString stores the text "null".
				Object val = reader.get(key);
				if (val == null) {
					continue;
				}
				newProps.put(key, val.toString());
			}

			// Replaces the whole map, so earlier keys are dropped, including the Wi-Fi properties.
			this.properties = newProps;
		} catch (JSONException e) {
			// On malformed input the text is logged with the exception, and the map is emptied
			// instead of keeping its old entries.
			Log.w("ContentValues", "Failed to load properties: " + propsJson, e);
			this.properties = new HashMap<String, String>();
		}
	}

	public synchronized void setWifiRssi(String wifiRssi) {
		this.putProperty("WifiRssi", wifiRssi);
	}

	/**
	 * Returns the ISP name from clientInfo, or null when no client info is set.
	 */
	public String getClientInfoId() {
		IspInfo isp = getClientInfo();
		if (isp == null) {
			return null;
		}
		return isp.getIspName();
	}

	public synchronized void setMinRtt(float minRttMs) {
		minRtt = minRttMs;
	}

	public synchronized void setWifiSsid(String wifiSsid) {
		this.putProperty("WifiSsid", wifiSsid);
	}

	public synchronized float getLatencyJitterMs() {
		return latencyJitterMs;
	}

	public synchronized void setConnectionType(NetworkType connectionType) {
		this.connectionType = connectionType;
	}

	public synchronized long getLatencyMs() {
		return latencyMs;
	}

	public synchronized void setErrorCode(int errorCode) {
		
		this.errorCode = errorCode;	
		
	}

	public synchronized boolean isLatencyComplete() {
		
		return latencyComplete;
		
	}

	/**
	 * Stores the caller's Date reference itself. Only the copy constructor makes its own Date.
	 */
	public synchronized void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	// What the upload report (server.TestResultReportBuilder) records on the result and reads back:
	// the connection type ints before (the result's connection type, as its NetworkType value) and
	// after the test, the network type and subtype, the accuracy of the fix, the device's addresses,
	// and the suite's notice, connection type and provider name.
	private int postConnectionType = -1;
	private int networkType = -1;
	private int networkSubtype = -1;
	/**
	 * Defaults to the shared float sentinel, -1.0f.
	 */
	private float locationAccuracy = UNSET_FLOAT;
	private String preDeviceIpAddress;
	private String postDeviceIpAddress;
	private String suiteNotice;
	private int dct = -1;
	private String displayProviderName;

	/**
	 * Reads the same connectionType field that getConnectionType returns, as the int from
	 * getValue.
	 */
	public synchronized int getPreConnectionType() { return connectionType.getValue(); }
	/**
	 * Replaces connectionType with the enum that NetworkType maps this int to, so
	 * getConnectionType sees the change.
	 */
	public synchronized void setPreConnectionType(int type) { connectionType = NetworkType.getTypeFromValue(type); }
	public synchronized int getPostConnectionType() { return postConnectionType; }
	public synchronized void setPostConnectionType(int type) { postConnectionType = type; }
	public synchronized int getNetworkType() { return networkType; }
	public synchronized void setNetworkType(int type) { networkType = type; }
	public synchronized int getNetworkSubtype() { return networkSubtype; }
	public synchronized void setNetworkSubtype(int subtype) { networkSubtype = subtype; }
	public synchronized float getLocationAccuracy() { return locationAccuracy; }
	public synchronized void setLocationAccuracy(float accuracy) { locationAccuracy = accuracy; }
	public synchronized String getPreDeviceIpAddress() { return preDeviceIpAddress; }
	public synchronized void setPreDeviceIpAddress(String address) { preDeviceIpAddress = address; }
	public synchronized String getPostDeviceIpAddress() { return postDeviceIpAddress; }
	public synchronized void setPostDeviceIpAddress(String address) { postDeviceIpAddress = address; }
	public synchronized String getSuiteNotice() { return suiteNotice; }
	public synchronized void setSuiteNotice(String notice) { suiteNotice = notice; }
	public synchronized int getDct() { return dct; }
	public synchronized void setDct(int value) { dct = value; }
	public synchronized String getDisplayProviderName() { return displayProviderName; }
	public synchronized void setDisplayProviderName(String name) { displayProviderName = name; }
}
