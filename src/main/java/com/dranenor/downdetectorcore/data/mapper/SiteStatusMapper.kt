package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.domain.SiteStatus

/**
 * Reads a site's status from what the API returned for it.
 */
interface SiteStatusMapper {
    fun extractStatusFromSite(dto: SiteDTO): SiteStatus
}
