/*
 * Converts a country configuration DTO into the domain Country, copying the site ID and ISO2 code
 * and substituting -1 when countryID is null.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfigCountryInfo
import com.dranenor.downdetectorcore.domain.Country

class CountryMapperImpl : CountryMapper {
    override fun mapToDomain(dto: ConsumerDowndetectorConfigCountryInfo) =
        Country(
            id = dto.siteID,
            name = dto.iso2,
            countryId = dto.countryID ?: -1L
        )
}
