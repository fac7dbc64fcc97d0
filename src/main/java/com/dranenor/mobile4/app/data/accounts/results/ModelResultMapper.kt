/*
 * Turns a stored UnivSpeedTestResult record back into the engine's SpeedTestResult, and turns
 * stored graph samples into detail-screen packet stats. Numbers that the record keeps as strings
 * are parsed, and when a field is missing or cannot be parsed it becomes -1 (or -1f or -1.0),
 * while missing text becomes "". Speeds go from kbps back to bytes per second, and the stored
 * timestamp goes from seconds to milliseconds. ResultModelMapper does the reverse conversion, so
 * the two files must stay in step field by field.
 */
@file:JvmName("ModelResultMapper")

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

// Converts a speed in kbps back to bytes per second.
private fun Long.toRawSpeed(): Long {
    // Zero and negative values come back unchanged, so the -1 sentinel stays -1. Otherwise kbps
    // times 1000, divided by 8: for example, 8000 kbps gives 1,000,000 bytes per second.
    return if (this > 0) ((this * 1000) / 8) else this
}

/**
 * If progress is null the result uses -1f, and if speed is null or not a valid Long it uses -1L.
 */
fun GraphSample.toSampleReading(): ResultDetailItem.PacketStats {
    return ResultDetailItem.PacketStats.create(
        progress?.toFloat() ?: -1f,
        speed?.toLongOrNull() ?: -1L
    )
}

/**
 * There is no else branch, so adding a PlatformType constant will stop this from compiling until a
 * mapping is added here.
 */
private fun PlatformType.toEnginePlatform(): SpeedTestResult.Platform =
    when (this) {
        PlatformType.android -> SpeedTestResult.Platform.ANDROID
        PlatformType.ios -> SpeedTestResult.Platform.IOS
        PlatformType.web -> SpeedTestResult.Platform.WEB
    }

/**
 * Fills a new SpeedTestResult through its setters. The idle, download and upload setters each take
 * ping, min ping, max ping and jitter, in that order.
 */
fun UnivSpeedTestResult.toEngineResult(): SpeedTestResult {
    return SpeedTestResult().apply {
        // Seconds become milliseconds, so 90 s becomes 90,000 ms, and anything below one second is
        // lost.
        timestamp = Date(date.secondsSinceEpoch * 1000)
        resultId = this@toEngineResult.resultId?.toLongOrNull() ?: -1
        // EMPTY_GUID comes from ResultModelMapper in the same package.
        resultGuid = guid ?: EMPTY_GUID
        downloadBytesPerSecond = (downloadKbps?.toLongOrNull() ?: -1L).toRawSpeed()
        uploadBytesPerSecond = (uploadKbps?.toLongOrNull() ?: -1L).toRawSpeed()
        // Unknown is used only when the stored connectionType is null.
        connectionType = this@toEngineResult.connectionType?.toNetworkType() ?: NetworkType.Unknown
        clientInfo = IspInfo.of(ispName ?: "")
        serverHost = this@toEngineResult.serverName
        // Any mode other than single, including a missing one, gives false.
        isSingleConnection = (connectionMode == ConnectionMode.single)
        externalIp = this@toEngineResult.externalIp
        latencyMs = pingMs?.toLong() ?: -1
        latencyJitterMs = jitterMs?.toFloat() ?: -1f
        // Idle latency: ping, min ping, max ping, jitter
        setIdlePingStats(
            idlePingMs?.toLong() ?: -1,
            idleMinPingMs?.toLong() ?: -1,
            idleMaxPingMs?.toLong() ?: -1,
            idleJitterMs?.toFloat() ?: -1f
        )
        setDownloadPingStats(
            downloadPingMs?.toLong() ?: -1,
            downloadMinPingMs?.toLong() ?: -1,
            downloadMaxPingMs?.toLong() ?: -1,
            downloadJitterMs?.toFloat() ?: -1f
        )
        setUploadStats(
            uploadPingMs?.toLong() ?: -1,
            uploadMinPingMs?.toLong() ?: -1,
            uploadMaxPingMs?.toLong() ?: -1,
            uploadJitterMs?.toFloat() ?: -1f
        )
        // Missing packet counts become -1, the same sentinel as the latency fields.
        packetsSent = packetSent ?: -1
        packetsReceived = packetReceived ?: -1
        downloadBytes = this@toEngineResult.downloadBytes?.toLongOrNull() ?: -1
        uploadBytes = this@toEngineResult.uploadBytes?.toLongOrNull() ?: -1
        isVpn = this@toEngineResult.isVpn ?: false
        vpnCity = vpnServerCity ?: ""
        serverLatitude = this@toEngineResult.serverLatitude?.toDoubleOrNull() ?: -1.0
        serverLongitude = this@toEngineResult.serverLongitude?.toDoubleOrNull() ?: -1.0
        sponsorName = this@toEngineResult.sponsorName ?: ""
        internalIp = this@toEngineResult.internalIp ?: ""
        wifiSsid = ssid ?: ""
        latitude = userLatitude?.toDoubleOrNull() ?: -1.0
        longitude = userLongitude?.toDoubleOrNull() ?: -1.0
        deviceModel = this@toEngineResult.deviceModel ?: ""
        // device and platform are converted with no null fallback, unlike the optional fields
        // above.
        deviceType = device.toEngineDeviceType()
        platform = this@toEngineResult.platform.toEnginePlatform()
        notes = this@toEngineResult.notes
    }
}

/**
 * As with platforms, there is no else branch, so a new DeviceType constant needs a case here
 * before this compiles.
 */
private fun DeviceType.toEngineDeviceType(): SpeedTestResult.DeviceType2 =
    when (this) {
        DeviceType.mobile -> SpeedTestResult.DeviceType2.MOBILE
        DeviceType.tablet -> SpeedTestResult.DeviceType2.TABLET
        DeviceType.web -> SpeedTestResult.DeviceType2.WEB
    }
