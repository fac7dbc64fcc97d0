/*
 * Builds a UnivSpeedTestResult record, ready for the datastore, from a finished engine
 * SpeedTestResult. Byte rates become kbps strings, each latency phase's TransferSample is spread
 * into ping, jitter, min and max fields, and timed values become GraphSample lists. Platform is
 * always set to android, and the device model is always taken from Build.MODEL. Missing engine
 * values become "" or -1, which ModelResultMapper reads back as missing.
 */
@file:JvmName("ResultModelMapper")

package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.ConnectionMode
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.PlatformType
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.speedtestengine.SpeedTestResult
import java.util.Date
import java.util.UUID

/**
 * ModelResultMapper uses this as the guid when a stored record has none.
 */
const val EMPTY_GUID = "00000000-0000-0000-0000-000000000000"

// Converts a raw speed in bytes per second to kbps.
private fun Long.toKbps(): Long =
    if (this > 0) ((this / 1000) * 8) else this

/**
 * true maps to single; false maps to multi.
 */
private fun Boolean.connectionModeOf(): ConnectionMode =
    if (this) ConnectionMode.single else ConnectionMode.multi

/**
 * Only tablet or mobile can come out of this, never web.
 */
private fun Boolean.deviceTypeOf(): DeviceType =
    if (this) DeviceType.tablet else DeviceType.mobile

/**
 * Each TimedValue's timeMs is written as a string into speed, and its value is written into
 * progress.
 */
private fun List<SpeedTestResult.TimedValue>.toGraphSamples(): List<GraphSample> =
    map {
        GraphSample.builder()
            .speed(it.timeMs.toString())
            .progress(it.value.toDouble())
            .build()
    }

/**
 * The four helpers below read firstTime as the ping, rate as the jitter, lastTime as the max and
 * byteCount as the min. A null sample gives -1 (or -1.0) for every field.
 */
private fun SpeedTestResult.TransferSample?.toPingMs(): Int =
    this?.firstTime?.toInt() ?: -1

private fun SpeedTestResult.TransferSample?.toJitterMs(): Double =
    this?.rate?.toDouble() ?: -1.0

private fun SpeedTestResult.TransferSample?.toMaxPingMs(): Int =
    this?.lastTime?.toInt() ?: -1

private fun SpeedTestResult.TransferSample?.toMinPingMs(): Int =
    this?.byteCount?.toInt() ?: -1

/**
 * A null or empty guid is replaced with a new random UUID, so two calls with a null guid give two
 * different guids.
 */
private fun String?.ensureGuid(): String =
    if (!isNullOrEmpty()) this else UUID.randomUUID().toString()

/**
 * If timestamp is null, the current time is used. Speeds are divided by 1000 before multiplying by
 * 8, so 1,234,567 B/s gives 9872 kbps, which reads back as 1,234,000 B/s. The download graph comes
 * from pingSamples and the upload graph from throughputSamples.
 */
fun SpeedTestResult.toSpeedTestResult(
    isTablet: Boolean = false,
    userId: String = "0",
    deviceId: String = "",
): UnivSpeedTestResult = UnivSpeedTestResult.builder()
    .date(Temporal.Timestamp(timestamp ?: Date()))
    .resultId(resultId.toString())
    .guid(resultGuid.ensureGuid())
    .downloadKbps(downloadBytesPerSecond.toKbps().toString())
    .uploadKbps(uploadBytesPerSecond.toKbps().toString())
    .connectionType(connectionType.toConnectionType())
    .ispName(clientInfoId ?: "")
    .serverName(serverHost ?: "")
    .connectionMode(isSingleConnection.connectionModeOf())
    .externalIp(externalIp ?: "")
    .userId(userId)
    .platform(PlatformType.android)
    .device(isTablet.deviceTypeOf())
    .deviceId(deviceId)
    .pingMs(latencyMs.toInt())
    .jitterMs(latencyJitterMs.toDouble())
    .idlePingMs(idlePingStats.toPingMs())
    .idleJitterMs(idlePingStats.toJitterMs())
    .idleMinPingMs(idlePingStats.toMinPingMs())
    .idleMaxPingMs(idlePingStats.toMaxPingMs())
    .downloadPingMs(downloadPingStats.toPingMs())
    .downloadJitterMs(downloadPingStats.toJitterMs())
    .downloadMinPingMs(downloadPingStats.toMinPingMs())
    .downloadMaxPingMs(downloadPingStats.toMaxPingMs())
    .uploadPingMs(uploadStats.toPingMs())
    .uploadJitterMs(uploadStats.toJitterMs())
    .uploadMinPingMs(uploadStats.toMinPingMs())
    .uploadMaxPingMs(uploadStats.toMaxPingMs())
    .packetSent(packetsSent)
    .packetReceived(packetsReceived)
    .downloadBytes(downloadBytes?.toString() ?: "")
    .uploadBytes(uploadBytes?.toString() ?: "")
    .isVpn(isVpn)
    .vpnServerCity(vpnCity ?: "")
    .serverLatitude(serverLatitude?.toString() ?: "")
    .serverLongitude(serverLongitude?.toString() ?: "")
    .sponsorName(sponsorName ?: "")
    .internalIp(internalIp ?: "")
    .ssid(wifiSsid ?: "")
    .userLatitude(latitude.toString())
    .userLongitude(longitude.toString())
    .deviceModel(Build.MODEL)
    .downloadGraphPoints(pingSamples.toGraphSamples())
    .uploadGraphPoints(throughputSamples.toGraphSamples())
    .notes(notes ?: "")
    .build()
