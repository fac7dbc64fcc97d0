/*
 * Holds one provider's offer for a place; every field after providerName is nullable, so each may
 * be missing.
 */
package com.dranenor.commoncardsframework.compareResults

data class ProviderOffer(
    val placeName: String,
    val providerId: Int,
    val providerName: String,
    val providerTelephone: String?,
    val coverage: Float?,
    val viewPlansUrl: String?,
    val internetType: String?,
    val priceLow: Float?,
    val priceHigh: Float?,
    val downloadMbps: Float?,
    val uploadMbps: Float?,
    val latencyMs: Float?
)
