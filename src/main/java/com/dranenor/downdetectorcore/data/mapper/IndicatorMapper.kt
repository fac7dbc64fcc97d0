/*
 * Maps the API's indicator share to SiteIndicatorDistribution field by field, with the DTO's
 * indicator becoming name.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.IndicatorDTO
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution

/**
 * Turns the API's indicator share into the domain's.
 */
interface IndicatorMapper {
    fun mapDtoToDomain(dto: IndicatorDTO): SiteIndicatorDistribution
}

class IndicatorMapperImpl : IndicatorMapper {
    /**
     * Nothing is rounded or range-checked: amount and percentage pass through exactly as the API
     * sent them.
     */
    override fun mapDtoToDomain(dto: IndicatorDTO) = SiteIndicatorDistribution(
        name = dto.indicator,
        slug = dto.slug,
        amount = dto.amount,
        percentage = dto.percentage,
    )
}
