/*
 * Maps the suite configuration and connection options into the report's config model. Each stage
 * and the dynamic stop section are built only when their feature flags are on, and a null input
 * yields null for that section. toSuiteReportConfig returns a Config on every call, even for a
 * null suite, with its sections then null.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtest.v3suite.SuiteConfigV3
import com.dranenor.speedtestengine.ConnectionTestOptions

/**
 * Example: a multi-threaded test with user-chosen threading gives mode multi and selection method
 * manual; null options give null.
 */
fun ConnectionTestOptions?.toConnections(): Connections? = this?.run {
    Connections(
            mode = if (isSingleThreadedTest()) Connections.SINGLE else Connections.MULTI,
            selectionMethod = if (isUserSelectedThreadingMode()) Connections.MANUAL else Connections.AUTO,
            vpn = isVpn()
    )
}

internal fun SuiteConfigV3?.toSuiteReportConfig(connectionOptions: ConnectionTestOptions?): Config {
    return Config(
            download = toDownloadThreadConfig(),
            upload = toUploadThreadConfig(),
            stop = toDynamicStopConfig(),
            connections = connectionOptions.toConnections()
    )
}

fun SuiteConfigV3.toDownloadScalingConfig() = Scaling(
        enabled = isDownloadConnectionScalingEnabled,
        estimatedWindowSize = downloadConnectionScalingEstimatedWindowSize,
        maxConnections = downloadConnectionScalingMaxConnections
)

fun SuiteConfigV3?.toDownloadThreadConfig() = this?.let {
    // With scaling disabled there is no download stage at all, even though a thread count is
    // configured.
    if (it.isDownloadConnectionScalingEnabled){
        Stage(
                startConnections = it.downloadThreadCount,
                scalingConfig = it.toDownloadScalingConfig()
        )
    } else null
}

fun SuiteConfigV3?.toDynamicStopConfig() = this?.let {
    // Either flag alone is enough: stop on with report off gives a config with isStopEnabled true
    // and isReportEnabled false.
    if (it.isDynamicEndStopEnabled || it.isDynamicEndReportEnabled) {
        DynamicStopConfig(
                femaPeriod = it.dynamicFemaPeriod,
                semaPeriod = it.dynamicSemaPeriod,
                progressCount = it.dynamicStopCount,
                progressDelta = it.dynamicStopDelta,
                isStopEnabled = it.isDynamicEndStopEnabled,
                isReportEnabled = it.isDynamicEndReportEnabled,
                logVerbose = it.isDynamicLoggingEnabled,
                shouldUseAverage = it.isUseAverageForStopCalculation
        )
    } else null
}

fun SuiteConfigV3.toUploadScalingConfig() = Scaling(
        enabled = isUploadConnectionScalingEnabled,
        estimatedWindowSize = uploadConnectionScalingEstimatedWindowSize,
        maxConnections = uploadConnectionScalingMaxConnections
)

fun SuiteConfigV3?.toUploadThreadConfig() = this?.let {
    // Same rule as download: no upload stage unless upload scaling is enabled.
    if (it.isUploadConnectionScalingEnabled) {
        Stage(
                startConnections = it.uploadThreadCount,
                scalingConfig = it.toUploadScalingConfig()
        )
    } else null
}
