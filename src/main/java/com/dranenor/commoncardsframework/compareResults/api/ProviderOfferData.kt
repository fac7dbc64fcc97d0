/*
 * Holds one provider's offer as a serializable record in which every field is nullable.
 */
package com.dranenor.commoncardsframework.compareResults.api

import kotlinx.serialization.Serializable

/**
 * The serializer generated by the kotlinx.serialization plugin encodes and decodes these nine
 * properties.
 */
@Serializable
data class ProviderOfferData(
    val providerIcon: String?,
    val providerTelephone: String?,
    val maxDownloadSpeed: Float?,
    val maxUploadSpeed: Float?,
    val coverage: Float?,
    val viewPlans: String?,
    val internetType: String?,
    val priceLow: Float?,
    val priceHigh: Float?,
)
