/*
 * Builds a domain Site from a SiteDTO: most fields are copied as they are, the status is computed
 * by the injected SiteStatusMapper from the whole DTO, and the timestamp comes from the caller
 * rather than the DTO.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.domain.Site
import kotlinx.datetime.Instant

internal class SiteMapperImpl(
    private val statusMapper: SiteStatusMapper
) : SiteMapper {

    private fun SiteDTO.toDomainSite(timestamp: Instant): Site {
        return Site(
            id = id,
            name = name,
            chartStats = chartStats,
            status = statusMapper.extractStatusFromSite(this),
            baseline = baseline,
            reportIndicators = reportIndicators,
            timestamp = timestamp,
            slug = slug,
            description = description,
            logos = logos
        )
    }


    override fun mapDtoToSiteDomain(dto: SiteDTO, timestamp: Instant): Site {
       return dto.toDomainSite(timestamp)
    }


}
