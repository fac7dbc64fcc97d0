/*
 * Turns a stored UnivSpeedTestResult back into an engine SpeedTestResult, reversing
 * toUnivSpeedTestResult, and converts stored graph samples into detail-screen points. Text fields
 * are parsed leniently: null or unparsable numbers become -1, -1L or -1.0, and missing strings
 * become empty. Speeds go from kilobits per second back to bytes per second. Stored enums are
 * mapped one-to-one onto the engine's device and platform enums.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.datastore.generated.model.ConnectionMode
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.PlatformType
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.reporting.IspInfo
import java.util.Date

fun UnivSpeedTestResult.toTestResult(): SpeedTestResult {
    return SpeedTestResult().apply {
        // The stored timestamp holds whole seconds, so the resulting millisecond Date has no
        // sub-second part.
        this.timestamp = Date(this@toTestResult.date.secondsSinceEpoch * 1000)
        resultId = this@toTestResult.resultId?.toLongOrNull() ?: -1L
        resultGuid = this@toTestResult.guid ?: INVALID_ROW_GUID
        downloadBytesPerSecond = convertKiloBitsToBytes(this@toTestResult.downloadKbps?.toLongOrNull() ?: -1L)
        uploadBytesPerSecond = convertKiloBitsToBytes(this@toTestResult.uploadKbps?.toLongOrNull() ?: -1L)
        connectionType = this@toTestResult.connectionType?.toNetworkType() ?: NetworkType.Unknown
        clientInfo = IspInfo.of(this@toTestResult.ispName ?: "")
        serverHost = this@toTestResult.serverName
        // Only an explicit single mode yields true; multi or a null mode is read as a
        // multi-connection test.
        this.isSingleConnection = this@toTestResult.connectionMode == ConnectionMode.single
        externalIp = this@toTestResult.externalIp
        latencyMs = this@toTestResult.pingMs?.toLong() ?: -1L
        latencyJitterMs = this@toTestResult.jitterMs?.toFloat() ?: -1.0f
        // The arguments are given as ping, min, max, jitter, which differs from the field order
        // used when the model is built.
        setIdlePingStats(
            this@toTestResult.idlePingMs?.toLong() ?: -1L,
            this@toTestResult.idleMinPingMs?.toLong() ?: -1L,
            this@toTestResult.idleMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.idleJitterMs?.toFloat() ?: -1.0f,
        )
        setDownloadPingStats(
            this@toTestResult.downloadPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadMinPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadJitterMs?.toFloat() ?: -1.0f,
        )
        setUploadStats(
            this@toTestResult.uploadPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadMinPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadJitterMs?.toFloat() ?: -1.0f,
        )
        // Packet counts are already numbers in the model, so only null needs the -1 default.
        packetsSent = this@toTestResult.packetSent ?: -1
        packetsReceived = this@toTestResult.packetReceived ?: -1
        downloadBytes = this@toTestResult.downloadBytes?.toLongOrNull() ?: -1L
        uploadBytes = this@toTestResult.uploadBytes?.toLongOrNull() ?: -1L
        isVpn = this@toTestResult.isVpn ?: false
        vpnCity = this@toTestResult.vpnServerCity ?: ""
        serverLatitude = this@toTestResult.serverLatitude?.toDoubleOrNull() ?: -1.0
        serverLongitude = this@toTestResult.serverLongitude?.toDoubleOrNull() ?: -1.0
        sponsorName = this@toTestResult.sponsorName ?: ""
        internalIp = this@toTestResult.internalIp ?: ""
        wifiSsid = this@toTestResult.ssid ?: ""
        latitude = this@toTestResult.userLatitude?.toDoubleOrNull() ?: -1.0
        longitude = this@toTestResult.userLongitude?.toDoubleOrNull() ?: -1.0
        deviceModel = this@toTestResult.deviceModel ?: ""
        deviceType = this@toTestResult.device.toTestResultDeviceType()
        platform = this@toTestResult.platform.toPlatform()
        notes = this@toTestResult.notes
    }
}

/**
 * Passes progress as a Float and speed parsed from text as a Long, each -1 when absent; a speed
 * that is not a whole number also becomes -1L.
 */
fun GraphSample.toGraphDataPoint(): ResultDetailItem.PacketStats {
    return ResultDetailItem.PacketStats.create(
        progress?.toFloat() ?: -1.0f,
        speed?.toLongOrNull() ?: -1L,
    )
}

/**
 * Inverse of the kilobit conversion, with multiplication first: 1000 kbps gives 1000000 / 8 =
 * 125000 bytes per second. The forward step truncates, so 1999 B/s stored as 8 kbps comes back as
 * 1000. Non-positive values, including the -1 default, are returned unchanged.
 */
private fun convertKiloBitsToBytes(value: Long): Long {
    if (value <= 0) {
        return value
    }
    return (value * 1000) / 8
}

/**
 * The when over the enum is exhaustive, so a new DeviceType value in the generated model stops
 * compilation until it is mapped here; the same holds for PlatformType below.
 */
private fun DeviceType.toTestResultDeviceType(): SpeedTestResult.DeviceType2 {
    return when (this) {
        DeviceType.mobile -> SpeedTestResult.DeviceType2.MOBILE
        DeviceType.tablet -> SpeedTestResult.DeviceType2.TABLET
        DeviceType.web -> SpeedTestResult.DeviceType2.WEB
    }
}

private fun PlatformType.toPlatform(): SpeedTestResult.Platform {
    return when (this) {
        PlatformType.android -> SpeedTestResult.Platform.ANDROID
        PlatformType.ios -> SpeedTestResult.Platform.IOS
        PlatformType.web -> SpeedTestResult.Platform.WEB
    }
}
