/*
 * Models the site detail lifecycle as idle, loading, failed or loaded, and every state except Idle
 * carries its site id in selectedSiteId.
 */
package com.dranenor.downdetectorcore.business.sitedetail

import com.dranenor.downdetectorcore.business.SiteOrigin
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport
import com.dranenor.downdetectorcore.domain.Site

/**
 * selectedSiteId defaults to null, so Idle has no selected site.
 */
sealed class SiteDetailState(val selectedSiteId: Int? = null) {
    object Idle : SiteDetailState()
    /**
     * Error keeps the site's name and slug along with the cause, so the failed site stays
     * identifiable.
     */
    data class Error(val siteId: Int, val siteName: String, val slug: String, val exception: Throwable) : SiteDetailState(siteId)
    data class Loading(val siteId: Int): SiteDetailState(siteId)
    /**
     * selectedSiteId is taken from site.id rather than passed separately.
     */
    data class DoneLoading(val site: Site, val indicatorsDistribution: List<SiteIndicatorDistribution>, val indicatorsToReport: List<SiteIndicatorForReport>, val fromPush: Boolean, val heatmapState: DdHeatmapState): SiteDetailState(site.id)
}
