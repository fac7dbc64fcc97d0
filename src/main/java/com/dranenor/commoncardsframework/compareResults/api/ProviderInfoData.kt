/*
 * Holds one provider's measured speed summary for a period, decoded by kotlinx.serialization from
 * snake_case JSON keys into percentile download, median upload and latency floats.
 */
package com.dranenor.commoncardsframework.compareResults.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only offer has a default, so JSON without an "offer" key decodes it as null, while any other
 * missing key makes decoding fail.
 */
@Serializable
data class ProviderInfoData(
    @SerialName("service")
    val serviceType: String,
    @SerialName("provider_name")
    val providerName: String,
    @SerialName("provider_id")
    val providerId: Int,
    @SerialName("period")
    val period: String,
    @SerialName("p25_download_mbps")
    val p25DownloadMbps: Float,
    @SerialName("p50_download_mbps")
    val p50DownloadMbps: Float,
    @SerialName("p75_download_mbps")
    val p75DownloadMbps: Float,
    @SerialName("p50_upload_mbps")
    val p50UploadMbps: Float,
    @SerialName("p50_multiserver_latency_ms")
    val p50MultiserverLatencyMs: Float,
    @SerialName("offer")
    val offer: ProviderOfferData? = null,
)
