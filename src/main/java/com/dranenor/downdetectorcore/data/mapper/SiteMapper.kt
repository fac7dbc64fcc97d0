/*
 * Contract for building a domain Site from a DTO plus a timestamp supplied by the caller.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.domain.Site
import kotlinx.datetime.Instant

interface SiteMapper {
    fun mapDtoToSiteDomain(dto: SiteDTO, timestamp: Instant): Site
}
