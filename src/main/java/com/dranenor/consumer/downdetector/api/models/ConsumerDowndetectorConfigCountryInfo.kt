/*
 * Country details; when decoding, siteID and iso2 are required, while name and countryID may be
 * missing and then default to null.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsumerDowndetectorConfigCountryInfo(
    val siteID: Long,
    val iso2: String,
    val name: String? = null,
    val countryID: Long? = null
)
