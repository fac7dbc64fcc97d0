package com.dranenor.downdetectorcore.data.api.country

import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfigCountryInfo

/**
 * The country part of the Downdetector config answer.
 */
typealias CountryResponse = ConsumerDowndetectorConfigCountryInfo
