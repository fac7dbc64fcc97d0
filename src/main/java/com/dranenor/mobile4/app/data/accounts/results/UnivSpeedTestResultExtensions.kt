package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.datastore.generated.model.ConnectionMode
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.PlatformType
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailViewItem
import com.dranenor.speedtestengine.ConnectionType
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.reporting.IspInfo
import java.util.Date

/**
 * Absent or unparseable fields fall back to -1 (numbers), "" (most strings) or Unknown/false.
 * These match the -1 written by toUnivSpeedTestResult. serverName, publicIp and notes stay
 * nullable.
 */
fun UnivSpeedTestResult.toTestResult(): TestResult {
    return TestResult().apply {
        // The timestamp carries whole seconds, so milliseconds come back as a multiple of 1000.
        this.date = Date(this@toTestResult.date.secondsSinceEpoch * 1000)
        // A non-numeric id string gives -1 rather than throwing.
        resultId = this@toTestResult.resultId?.toLongOrNull() ?: -1L
        // A missing guid maps to INVALID_ROW_GUID instead of a new one, unlike the forward
        // conversion.
        guid = this@toTestResult.guid ?: INVALID_ROW_GUID
        // The -1 fallback survives convertKiloBitsToBytes unchanged because non-positive values
        // pass through.
        download = convertKiloBitsToBytes(this@toTestResult.downloadKbps?.toLongOrNull() ?: -1L)
        upload = convertKiloBitsToBytes(this@toTestResult.uploadKbps?.toLongOrNull() ?: -1L)
        connectionType = this@toTestResult.connectionType?.toConnectionType() ?: ConnectionType.Unknown
        ispInfo = IspInfo.create(this@toTestResult.ispName ?: "")
        serverName = this@toTestResult.serverName
        // A null mode counts as multi-connection.
        this.isSingleConnectionTest = this@toTestResult.connectionMode == ConnectionMode.single
        publicIp = this@toTestResult.externalIp
        latency = this@toTestResult.pingMs?.toLong() ?: -1L
        jitter = this@toTestResult.jitterMs?.toFloat() ?: -1.0f
        setIdlePing(
            this@toTestResult.idlePingMs?.toLong() ?: -1L,
            this@toTestResult.idleMinPingMs?.toLong() ?: -1L,
            this@toTestResult.idleMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.idleJitterMs?.toFloat() ?: -1.0f,
        )
        setDownloadPing(
            this@toTestResult.downloadPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadMinPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.downloadJitterMs?.toFloat() ?: -1.0f,
        )
        setUploadPing(
            this@toTestResult.uploadPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadMinPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadMaxPingMs?.toLong() ?: -1L,
            this@toTestResult.uploadJitterMs?.toFloat() ?: -1.0f,
        )
        packetLossSent = this@toTestResult.packetSent?.toInt() ?: -1
        packetLossReceived = this@toTestResult.packetReceived?.toInt() ?: -1
        downloadBytes = this@toTestResult.downloadBytes?.toLongOrNull() ?: -1L
        uploadBytes = this@toTestResult.uploadBytes?.toLongOrNull() ?: -1L
        isSpeedtestVpn = this@toTestResult.isVpn ?: false
        speedtestVpnCity = this@toTestResult.vpnServerCity ?: ""
        serverLatitude = this@toTestResult.serverLatitude?.toDoubleOrNull() ?: -1.0
        serverLongitude = this@toTestResult.serverLongitude?.toDoubleOrNull() ?: -1.0
        sponsor = this@toTestResult.sponsorName ?: ""
        preDeviceIp = this@toTestResult.internalIp ?: ""
        wifiSsid = this@toTestResult.ssid ?: ""
        latitude = this@toTestResult.userLatitude?.toDoubleOrNull() ?: -1.0
        longitude = this@toTestResult.userLongitude?.toDoubleOrNull() ?: -1.0
        deviceModel = this@toTestResult.deviceModel ?: ""
        // These when expressions have no else branch, so a new generated enum constant must get a
        // branch here.
        deviceType = this@toTestResult.device.toTestResultDeviceType()
        platform = this@toTestResult.platform.toPlatform()
        notes = this@toTestResult.notes
    }
}

/**
 * A missing progress becomes -1f, and a missing or non-numeric speed becomes -1.
 */
fun GraphSample.toGraphDataPoint(): ResultDetailViewItem.GraphDataPoint {
    return ResultDetailViewItem.GraphDataPoint.create(
        progress?.toFloat() ?: -1.0f,
        speed?.toLongOrNull() ?: -1L,
    )
}

/**
 * Multiplies before dividing: 96 becomes 96000 / 8 = 12000. This is not the 12345 bytes that
 * produced 96, because the forward conversion is lossy.
 */
private fun convertKiloBitsToBytes(value: Long): Long {
    if (value <= 0) {
        return value
    }
    return (value * 1000) / 8
}

private fun DeviceType.toTestResultDeviceType(): TestResult.DeviceType {
    return when (this) {
        DeviceType.mobile -> TestResult.DeviceType.MOBILE
        DeviceType.tablet -> TestResult.DeviceType.TABLET
        DeviceType.web -> TestResult.DeviceType.WEB
    }
}

private fun PlatformType.toPlatform(): TestResult.PlatformType {
    return when (this) {
        PlatformType.android -> TestResult.PlatformType.ANDROID
        PlatformType.ios -> TestResult.PlatformType.IOS
        PlatformType.web -> TestResult.PlatformType.WEB
    }
}
