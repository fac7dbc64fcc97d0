/*
 * Converts a finished engine SpeedTestResult into the Amplify DataStore UnivSpeedTestResult model
 * through one builder chain, with private helpers doing unit and enum conversion. Nullable text
 * becomes an empty string, and numbers the model keeps as text are stringified. Absent per-phase
 * latency samples become -1, a missing timestamp becomes the current time, and a missing guid
 * becomes a fresh random UUID. Speeds arrive as bytes per second and are stored as kilobits per
 * second.
 */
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

const val INVALID_ROW_GUID = "00000000-0000-0000-0000-000000000000"

/**
 * The defaults describe a phone, user "0" and an empty device id for callers that know none of
 * them; the stored guid differs from resultGuid only when resultGuid was null or empty.
 */
fun SpeedTestResult.toUnivSpeedTestResult(
    isTablet: Boolean = false,
    userId: String = "0",
    deviceId: String = ""
): UnivSpeedTestResult {
    // Latency is narrowed with toInt, and each of the three per-phase sample sets fills four
    // fields through the readers below.
    return UnivSpeedTestResult.builder()
        .date(Temporal.Timestamp(timestamp ?: Date()))
        .resultId(resultId.toString())
        .guid(getNonEmptyGuid(resultGuid))
        .downloadKbps(convertBytesToKiloBits(downloadBytesPerSecond).toString())
        .uploadKbps(convertBytesToKiloBits(uploadBytesPerSecond).toString())
        .connectionType(connectionType.toConnectionType())
        .ispName(clientInfoId ?: "")
        .serverName(serverHost ?: "")
        .connectionMode(getConnectionMode(isSingleConnection))
        .externalIp(externalIp ?: "")
        .userId(userId)
        .platform(PlatformType.android)
        .device(getDeviceType(isTablet))
        .deviceId(deviceId)
        .pingMs(latencyMs.toInt())
        .jitterMs(latencyJitterMs.toDouble())
        .idlePingMs(getIqmValue(idlePingStats))
        .idleJitterMs(getJitterValue(idlePingStats))
        .idleMinPingMs(getMinValue(idlePingStats))
        .idleMaxPingMs(getMaxValue(idlePingStats))
        .downloadPingMs(getIqmValue(downloadPingStats))
        .downloadJitterMs(getJitterValue(downloadPingStats))
        .downloadMinPingMs(getMinValue(downloadPingStats))
        .downloadMaxPingMs(getMaxValue(downloadPingStats))
        .uploadPingMs(getIqmValue(uploadStats))
        .uploadJitterMs(getJitterValue(uploadStats))
        .uploadMinPingMs(getMinValue(uploadStats))
        .uploadMaxPingMs(getMaxValue(uploadStats))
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
        .downloadGraphPoints(getGraphPoints(this.pingSamples))
        .uploadGraphPoints(getGraphPoints(this.throughputSamples))
        .notes(notes ?: "")
        .build()
}

private fun getGraphPoints(downloadReadings: List<SpeedTestResult.TimedValue>): List<GraphSample> {
    return downloadReadings.map { progressReading ->
        GraphSample.builder()
            .speed(progressReading.timeMs.toString())
            .progress(progressReading.value.toDouble())
            .build()
    }
}

/**
 * Divides before multiplying, so anything below a whole 1000 is dropped: 125000 gives 125 * 8 =
 * 1000, and 1999 gives 8. Zero and negative values, such as a -1 marker, pass through unchanged.
 */
private fun convertBytesToKiloBits(value: Long): Long {
    if (value <= 0) {
        return value
    }
    return (value / 1000) * 8
}

private fun getConnectionMode(isSingleConnectionTest: Boolean): ConnectionMode {
    return if (isSingleConnectionTest) {
        ConnectionMode.single
    } else {
        ConnectionMode.multi
    }
}

private fun getDeviceType(isTablet: Boolean): DeviceType {
    return if (isTablet) {
        DeviceType.tablet
    } else {
        DeviceType.mobile
    }
}

/**
 * This reader and the next three return -1 when the phase sample is null, the same marker the
 * reverse conversion uses for missing values.
 */
private fun getIqmValue(latencyDetail: SpeedTestResult.TransferSample?): Int {
    return latencyDetail?.firstTime?.toInt() ?: -1
}

private fun getJitterValue(latencyDetail: SpeedTestResult.TransferSample?): Double {
    return latencyDetail?.rate?.toDouble() ?: -1.0
}

private fun getMinValue(latencyDetail: SpeedTestResult.TransferSample?): Int {
    return latencyDetail?.byteCount?.toInt() ?: -1
}

private fun getMaxValue(latencyDetail: SpeedTestResult.TransferSample?): Int {
    return latencyDetail?.lastTime?.toInt() ?: -1
}

/**
 * Only null and empty values are replaced, so a whitespace guid is kept. Each call with an empty
 * guid yields a different UUID, so repeated conversions of the same result do not share a guid.
 */
private fun getNonEmptyGuid(guid: String?): String {
    return if (guid.isNullOrEmpty()) {
        UUID.randomUUID().toString()
    } else {
        guid
    }
}
