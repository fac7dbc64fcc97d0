package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.ConnectionMode
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.PlatformType
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.speedtestengine.TestResult
import java.util.Date
import java.util.UUID

const val INVALID_ROW_GUID = "00000000-0000-0000-0000-000000000000"

/**
 * Null strings become "", and a null date becomes the current time. Missing latency details become
 * -1 (see getIqmValue). userId defaults to "0" when not supplied.
 */
fun TestResult.toUnivSpeedTestResult(
    isTablet: Boolean = false,
    userId: String = "0",
    deviceId: String = ""
): UnivSpeedTestResult {
    return UnivSpeedTestResult.builder()
        .date(Temporal.Timestamp(date ?: Date()))
        .resultId(resultId.toString())
        .guid(getNonEmptyGuid(guid))
        .downloadKbps(convertBytesToKiloBits(download).toString())
        .uploadKbps(convertBytesToKiloBits(upload).toString())
        .connectionType(connectionType.toUniversalConnectionType())
        .ispName(ispName ?: "")
        .serverName(serverName ?: "")
        .connectionMode(getConnectionMode(isSingleConnectionTest))
        .externalIp(publicIp ?: "")
        .userId(userId)
        .platform(PlatformType.android)
        .device(getDeviceType(isTablet))
        .deviceId(deviceId)
        .pingMs(latency.toInt())
        .jitterMs(jitter.toDouble())
        .idlePingMs(getIqmValue(idlePing))
        .idleJitterMs(getJitterValue(idlePing))
        .idleMinPingMs(getMinValue(idlePing))
        .idleMaxPingMs(getMaxValue(idlePing))
        .downloadPingMs(getIqmValue(downloadPing))
        .downloadJitterMs(getJitterValue(downloadPing))
        .downloadMinPingMs(getMinValue(downloadPing))
        .downloadMaxPingMs(getMaxValue(downloadPing))
        .uploadPingMs(getIqmValue(uploadPing))
        .uploadJitterMs(getJitterValue(uploadPing))
        .uploadMinPingMs(getMinValue(uploadPing))
        .uploadMaxPingMs(getMaxValue(uploadPing))
        .packetSent(packetLossSent)
        .packetReceived(packetLossReceived)
        .downloadBytes(downloadBytes?.toString() ?: "")
        .uploadBytes(uploadBytes?.toString() ?: "")
        .isVpn(isSpeedtestVpn)
        .vpnServerCity(speedtestVpnCity ?: "")
        .serverLatitude(serverLatitude?.toString() ?: "")
        .serverLongitude(serverLongitude?.toString() ?: "")
        .sponsorName(sponsor ?: "")
        .internalIp(preDeviceIp ?: "")
        .ssid(wifiSsid ?: "")
        .userLatitude(latitude.toString())
        .userLongitude(longitude.toString())
        .deviceModel(Build.MODEL)
        .downloadGraphPoints(getGraphPoints(this.downloadReadings))
        .uploadGraphPoints(getGraphPoints(this.uploadReadings))
        .notes(notes ?: "")
        .build()
}

/**
 * Used for both download and upload readings, giving one GraphSample per reading in the same
 * order.
 */
private fun getGraphPoints(downloadReadings: List<TestResult.ProgressReading>): List<GraphSample> {
    return downloadReadings.map { progressReading ->
        GraphSample.builder()
            .speed(progressReading.bps.toString())
            .progress(progressReading.progress.toDouble())
            .build()
    }
}

/**
 * Divides before multiplying, so the remainder under 1000 is dropped: 12345 becomes 12 * 8 = 96.
 * Zero and negative values such as -1 pass through unchanged.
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
 * Yields -1 when the detail or its field is null. toInt truncates any larger value.
 */
private fun getIqmValue(latencyDetail: TestResult.LatencyDetail?): Int {
    return latencyDetail?.iqm?.toInt() ?: -1
}

private fun getJitterValue(latencyDetail: TestResult.LatencyDetail?): Double {
    return latencyDetail?.jitter ?: -1.0
}

private fun getMinValue(latencyDetail: TestResult.LatencyDetail?): Int {
    return latencyDetail?.min?.toInt() ?: -1
}

private fun getMaxValue(latencyDetail: TestResult.LatencyDetail?): Int {
    return latencyDetail?.max?.toInt() ?: -1
}

/**
 * A null or empty guid gets a fresh random UUID, so converting the same such result twice gives
 * two different guids.
 */
private fun getNonEmptyGuid(guid: String?): String {
    return if (guid.isNullOrEmpty()) {
        UUID.randomUUID().toString()
    } else {
        guid
    }
}
