/*
 * Holds one place's comparison results for kotlinx.serialization: identity fields plus provider
 * info keyed by integer.
 */
package com.dranenor.commoncardsframework.compareResults.api

import kotlinx.serialization.Serializable

@Serializable
data class CompareResultsData(
    val placeId: String,
    val placeName: String,
    val resourcePath: String,
    val providerOrder: List<Int>,
    val providers: Map<Int, ProviderInfoData>
)
