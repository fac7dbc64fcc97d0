package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfigCountryInfo
import com.dranenor.downdetectorcore.domain.Country

/**
 * Turns the country of the config answer into the domain's.
 */
interface CountryMapper {
    fun mapToDomain(dto: ConsumerDowndetectorConfigCountryInfo): Country
}
