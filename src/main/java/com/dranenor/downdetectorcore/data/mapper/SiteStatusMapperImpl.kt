package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.domain.SiteStatus

/**
 * The API names the status "success", "warning" or "danger"; anything else counts as normal.
 */
class SiteStatusMapperImpl : SiteStatusMapper {
    override fun extractStatusFromSite(dto: SiteDTO): SiteStatus = when (dto.status.lowercase()) {
        "danger" -> SiteStatus.DANGER
        "warning" -> SiteStatus.WARNING
        else -> SiteStatus.NORMAL
    }
}
