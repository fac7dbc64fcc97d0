/*
 * Holds an access token together with country details in one object that kotlinx.serialization can
 * encode and decode.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsumerDowndetectorConfig(
    val accessToken: String,
    val countryInfo: ConsumerDowndetectorConfigCountryInfo
)
