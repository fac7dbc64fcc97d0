/*
 * Pairs a provider's id and name with a float value and offer index.
 */
package com.dranenor.commoncardsframework.compareResults

data class ProviderInfo(
    val providerId: Int,
    val providerName: String,
    val value: Float,
    val offerIndex: Int
)
